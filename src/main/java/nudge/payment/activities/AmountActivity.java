package nudge.payment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.stripe.stripeterminal.external.models.BatteryStatus;

import java.math.BigDecimal;
import java.util.ArrayList;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.adapter.NumPadAdapter;
import nudge.payment.adapter.ViewPagerAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.fragments.AmountFragment;
import nudge.payment.model.StripeAccountResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen, which both sign-ins open: the amount keypad. Without a stored access token it
 * sends the merchant to the welcome sign-in.
 */
public class AmountActivity extends BaseAuthorizedActivity {

    /** The longest amount the keypad takes, in digits. */
    private static final int MAX_DIGITS = 9;

    TextView mAmountView;
    ViewPager2 mViewPager;
    /** The amount in the currency's smallest unit, as typed. */
    private long mAmountMinor;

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
        mViewPager.setAdapter(new ViewPagerAdapter(this, fragments, titles));
        fetchAccount();
    }

    /** Reads the merchant's account for their id, email, country and currency. */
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
        if (NudgeApplication.getInstance().isZeroDecimalCurrency()) {
            return String.valueOf(mAmountMinor);
        }
        return BigDecimal.valueOf(mAmountMinor, 2).toPlainString();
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

    @Override
    public void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging) {
    }

    @Override
    public void selectDrawerItem(MenuItem menuItem) {
    }
}
