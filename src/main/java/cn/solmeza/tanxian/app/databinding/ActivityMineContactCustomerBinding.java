/*
 * Binds the activity_mine_contact_customer tree: a LinearLayout root with a SecondaryHeaderView,
 * two LinearLayouts and an ImageView, all required. Both inflate overloads build the tree
 * unattached and pass the root to bind. bind searches beneath the root for each ID and returns a
 * binding only when all four are found; otherwise it names the first missing ID in an exception.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_contact_customer} 的视图绑定辅助类。
 */
public final class ActivityMineContactCustomerBinding implements ViewBinding {

    /**
     * Private; exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final LinearLayout llkeFu;

    @NonNull
    public final LinearLayout llLianXiWm;

    @NonNull
    public final ImageView ivEWm;

    /**
     * Parameters match field and lookup order; the two LinearLayouts can be swapped without a
     * compile error.
     */
    public ActivityMineContactCustomerBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView header,
            @NonNull LinearLayout llkeFu,
            @NonNull LinearLayout llLianXiWm,
            @NonNull ImageView ivEWm
    ) {
        this.rootView = rootView;
        this.header = header;
        this.llkeFu = llkeFu;
        this.llLianXiWm = llLianXiWm;
        this.ivEWm = ivEWm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineContactCustomerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_mine_contact_customer, parent, false);
        // Passing true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineContactCustomerBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // With the header present but no llke_fu, missingId stops at R.id.llke_fu and the
        // remaining two IDs are never searched. A root that is not a ViewGroup fails at
        // R.id.header.
        missingId = R.id.header;
        SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, missingId);
        if (header != null) {
            missingId = R.id.llke_fu;
            LinearLayout llkeFu = ViewBindings.findChildViewById(rootView, missingId);
            if (llkeFu != null) {
                missingId = R.id.ll_lian_xi_wm;
                LinearLayout llLianXiWm = ViewBindings.findChildViewById(rootView, missingId);
                if (llLianXiWm != null) {
                    missingId = R.id.iv_ewm;
                    ImageView ivEWm = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivEWm != null) {
                        // Needs a LinearLayout root; any other class fails the cast.
                        return new ActivityMineContactCustomerBinding((LinearLayout) rootView, header, llkeFu, llLianXiWm, ivEWm);
                    }
                }
            }
        }
        // getResourceName yields a package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        // Should ExceptionThrower3 return, the NullPointerException below is thrown with the same
        // text.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
