/*
 * Connects the fourteen menu rows and the logout text of the side menu sheet to the views in its
 * inflated layout, and drops them all again on unbind. Each lookup is by resource id with a type
 * check, so the layout and these fields must stay in step.
 */
package nudge.payment.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nudge.payment.R;

public class SideMenuBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private SideMenuBottomSheetDialogFragment target;

    @UiThread
    public SideMenuBottomSheetDialogFragment_ViewBinding(SideMenuBottomSheetDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description, such as "field 'llCurrency'",
        // when an id is missing or points to a view of another class. One renamed id in the layout
        // therefore makes onCreateView fail.
        target.llCurrency = Utils.findRequiredViewAsType(source, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
        target.llFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'llFeature'", LinearLayout.class);
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        target.llAddTeam = Utils.findRequiredViewAsType(source, R.id.ll_add_team, "field 'llAddTeam'", LinearLayout.class);
        target.llKnowledgeBase = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_base, "field 'llKnowledgeBase'", LinearLayout.class);
        target.llCommonQue = Utils.findRequiredViewAsType(source, R.id.ll_common_que, "field 'llCommonQue'", LinearLayout.class);
        target.llEmailsupport = Utils.findRequiredViewAsType(source, R.id.ll_email_support, "field 'llEmailsupport'", LinearLayout.class);
        target.llAppStatus = Utils.findRequiredViewAsType(source, R.id.ll_app_status, "field 'llAppStatus'", LinearLayout.class);
        target.llTermPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_terms_privacy, "field 'llTermPrivacy'", LinearLayout.class);
        target.llRateOn = Utils.findRequiredViewAsType(source, R.id.ll_rate_on, "field 'llRateOn'", LinearLayout.class);
        target.llOrderCardReader = Utils.findRequiredViewAsType(source, R.id.ll_order_card_reader, "field 'llOrderCardReader'", LinearLayout.class);
        target.llEnableTap = Utils.findRequiredViewAsType(source, R.id.ll_enable_tap, "field 'llEnableTap'", LinearLayout.class);
        target.llConnectBluetooth = Utils.findRequiredViewAsType(source, R.id.ll_connect_bluetooth, "field 'llConnectBluetooth'", LinearLayout.class);
        target.llConnectInternet = Utils.findRequiredViewAsType(source, R.id.ll_connect_internet, "field 'llConnectInternet'", LinearLayout.class);
        // The logout entry is bound as an AppCompatTextView, so the layout must use that class or
        // a subclass for tv_logout.
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local lets the null check and the clearing of target happen before any
        // field is touched.
        SideMenuBottomSheetDialogFragment target = this.target;
        // A second unbind throws, so callers may unbind at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the fragment no longer holds these views once its view is torn
        // down.
        target.llCurrency = null;
        target.llFeature = null;
        target.llSetting = null;
        target.llAddTeam = null;
        target.llKnowledgeBase = null;
        target.llCommonQue = null;
        target.llEmailsupport = null;
        target.llAppStatus = null;
        target.llTermPrivacy = null;
        target.llRateOn = null;
        target.llOrderCardReader = null;
        target.llEnableTap = null;
        target.llConnectBluetooth = null;
        target.llConnectInternet = null;
        target.tvLogout = null;
    }
}
