package nudge.payment.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blongho.country_data.World;
import com.getbouncer.cardscan.ui.CardScanActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.stripe.android.model.Card;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.CardPresentDetails;
import com.stripe.stripeterminal.external.models.DiscoveryMethod;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.adapter.CurrenciesAdapter;
import nudge.payment.adapter.NumPadAdapter;
import nudge.payment.adapter.SelectedProductsAdapter;
import nudge.payment.adapter.ViewPagerAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.customviews.BottomSheetListView;
import nudge.payment.fragments.ActionMenuBottomDialogFragment;
import nudge.payment.fragments.AmountFragment;
import nudge.payment.fragments.CaptureCardDetailsFragment;
import nudge.payment.fragments.ProductsFragment;
import nudge.payment.fragments.SideMenuBottomSheetDialogFragment;
import nudge.payment.listeners.ChargeProcessingListener;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.model.SendReceiptChargesResponse;
import nudge.payment.model.StripeAccountResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen, which both sign-ins open: the amount keypad and the product picker with its
 * cart, the card charge (typed, or read on a connected card reader), and the side menu. Without a stored access token it sends the merchant to
 * the welcome sign-in.
 */
public class AmountActivity extends BaseAuthorizedActivity implements ChargeProcessingListener,
        SideMenuBottomSheetDialogFragment.ItemClickListener, ActionMenuBottomDialogFragment.ItemClickListener {

    private static final String CARD_DETAILS_TAG = "CaptureCardDetails";

    /** The longest amount the keypad takes, in digits. */
    private static final int MAX_DIGITS = 9;

    TextView mAmountView;
    ViewPager2 mViewPager;
    TextView mTotalView;
    TextView mReaderBatteryView;
    RecyclerView mSelectedProductsView;
    SelectedProductsAdapter mSelectedProductsAdapter;
    ProductsFragment mProductsFragment;
    SideMenuBottomSheetDialogFragment mSideMenu;
    /** The amount in the currency's smallest unit, as typed. */
    private long mAmountMinor;
    /** The amount of the card form that is open, in the currency's smallest unit. */
    private long mChargeAmountMinor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NudgeApplication.getInstance().getAuthToken() == null) {
            startActivity(new Intent(this, StripeAuthWebViewActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_amount);
        mAmountView = findViewById(R.id.tv_amount);
        mViewPager = findViewById(R.id.view_pager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragments.add(AmountFragment.newInstance(currencySymbol(), NudgeApplication.getInstance().isZeroDecimalCurrency()));
        titles.add(getString(R.string.keypad));
        mProductsFragment = new ProductsFragment();
        fragments.add(mProductsFragment);
        titles.add(getString(R.string.products));
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        new TabLayoutMediator(findViewById(R.id.tab_layout), mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(pagerAdapter.getPageTitle(position));
            }
        }).attach();

        mTotalView = findViewById(R.id.tv_total);
        mReaderBatteryView = findViewById(R.id.tv_reader_battery);
        mSelectedProductsView = findViewById(R.id.rv_selected_products);
        mSelectedProductsAdapter = new SelectedProductsAdapter(this) {
            @Override
            public void refreshViews() {
                boolean empty = getList().isEmpty();
                mSelectedProductsView.setVisibility(empty ? View.GONE : View.VISIBLE);
                mTotalView.setVisibility(empty ? View.GONE : View.VISIBLE);
                mTotalView.setText(getString(R.string.cart_total, currencySymbol() + formatMinor(cartTotalMinor())));
            }
        };
        mSelectedProductsView.setLayoutManager(new LinearLayoutManager(this));
        mSelectedProductsView.setAdapter(mSelectedProductsAdapter);

        findViewById(R.id.btn_charge_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCardDetails();
            }
        });
        findViewById(R.id.btn_action_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionMenuBottomDialogFragment.newInstance().show(getSupportFragmentManager(), ActionMenuBottomDialogFragment.TAG);
            }
        });
        findViewById(R.id.btn_side_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSideMenu = SideMenuBottomSheetDialogFragment.newInstance();
                mSideMenu.show(getSupportFragmentManager(), SideMenuBottomSheetDialogFragment.TAG);
            }
        });
        if (!NudgeApplication.getInstance().hasAccount()) {
            fetchAccount();
        }
    }

    /** Reads the merchant's account once after sign-in for their id, email, country and currency. */
    private void fetchAccount() {
        AppApis.initialize().fetchAccount(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader()).enqueue(new Callback<StripeAccountResponse>() {
            @Override
            public void onResponse(Call<StripeAccountResponse> call, Response<StripeAccountResponse> response) {
                StripeAccountResponse account = response.body();
                if (!response.isSuccessful() || account == null) {
                    return;
                }
                NudgeApplication application = NudgeApplication.getInstance();
                application.setUserId_2(account.getId());
                application.setUserEmail(account.getEmail());
                application.setCountry(account.getCountry());
                if (account.getDefaultCurrency() != null) {
                    application.setDefaultCurrency(account.getDefaultCurrency());
                }
                showAmount();
            }

            @Override
            public void onFailure(Call<StripeAccountResponse> call, Throwable t) {
            }
        });
    }

    private String currencySymbol() {
        return TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency());
    }

    /** The typed amount in the currency's format: "12" for zero-decimal currencies, else "0.12". */
    public String getAmount() {
        return formatMinor(mAmountMinor);
    }

    private static String formatMinor(long amountMinor) {
        if (NudgeApplication.getInstance().isZeroDecimalCurrency()) {
            return String.valueOf(amountMinor);
        }
        return BigDecimal.valueOf(amountMinor, 2).toPlainString();
    }

    public long getAmountMinor() {
        return mAmountMinor;
    }

    public void setAmount(String amount) {
        BigDecimal value = new BigDecimal(amount);
        if (!NudgeApplication.getInstance().isZeroDecimalCurrency()) {
            value = value.movePointRight(2);
        }
        mAmountMinor = value.longValue();
        showAmount();
    }

    private void showAmount() {
        if (mAmountView != null) {
            mAmountView.setText(currencySymbol() + getAmount());
        }
    }

    /** A keypad key: digits shift in from the right, "00" adds two zeros, DEL drops the last digit. */
    public void numPadItemSelected(int position) {
        String key = NumPadAdapter.digits[position];
        if (key.equals("DEL")) {
            mAmountMinor /= 10;
        } else if (String.valueOf(mAmountMinor).length() + key.length() <= MAX_DIGITS) {
            for (char digit : key.toCharArray()) {
                mAmountMinor = mAmountMinor * 10 + (digit - '0');
            }
        }
        showAmount();
    }

    /** Shows the products picked in the products page as the cart, with its total. */
    public void displayUpdatedProductsList(List<ProductDataInfo> selectedProducts) {
        mSelectedProductsAdapter.addAll(selectedProducts);
        mSelectedProductsAdapter.refreshViews();
    }

    /** The cart's total in the currency's smallest unit; the products page holds unit amounts divided by 100. */
    long cartTotalMinor() {
        long total = 0;
        for (ProductDataInfo product : mSelectedProductsAdapter.getList()) {
            total += Math.round(product.getSelectedQty() * product.getUnitAmount() * 100);
        }
        return total;
    }

    /** The cart's lines as "2 x Name", or null for an amount typed on the keypad. */
    private String cartDescription() {
        List<String> lines = new ArrayList<>();
        for (ProductDataInfo product : mSelectedProductsAdapter.getList()) {
            lines.add(product.getSelectedQty() + " x " + product.getProduct().getName());
        }
        return lines.isEmpty() ? null : String.join(", ", lines);
    }

    /**
     * Charges the cart's total, or the typed amount when the cart is empty: on the connected card
     * reader, else through the card form.
     */
    void openCardDetails() {
        mChargeAmountMinor = mSelectedProductsAdapter.getList().isEmpty() ? mAmountMinor : cartTotalMinor();
        if (Terminal.getInstance().getConnectedReader() != null) {
            collectOnReader();
            return;
        }
        String country = NudgeApplication.getInstance().getCountry();
        CaptureCardDetailsFragment fragment = CaptureCardDetailsFragment.newInstance(
                currencySymbol() + formatMinor(mChargeAmountMinor), cartDescription(), country == null ? "" : country);
        fragment.setChargeListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_card_details, fragment, CARD_DETAILS_TAG)
                .addToBackStack(CARD_DETAILS_TAG).commit();
    }

    @Override
    public void initiateCharge(Card card, String receiptEmail, String description) {
        startProgressSpinner(getString(R.string.charging), false);
        AppApis.initialize().createCharge(Utils.getAuthorizationHeader(), Utils.getStripeHeader(), Utils.getUserAgentHeader(),
                Utils.getUniqueIndempotencyKey(), String.valueOf(mChargeAmountMinor),
                NudgeApplication.getInstance().getDefaultCurrency(), description,
                receiptEmail == null || receiptEmail.trim().isEmpty() ? null : receiptEmail.trim(),
                card.getNumber(), String.valueOf(card.getExpMonth()), String.valueOf(card.getExpYear()), card.getCvc())
                .enqueue(new Callback<SendReceiptChargesResponse>() {
                    @Override
                    public void onResponse(Call<SendReceiptChargesResponse> call, Response<SendReceiptChargesResponse> response) {
                        stopProgressSpinner();
                        if (response.isSuccessful()) {
                            chargeSucceeded();
                        } else {
                            String message = errorMessage(response);
                            showErrorDialog(message != null ? message : getString(R.string.charge_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<SendReceiptChargesResponse> call, Throwable t) {
                        stopProgressSpinner();
                        showErrorDialog(getString(R.string.charge_failed));
                    }
                });
    }

    /** Waits for the reader to read a card, then charges it as a typed card is charged. */
    private void collectOnReader() {
        final String description = cartDescription();
        startProgressSpinner(getString(R.string.present_card), false);
        Terminal.getInstance().collectPaymentMethod(mChargeAmountMinor, NudgeApplication.getInstance().getDefaultCurrency(),
                new PaymentCallback() {
            @Override
            public void onSuccess(CardPresentDetails card) {
                stopProgressSpinner();
                initiateCharge(new Card(card.getNumber(), card.getExpMonth(), card.getExpYear(), null), null, description);
            }

            @Override
            public void onFailure(TerminalException e) {
                stopProgressSpinner();
                showErrorDialog(getString(e.isCanceled() ? R.string.reader_payment_canceled : R.string.reader_payment_failed));
            }
        });
    }


    /** Closes the card form, empties the cart and the keypad, and says how much was charged. */
    private void chargeSucceeded() {
        String charged = currencySymbol() + formatMinor(mChargeAmountMinor);
        getSupportFragmentManager().popBackStack(CARD_DETAILS_TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (mProductsFragment.productsAdapter != null) {
            mProductsFragment.productsAdapter.clearAllQuantities();
        }
        setAmount("0");
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getString(R.string.payment_succeeded));
        dialog.setContentText(charged);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment cardDetails = getSupportFragmentManager().findFragmentByTag(CARD_DETAILS_TAG);
        if (CardScanActivity.isScanResult(requestCode) && cardDetails instanceof CaptureCardDetailsFragment) {
            CardScanActivity.parseScanResult(resultCode, data, (CaptureCardDetailsFragment) cardDetails);
        }
    }

    /** The action menu's rows start their screens themselves. */
    @Override
    public void onItemClick(String item) {
    }

    @Override
    public void onSideMenuItemClick(String itemName) {
        if (itemName.equals(getString(R.string.menu_currency))) {
            showCurrencyPicker();
        } else if (itemName.equals(getString(R.string.menu_knowledge_base))) {
            openPage(R.string.url_knowledge_base);
        } else if (itemName.equals(getString(R.string.menu_common_questions))) {
            openPage(R.string.url_common_questions);
        } else if (itemName.equals(getString(R.string.menu_terms_privacy))) {
            openPage(R.string.url_terms_privacy);
        } else if (itemName.equals(getString(R.string.menu_order_card_reader))) {
            openPage(R.string.url_order_card_reader);
        } else if (itemName.equals(getString(R.string.menu_email_support))) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))));
        } else if (itemName.equals(getString(R.string.menu_connect_bluetooth_card_reader))) {
            discoverReaders(DiscoveryMethod.BLUETOOTH_SCAN);
        } else if (itemName.equals(getString(R.string.menu_connect_internet_card_reader))) {
            discoverReaders(DiscoveryMethod.INTERNET);
        } else if (itemName.equals(getString(R.string.menu_connect_local_mobile_reader))) {
            enableTapToPay();
        } else if (itemName.equals(getString(R.string.menu_logout))) {
            NudgeApplication.getInstance().logout();
            startActivity(new Intent(this, StripeAuthWebViewActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    private void openPage(int urlResource) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlResource))));
    }

    /** A list of countries; the chosen one's currency becomes the default, and the keypad starts again in its format. */
    private void showCurrencyPicker() {
        final BottomSheetDialog picker = new BottomSheetDialog(this);
        picker.setContentView(R.layout.layout_currency_picker);
        final CurrenciesAdapter adapter = new CurrenciesAdapter(this);
        adapter.addAll(World.getAllCountries(this));
        BottomSheetListView list = picker.findViewById(R.id.lv_currencies);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NudgeApplication.getInstance().setDefaultCurrency(adapter.getItem(position).getCurrency().getCode());
                picker.dismiss();
                if (mSideMenu != null) {
                    mSideMenu.dismiss();
                }
                setAmount(NudgeApplication.getInstance().isZeroDecimalCurrency() ? "0" : "0.00");
                mSelectedProductsAdapter.notifyDataSetChanged();
                mSelectedProductsAdapter.refreshViews();
                if (mProductsFragment.productsAdapter != null) {
                    mProductsFragment.productsAdapter.notifyDataSetChanged();
                }
            }
        });
        picker.show();
    }

    /** Lists the readers found for the merchant to choose one, then connects it. */
    private void discoverReaders(final DiscoveryMethod method) {
        Terminal.getInstance().discoverReaders(method, new DiscoveryListener() {
            @Override
            public void onUpdateDiscoveredReaders(final List<Reader> readers) {
                String[] names = new String[readers.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = readers.get(i).getDeviceType() + " " + readers.get(i).getSerialNumber();
                }
                new AlertDialog.Builder(AmountActivity.this).setTitle(R.string.choose_card_reader)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                connectReader(method, readers.get(which));
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).show();
            }
        });
    }

    /** Makes the phone the reader: the one reader that a local-mobile discovery finds. */
    private void enableTapToPay() {
        Terminal.getInstance().discoverReaders(DiscoveryMethod.LOCAL_MOBILE, new DiscoveryListener() {
            @Override
            public void onUpdateDiscoveredReaders(List<Reader> readers) {
                if (readers.isEmpty()) {
                    showErrorDialog(getString(R.string.reader_connection_failed));
                } else {
                    connectReader(DiscoveryMethod.LOCAL_MOBILE, readers.get(0));
                }
            }
        });
    }

    private void connectReader(DiscoveryMethod method, Reader reader) {
        if (mSideMenu != null) {
            mSideMenu.dismiss();
        }
        mReaderBatteryView.setVisibility(View.GONE);
        startProgressSpinner(getString(R.string.connecting_reader), false);
        ReaderCallback callback = new ReaderCallback() {
            @Override
            public void onSuccess(Reader connected) {
                stopProgressSpinner();
            }

            @Override
            public void onFailure(TerminalException e) {
                stopProgressSpinner();
                showErrorDialog(getString(R.string.reader_connection_failed));
            }
        };
        if (method == DiscoveryMethod.BLUETOOTH_SCAN) {
            Terminal.getInstance().connectBluetoothReader(reader, this, callback);
        } else if (method == DiscoveryMethod.LOCAL_MOBILE) {
            Terminal.getInstance().connectLocalMobileReader(reader, callback);
        } else {
            Terminal.getInstance().connectInternetReader(reader, callback);
        }
    }

    /** Shows the connected Bluetooth reader's battery level on the home screen. */
    @Override
    public void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging) {
        int percent = Math.round(batteryLevel * 100);
        mReaderBatteryView.setText(getString(isCharging ? R.string.reader_battery_charging : R.string.reader_battery, percent));
        mReaderBatteryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectDrawerItem(MenuItem menuItem) {
    }
}
