/*
 * Shows the side menu as a bottom sheet that opens at almost full height. When the dialog is
 * shown, the sheet container is resized to a share of the window height, given a rounded-top
 * background and forced into the expanded state. Every menu row is bound with ButterKnife and
 * routed to one onClick, which turns the tapped view into a localized menu label. onClick passes
 * that label to the host's onSideMenuItemClick. The host must implement ItemClickListener:
 * attaching to any other context throws, and the listener is dropped on detach.
 */
package nudge.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nudge.payment.NudgeApplication;
import nudge.payment.R;

public class SideMenuBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "ActionBottomDialog";
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;

    @BindView(R.id.ll_feature)
    LinearLayout llFeature;

    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.ll_add_team)
    LinearLayout llAddTeam;

    @BindView(R.id.ll_knowledge_base)
    LinearLayout llKnowledgeBase;

    @BindView(R.id.ll_common_que)
    LinearLayout llCommonQue;

    @BindView(R.id.ll_email_support)
    LinearLayout llEmailsupport;

    @BindView(R.id.ll_app_status)
    LinearLayout llAppStatus;

    @BindView(R.id.ll_terms_privacy)
    LinearLayout llTermPrivacy;

    @BindView(R.id.ll_rate_on)
    LinearLayout llRateOn;

    @BindView(R.id.ll_order_card_reader)
    LinearLayout llOrderCardReader;

    @BindView(R.id.ll_enable_tap)
    LinearLayout llEnableTap;

    @BindView(R.id.ll_connect_bluetooth)
    LinearLayout llConnectBluetooth;

    @BindView(R.id.ll_connect_internet)
    LinearLayout llConnectInternet;

    @BindView(R.id.tv_logout)
    AppCompatTextView tvLogout;

    View view;
    /**
     * The listener is set in onAttach and cleared in onDetach, so clicks are forwarded only to the
     * host that is currently attached.
     */
    private ItemClickListener mListener;

    /**
     * No arguments are needed, since all state comes from the layout and the host listener.
     */
    public static SideMenuBottomSheetDialogFragment newInstance() {
        return new SideMenuBottomSheetDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing runs in the show callback, after the fragment's view has been placed inside the
        // dialog's sheet container.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
                // super.onCreateDialog.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                setupFullHeight(bottomSheetDialog);
            }
        });

        return dialog;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {

        // design_bottom_sheet is the Material container that wraps the fragment's view and carries
        // the sheet behavior. BottomSheetBehavior.from throws if the view carries no such
        // behavior.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(nudge.payment.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getWindowHeight();
        if (layoutParams != null) {

            // Dividing by 1.1 makes the sheet about 91% of the window, leaving roughly 9%
            // uncovered above it. For example, a 2200 px window gives a 2000 px sheet.
            layoutParams.height = (int) (windowHeight / 1.1);
        }
        // Reapplying the params makes the new height take effect on the next layout pass.
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheet.setBackground(requireContext().getResources().getDrawable(R.drawable.bg_top_corners_white));

        // The expanded state opens the sheet at its full set height instead of a partial peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The cast requires getContext() to be an Activity. The display's heightPixels is the base
     * that setupFullHeight scales down.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_side_menu_bottom_sheet_dialog, container, false);
        // Binding has to precede initViews, which uses every bound row.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // Every row and the logout text share this fragment as their click listener, so routing
        // happens by view id in onClick.
        llCurrency.setOnClickListener(this);
        llFeature.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llAddTeam.setOnClickListener(this);
        llAppStatus.setOnClickListener(this);
        llCommonQue.setOnClickListener(this);
        llConnectBluetooth.setOnClickListener(this);
        llConnectInternet.setOnClickListener(this);
        llEmailsupport.setOnClickListener(this);
        llEnableTap.setOnClickListener(this);
        llKnowledgeBase.setOnClickListener(this);
        llOrderCardReader.setOnClickListener(this);
        llRateOn.setOnClickListener(this);
        llTermPrivacy.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        NudgeApplication.getInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context that implements ItemClickListener may host this sheet. Any other context
        // fails at attach time rather than at the first click.
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field stops the detached fragment from holding a reference to its former
        // host.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Each handled id sends the text of a string resource, so the host has to match on the
        // same localized text. The feature, setting and add team rows break without sending
        // anything. The app status and rate rows have listeners but no case here, so their taps do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_currency:
                //Proceed for Currency
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_currency));
                break;
            case R.id.ll_feature:
                break;
            case R.id.ll_setting:
                break;
            case R.id.ll_add_team:
                break;
            case R.id.ll_knowledge_base:
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_knowledge_base));
                break;
            case R.id.ll_common_que:
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_common_questions));
                break;
            case R.id.ll_email_support:
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_email_support));
                break;
            case R.id.ll_terms_privacy:
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_terms_privacy));
                break;
            case R.id.ll_order_card_reader:
                //Proceed for To Order card reader
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_order_card_reader));
                break;
            case R.id.ll_enable_tap:
                // The enable-tap row sends the local mobile reader label, not a label of its own.
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_connect_local_mobile_reader));

                //Proceed for Enable Tap to pay
                break;
            case R.id.ll_connect_bluetooth:
                //Proceed for connect to Bluetooth card reader
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_connect_bluetooth_card_reader));
                break;
            case R.id.ll_connect_internet:
                //Proceed to Connect to Internet Card Reader
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_connect_internet_card_reader));

                break;
            case R.id.tv_logout:
                //Proceed for Side Menu Logout
                mListener.onSideMenuItemClick(getActivity().getResources().getString(R.string.menu_logout));

                break;
        }
    }

    /**
     * Implemented by the host activity, which receives the localized label of the tapped row as
     * itemName and decides what to do with it.
     */
    public interface ItemClickListener {

        void onSideMenuItemClick(String itemName);
    }
}
