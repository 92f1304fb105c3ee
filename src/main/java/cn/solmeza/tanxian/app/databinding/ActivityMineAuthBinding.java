/*
 * Binds the activity_mine_auth tree: a LinearLayout root, a SecondaryHeaderView, two
 * RelativeLayouts and two TextViews, all required. The inflate overloads build the tree unattached
 * and pass its root to bind. bind looks each child up beneath the root and builds the binding only
 * when all five exist; the first absent ID is named in the thrown error.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_auth} 的视图绑定辅助类。
 */
public final class ActivityMineAuthBinding implements ViewBinding {

    /**
     * Private; callers get it from getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView vSecondaryHeader;

    @NonNull
    public final RelativeLayout rlRealName;

    @NonNull
    public final TextView tvRealNameStatus;

    @NonNull
    public final RelativeLayout rlParentGuardian;

    @NonNull
    public final TextView tvParentGuardianStatus;

    /**
     * Parameters follow field and lookup order. RelativeLayouts and TextViews each come in twos,
     * so swapping two of the same type compiles unnoticed.
     */
    public ActivityMineAuthBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView vSecondaryHeader,
            @NonNull RelativeLayout rlRealName,
            @NonNull TextView tvRealNameStatus,
            @NonNull RelativeLayout rlParentGuardian,
            @NonNull TextView tvParentGuardianStatus
    ) {
        this.rootView = rootView;
        this.vSecondaryHeader = vSecondaryHeader;
        this.rlRealName = rlRealName;
        this.tvRealNameStatus = tvRealNameStatus;
        this.rlParentGuardian = rlParentGuardian;
        this.tvParentGuardianStatus = tvParentGuardianStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root, without layout params from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineAuthBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Left unattached so that the returned view is the layout root itself, which bind casts.
        View root = inflater.inflate(R.layout.activity_mine_auth, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineAuthBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // After the header, lookups alternate between RelativeLayout and TextView. Example: with
        // rl_real_name present but tv_real_name_status absent, missingId ends at
        // R.id.tv_real_name_status, and neither rl_parent_guardian nor tv_parent_guardian_status
        // is searched.
        missingId = R.id.v_secondary_header;
        SecondaryHeaderView vSecondaryHeader = ViewBindings.findChildViewById(rootView, missingId);
        if (vSecondaryHeader != null) {
            missingId = R.id.rl_real_name;
            RelativeLayout rlRealName = ViewBindings.findChildViewById(rootView, missingId);
            if (rlRealName != null) {
                missingId = R.id.tv_real_name_status;
                TextView tvRealNameStatus = ViewBindings.findChildViewById(rootView, missingId);
                if (tvRealNameStatus != null) {
                    missingId = R.id.rl_parent_guardian;
                    RelativeLayout rlParentGuardian = ViewBindings.findChildViewById(rootView, missingId);
                    if (rlParentGuardian != null) {
                        missingId = R.id.tv_parent_guardian_status;
                        TextView tvParentGuardianStatus = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvParentGuardianStatus != null) {
                            // The cast requires a LinearLayout root and throws ClassCastException
                            // for any other class.
                            return new ActivityMineAuthBinding((LinearLayout) rootView, vSecondaryHeader, rlRealName, tvRealNameStatus, rlParentGuardian, tvParentGuardianStatus);
                        }
                    }
                }
            }
        }
        // Reached after any null lookup, with missingId still naming that lookup.
        String missingName = rootView.getResources().getResourceName(missingId);
        // If ExceptionThrower3 returns, the same message is thrown again as a
        // NullPointerException.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
