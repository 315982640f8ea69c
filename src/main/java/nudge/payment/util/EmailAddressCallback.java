/*
 * Reports an asynchronous email lookup: the address on success, or a failure without details.
 */
package nudge.payment.util;

public interface EmailAddressCallback<ResultType> {
    void onFinished(String emailAddress);

    void onFailed();
}
