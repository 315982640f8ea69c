/*
 * Pairs each of the five request messages with its response message. An implementation answers
 * each call by returning that response, so the caller waits for the result.
 */
package com.stripe.cots.aidlservice

/** The cots reader service: one blocking call per request type. */
interface CotsService {
    fun discover(request: CotsDiscoverReaderRequest): CotsDiscoverReaderResponse

    fun activate(request: CotsActivateReaderRequest): CotsActivateReaderResponse

    fun collectPayment(request: CotsCollectPaymentMethodRequest): CotsCollectPaymentMethodResponse

    fun disconnect(request: CotsDisconnectReaderRequest): CotsDisconnectReaderResponse

    fun cancelCollectPayment(request: CotsCancelCollectPaymentMethodRequest): CotsCancelCollectPaymentMethodResponse
}
