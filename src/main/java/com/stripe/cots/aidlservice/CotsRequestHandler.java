/*
 * Declares one request-to-response operation for each reader action: activating, disconnecting,
 * discovering, collecting a payment method and cancelling that collection, each with its own
 * request and matching response type.
 */
package com.stripe.cots.aidlservice;

public interface CotsRequestHandler {

     CotsActivateReaderResponse activateReader(CotsActivateReaderRequest cotsActivateReaderRequest);

     CotsDisconnectReaderResponse disconnectReader(CotsDisconnectReaderRequest cotsDisconnectReaderRequest);

     CotsCancelCollectPaymentMethodResponse cancelCollectPaymentMethod(CotsCancelCollectPaymentMethodRequest cotsCancelCollectPaymentMethodRequest);

     CotsDiscoverReaderResponse discoverReader(CotsDiscoverReaderRequest cotsDiscoverReaderRequest);

     CotsCollectPaymentMethodResponse collectPaymentMethod(CotsCollectPaymentMethodRequest cotsCollectPaymentMethodRequest);
}
