/*
 * Binds the activity_mine_about tree: a LinearLayout root and eight required children, namely one
 * SecondaryHeaderView, one TextView, five RelativeLayouts and one LinearLayout. Each inflate
 * overload inflates the layout unattached and passes the new root to bind. bind searches beneath
 * the root for each child ID in turn and constructs the binding only when all eight are found. The
 * first ID whose search returns null is resolved to its resource name and reported through an
 * exception, so bind never returns null.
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
 * {@code R.layout.activity_mine_about} 的视图绑定辅助类。
 */
public final class ActivityMineAboutBinding implements ViewBinding {

    /**
     * Private, unlike the child fields; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final RelativeLayout userAgreementItem;

    @NonNull
    public final RelativeLayout privacyPolicyItem;

    @NonNull
    public final RelativeLayout childrenPrivacyItem;

    @NonNull
    public final RelativeLayout permissionPolicyItem;

    @NonNull
    public final RelativeLayout aboutUsItem;

    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * Parameter order matches neither the field order nor the lookup order. Five parameters are
     * RelativeLayouts, so swapped arguments compile yet bind the wrong rows.
     */
    public ActivityMineAboutBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout privacyPolicyItem,
            @NonNull RelativeLayout aboutUsItem,
            @NonNull RelativeLayout userAgreementItem,
            @NonNull RelativeLayout childrenPrivacyItem,
            @NonNull RelativeLayout permissionPolicyItem,
            @NonNull LinearLayout itemsContainer,
            @NonNull TextView versionText,
            @NonNull SecondaryHeaderView header
    ) {
        this.rootView = rootView;
        this.header = header;
        this.versionText = versionText;
        this.userAgreementItem = userAgreementItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.childrenPrivacyItem = childrenPrivacyItem;
        this.permissionPolicyItem = permissionPolicyItem;
        this.aboutUsItem = aboutUsItem;
        this.itemsContainer = itemsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached, without layout params
        // from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineAboutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that the returned view is the layout root itself, which bind
        // needs; parent only supplies layout params at this point.
        View root = inflater.inflate(R.layout.activity_mine_about, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineAboutBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Lookup order is header, versionText, userAgreementItem, privacyPolicyItem,
        // childrenPrivacyItem, permissionPolicyItem, aboutUsItem, itemsContainer. With both
        // versionText and aboutUsItem absent, the search stops at versionText and only
        // R.id.versionText is reported.
        missingId = R.id.header;
        SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, missingId);
        if (header != null) {
            missingId = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, missingId);
            if (versionText != null) {
                missingId = R.id.userAgreementItem;
                RelativeLayout userAgreementItem = ViewBindings.findChildViewById(rootView, missingId);
                if (userAgreementItem != null) {
                    missingId = R.id.privacyPolicyItem;
                    RelativeLayout privacyPolicyItem = ViewBindings.findChildViewById(rootView, missingId);
                    if (privacyPolicyItem != null) {
                        missingId = R.id.childrenPrivacyItem;
                        RelativeLayout childrenPrivacyItem = ViewBindings.findChildViewById(rootView, missingId);
                        if (childrenPrivacyItem != null) {
                            missingId = R.id.permissionPolicyItem;
                            RelativeLayout permissionPolicyItem = ViewBindings.findChildViewById(rootView, missingId);
                            if (permissionPolicyItem != null) {
                                missingId = R.id.aboutUsItem;
                                RelativeLayout aboutUsItem = ViewBindings.findChildViewById(rootView, missingId);
                                if (aboutUsItem != null) {
                                    missingId = R.id.itemsContainer;
                                    LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, missingId);
                                    if (itemsContainer != null) {
                                        // Arguments follow the constructor's parameter order, not
                                        // the lookup order. The cast requires a LinearLayout root
                                        // and throws ClassCastException for any other class.
                                        return new ActivityMineAboutBinding((LinearLayout) rootView, privacyPolicyItem, aboutUsItem, userAgreementItem, childrenPrivacyItem, permissionPolicyItem, itemsContainer, versionText, header);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId holds the ID of that lookup, which
        // getResourceName turns into its package:type/entry name.
        String missingName = rootView.getResources().getResourceName(missingId);
        // ExceptionThrower3 gets the message first; should that call return, the
        // NullPointerException below is thrown with the same text.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
