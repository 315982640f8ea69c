/*
 * View binding for the card-scan activity layout: inflate builds the layout and hands its root to
 * bind, which looks up eight required child views by resource id and stores them with the root in
 * an immutable holder. Any missing view stops binding with a NullPointerException that names that
 * view's resource. A layout change that drops or renames one of these ids therefore fails here on
 * first inflation rather than later.
 */
package com.stripe.android.stripecardscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.camera.scanui.ViewFinderBackground;
import com.stripe.android.stripecardscan.R;

/**
 * Instances come only from bind, so every field is non-null once constructed.
 */
public final class ActivityCardscanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView instructions;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final ImageView swapCameraButton;

    @NonNull
    public final ImageView torchButton;

    @NonNull
    public final ViewFinderBackground viewFinderBackground;

    @NonNull
    public final ImageView viewFinderBorder;

    /**
     * Typed as plain View, so the layout may use any view class for this id.
     */
    @NonNull
    public final View viewFinderWindow;

    private ActivityCardscanBinding(@NonNull ConstraintLayout rootView,
                @NonNull ImageView closeButton, @NonNull TextView instructions,
                @NonNull FrameLayout previewFrame, @NonNull ImageView swapCameraButton,
                @NonNull ImageView torchButton,
                @NonNull ViewFinderBackground viewFinderBackground,
                @NonNull ImageView viewFinderBorder, @NonNull View viewFinderWindow) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.instructions = instructions;
        this.previewFrame = previewFrame;
        this.swapCameraButton = swapCameraButton;
        this.torchButton = torchButton;
        this.viewFinderBackground = viewFinderBackground;
        this.viewFinderBorder = viewFinderBorder;
        this.viewFinderWindow = viewFinderWindow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityCardscanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardscanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be generated; attaching is done
        // separately below, so attachToParent false leaves the view detached, and attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_cardscan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardscanBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so when a lookup returns null and control breaks
        // out of this block, id still names the missing view.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.instructions;
            TextView instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.preview_frame;
            FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
            if (previewFrame == null) {
                break missingId;
            }

            id = R.id.swap_camera_button;
            ImageView swapCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (swapCameraButton == null) {
                break missingId;
            }

            id = R.id.torch_button;
            ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
            if (torchButton == null) {
                break missingId;
            }

            id = R.id.view_finder_background;
            ViewFinderBackground viewFinderBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewFinderBackground == null) {
                break missingId;
            }

            id = R.id.view_finder_border;
            ImageView viewFinderBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinderBorder == null) {
                break missingId;
            }

            id = R.id.view_finder_window;
            View viewFinderWindow = ViewBindings.findChildViewById(rootView, id);
            if (viewFinderWindow == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityCardscanBinding((ConstraintLayout) rootView, closeButton,
                    instructions, previewFrame, swapCameraButton, torchButton,
                    viewFinderBackground, viewFinderBorder, viewFinderWindow);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
