/*
 * Wraps the sign-in dialog layout. inflate builds the view tree and hands its root to bind. bind
 * finds the close image and the integral text by ID, casts the root to LinearLayout and passes all
 * three views to the constructor. A missing child ends bind with an exception that names it.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_mine_sign_in} 的视图绑定辅助类。
 */
public final class DialogMineSignInBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final TextView tvDialogIntegral;

    public DialogMineSignInBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivDialogClose,
            @NonNull TextView tvDialogIntegral
    ) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.tvDialogIntegral = tvDialogIntegral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMineSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineSignInBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater itself never attaches the root, so a non-null parent only supplies layout
        // parameters here. Attaching happens in the next step, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_mine_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineSignInBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The close image is looked up first, so when both children are absent the message names
        // iv_dialog_close.
        missingId = R.id.iv_dialog_close;
        ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, missingId);
        if (ivDialogClose != null) {
            missingId = R.id.tv_dialog_integral;
            TextView tvDialogIntegral = ViewBindings.findChildViewById(rootView, missingId);
            if (tvDialogIntegral != null) {
                // The cast requires rootView to be a LinearLayout; any other view type throws
                // ClassCastException here.
                return new DialogMineSignInBinding((LinearLayout) rootView, ivDialogClose, tvDialogIntegral);
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // This throw runs after the call above whatever that call does, so bind never returns
        // normally when a child is missing.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
