/*
 * Empty holder: Gson accepts a JSON object for it and discards every key.
 */
package nudge.payment.model;

public class SepaDebitPayments {
}
