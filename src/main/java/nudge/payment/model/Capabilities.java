/*
 * Empty model; JSON deserialized into it keeps no data at all.
 */
package nudge.payment.model;

public class Capabilities {
}
