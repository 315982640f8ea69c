/*
 * Shows a paged list of charges, optionally for one customer, where each row can refund its charge
 * or email its receipt. The PagedListActivity base does the paging, and this class supplies the
 * hooks it calls: requestPage builds the charges request, rowsOf and idOf read a page, and addRows
 * and clearList forward to PaymentsAdapter. Refunds and receipts both end in ChargeCallback. It
 * copies the backend's answer into the clicked row object and redraws that position, or shows the
 * backend's error.
 */
package nudge.payment.activities;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;
import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.PaymentsAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.listeners.PaymentItemClickListener;
import nudge.payment.model.GetChargesResponse;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.model.SendReceiptChargesResponse;
import nudge.payment.util.EmailAddressCallback;
import nudge.payment.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists charges 20 at a time, optionally for the customer in the "customerInfo" extra. A row swipes
 * open to refund the charge or to send its receipt to an email address.
 */
public class PaymentsActivity extends PagedListActivity<GetChargesResponse, GetChargesResponse.ChargesInfo>
        implements PaymentItemClickListener {

    /**
     * Created in onCreate and handed to initList; the paging hooks and ChargeCallback all write to
     * it.
     */
    PaymentsAdapter paymentsAdapter;
    /**
     * Stays null when the intent carries no customerInfo extra, and is passed to getCharges as it
     * is.
     */
    String customerId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, which leaves customerId
        // null.
        GetCustomerResponse.CustomerInfo customerInfo = (GetCustomerResponse.CustomerInfo) getIntent().getSerializableExtra("customerInfo");
        if (customerInfo != null) {
            customerId = customerInfo.id;
        }
        paymentsAdapter = new PaymentsAdapter(this, this);
        initList(R.layout.activity_payments, R.id.rv_payments, paymentsAdapter);
        // Runs after initList, so the adapter already has its list. savedInstanceState is null on
        // a fresh launch and is passed through as it is.
        paymentsAdapter.restoreStates(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreStates in onCreate, so what the adapter saves here is handed back to
        // it after the activity is recreated.
        paymentsAdapter.saveStates(outState);
    }

    /**
     * Utils.getUniqueIndempotencyKey is called for every request, so each page request, including
     * a repeat of the same page, carries a new key. The page size is sent as the string "20".
     */
    @Override
    protected Call<GetChargesResponse> requestPage(String startingAfter) {
        // The charge model reads invoice as an object and customer as an id, so only the invoice
        // is expanded.
        return AppApis.initialize().getCharges(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20",
                Collections.singletonList("data.invoice"), customerId, startingAfter);
    }

    /**
     * Gives the base class the model's own list, not a copy.
     */
    @Override
    protected List<GetChargesResponse.ChargesInfo> rowsOf(GetChargesResponse page) {
        return page.chargesInfoList;
    }

    /**
     * Gives the charge id as the key of each row.
     */
    @Override
    protected String idOf(GetChargesResponse.ChargesInfo row) {
        return row.id;
    }

    @Override
    protected void addRows(List<GetChargesResponse.ChargesInfo> rows, boolean firstPage) {
        // Only the first page plays the swipe hint.
        paymentsAdapter.addAll(rows, firstPage);
    }

    @Override
    protected void clearList() {
        paymentsAdapter.clear();
    }

    /**
     * Tapping a row does nothing. The refund and receipt actions are reached through the swipe.
     */
    @Override
    public void OnItemClick(GetChargesResponse.ChargesInfo item) {
    }

    /**
     * Asks for an address first, prefilled with the charge's receipt_email, and sends only when
     * the dialog yields a non-blank address. The item and position are captured so the answer
     * updates the same row.
     */
    @Override
    public void OnReceiptClick(final GetChargesResponse.ChargesInfo receiptItem, final int position) {
        askEmailAddress(receiptItem.receipt_email, new EmailAddressCallback<Void>() {
            @Override
            public void onFinished(String emailAddress) {
                AppApis.initialize().sendReceiptToEmail(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                        Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), receiptItem.id, emailAddress)
                        .enqueue(new ChargeCallback(receiptItem, position, R.string.payments_receipt_sent));
            }

            // Cancel and a blank address both end here, so no request is made.
            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Sends the refund at once, with no confirmation step. ChargeCallback then updates the row or
     * shows the error.
     */
    @Override
    public void OnRefundClick(GetChargesResponse.ChargesInfo refundItem, int position) {
        AppApis.initialize().refundCharge(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), refundItem.id, null)
                .enqueue(new ChargeCallback(refundItem, position, R.string.payments_refunded));
    }

    /** Asks for the receipt address, starting from the one the charge has. */
    private void askEmailAddress(String current, final EmailAddressCallback<Void> callback) {
        final EditText input = new EditText(this);
        input.setId(R.id.et_receipt_email);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint(R.string.email);
        // A null current address leaves the field empty.
        input.setText(current);
        new AlertDialog.Builder(this)
                .setTitle(R.string.payments_send_receipt)
                .setView(input)
                .setPositiveButton(R.string.payments_send, (dialog, which) -> {
                    // Trimmed before the blank check, so input of only spaces counts as blank, and
                    // spaces around an address are dropped before sending.
                    String email = input.getText().toString().trim();
                    if (email.isEmpty()) {
                        // For blank input the toast is shown first, then failure is reported, so
                        // the caller sends nothing.
                        Toast.makeText(this, R.string.error_email_cannot_be_blank, Toast.LENGTH_SHORT).show();
                        callback.onFailed();
                    } else {
                        callback.onFinished(email);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.onFailed())
                .show();
    }

    /** Shows the charge as the backend answered it, or the backend's error message. */
    private class ChargeCallback implements Callback<SendReceiptChargesResponse> {
        /**
         * The row object shown in the list. It is changed in place rather than replaced.
         */
        private final GetChargesResponse.ChargesInfo item;
        /**
         * Adapter position taken at click time; updateItem redraws that position.
         */
        private final int position;
        /**
         * String resource id of the toast shown on success.
         */
        private final int doneMessage;

        ChargeCallback(GetChargesResponse.ChargesInfo item, int position, int doneMessage) {
            this.item = item;
            this.position = position;
            this.doneMessage = doneMessage;
        }

        @Override
        public void onResponse(Call<SendReceiptChargesResponse> call, Response<SendReceiptChargesResponse> response) {
            SendReceiptChargesResponse charge = response.body();
            // Both checks are needed: a 2xx answer can still have a null body, and an error answer
            // has no parsed body.
            if (response.isSuccessful() && charge != null) {
                // Only these four fields are copied from the backend's charge. The rest of the row
                // keeps what the list page loaded.
                item.refunded = charge.refunded;
                item.amount_refunded = charge.amount_refunded;
                item.status = charge.status;
                item.receipt_email = charge.receipt_email;
                paymentsAdapter.updateItem(position, item);
                Toast.makeText(PaymentsActivity.this, doneMessage, Toast.LENGTH_SHORT).show();
            } else {
                // Non-2xx answers and empty bodies both land here. errorMessage and showError come
                // from the base class.
                showError(errorMessage(response));
            }
        }

        @Override
        public void onFailure(Call<SendReceiptChargesResponse> call, Throwable t) {
            // Covers network and conversion failures. The row is left unchanged.
            showError(t.getMessage());
        }
    }

}
