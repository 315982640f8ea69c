/*
 * Callbacks keyed on a ChargesInfo entry: a plain item click, plus receipt and refund clicks that
 * also carry the entry's position.
 */
package nudge.payment.listeners;

import nudge.payment.model.GetChargesResponse;

public interface PaymentItemClickListener {
    void OnItemClick(GetChargesResponse.ChargesInfo item);

    void OnReceiptClick(GetChargesResponse.ChargesInfo receiptItem, int position);

    void OnRefundClick(GetChargesResponse.ChargesInfo refundItem, int position);
}
