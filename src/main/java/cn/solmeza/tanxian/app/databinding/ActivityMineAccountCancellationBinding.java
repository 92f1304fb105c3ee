/*
 * Binds the activity_mine_account_cancellation tree: a LinearLayout root, a SecondaryHeaderView
 * and four TextViews, all required. The inflate overloads build the tree unattached and pass the
 * root to bind. bind looks the children up beneath the root in field order and builds the binding
 * only when every one is found. The first missing ID is turned into its resource name for the
 * error, and bind ends in a thrown exception rather than returning null.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_account_cancellation} 的视图绑定辅助类。
 */
public final class ActivityMineAccountCancellationBinding implements ViewBinding {

    /**
     * Private; exposed through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView vSecondaryHeader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvRisk1;

    @NonNull
    public final TextView tvRiskTip;

    @NonNull
    public final TextView btnCancelAccount;

    /**
     * Parameters follow field and lookup order. Four of them are TextViews, so the compiler cannot
     * catch two swapped ones.
     */
    public ActivityMineAccountCancellationBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView vSecondaryHeader,
            @NonNull TextView tvTitle,
            @NonNull TextView tvRisk1,
            @NonNull TextView tvRiskTip,
            @NonNull TextView btnCancelAccount
    ) {
        this.rootView = rootView;
        this.vSecondaryHeader = vSecondaryHeader;
        this.tvTitle = tvTitle;
        this.tvRisk1 = tvRisk1;
        this.tvRiskTip = tvRiskTip;
        this.btnCancelAccount = btnCancelAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached result: with a null parent, the root's layout_ attributes produce no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineAccountCancellationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the returned view is the layout root, which bind casts;
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_mine_account_cancellation, parent, false);
        // Passing true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineAccountCancellationBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Example: a tree with the header and tv_cancellation_title but no tv_risk1 stops with
        // missingId at R.id.tv_risk1, and tv_risk_tip and btn_cancel_account are never searched.
        missingId = R.id.v_secondary_header;
        SecondaryHeaderView vSecondaryHeader = ViewBindings.findChildViewById(rootView, missingId);
        if (vSecondaryHeader != null) {
            missingId = R.id.tv_cancellation_title; // not the header's own tv_title, which a search from the root finds first
            TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
            if (tvTitle != null) {
                missingId = R.id.tv_risk1;
                TextView tvRisk1 = ViewBindings.findChildViewById(rootView, missingId);
                if (tvRisk1 != null) {
                    missingId = R.id.tv_risk_tip;
                    TextView tvRiskTip = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvRiskTip != null) {
                        missingId = R.id.btn_cancel_account;
                        TextView btnCancelAccount = ViewBindings.findChildViewById(rootView, missingId);
                        if (btnCancelAccount != null) {
                            // Needs a LinearLayout root; the cast throws ClassCastException for
                            // any other class.
                            return new ActivityMineAccountCancellationBinding((LinearLayout) rootView, vSecondaryHeader, tvTitle, tvRisk1, tvRiskTip, btnCancelAccount);
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that returned null.
        String missingName = rootView.getResources().getResourceName(missingId);
        // If ExceptionThrower3 returns, the NullPointerException after it is thrown with the same
        // message.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
