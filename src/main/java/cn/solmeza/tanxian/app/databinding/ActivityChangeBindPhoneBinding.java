/*
 * Binds the change-bound-phone screen: header, avatar, nickname, new-phone and code inputs,
 * get-code text, error tip, confirm text and help text. bind walks the required children through
 * nested checks and builds the binding only when all of them exist; otherwise it reports the first
 * one missing. Two containers, ll_phone and rl_code, are required by bind but are not kept as
 * fields. Fields are marked @NonNull, which Kotlin callers see as non-null types.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * {@code R.layout.activity_change_bind_phone} 的视图绑定辅助类。
 */
public final class ActivityChangeBindPhoneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView viewHeader;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final EditText etNewPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvErrorTip;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHelp;

    /**
     * Parameters are in alphabetical order, not field order, and bind's call must follow that
     * order. With five TextView and two EditText parameters, a swap would still compile.
     */
    public ActivityChangeBindPhoneBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etNewPhone,
            @NonNull EditText etVerifyCode,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvErrorTip,
            @NonNull TextView tvGetCode,
            @NonNull TextView tvHelp,
            @NonNull TextView tvNickname,
            @NonNull SecondaryHeaderView viewHeader
    ) {
        this.rootView = rootView;
        this.viewHeader = viewHeader;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.etNewPhone = etNewPhone;
        this.etVerifyCode = etVerifyCode;
        this.tvGetCode = tvGetCode;
        this.tvErrorTip = tvErrorTip;
        this.tvConfirm = tvConfirm;
        this.tvHelp = tvHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeBindPhoneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated against parent for its layout params, but never attached by the inflater
        // itself.
        View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
        // parent is @Nullable, yet if attachToParent is true and parent is null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.view_header;
        SecondaryHeaderView viewHeader = ViewBindings.findChildViewById(rootView, missingId);
        if (viewHeader != null) {
            missingId = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, missingId);
            if (ivAvatar != null) {
                missingId = R.id.tv_nickname;
                TextView tvNickname = ViewBindings.findChildViewById(rootView, missingId);
                if (tvNickname != null) {
                    // The phone row must exist for bind to succeed, though it is only checked and
                    // never stored.
                    missingId = R.id.ll_phone;
                    LinearLayout llPhone = ViewBindings.findChildViewById(rootView, missingId);
                    if (llPhone != null) {
                        missingId = R.id.et_new_phone;
                        EditText etNewPhone = ViewBindings.findChildViewById(rootView, missingId);
                        if (etNewPhone != null) {
                            missingId = R.id.rl_code;
                            // The code row is likewise checked but not kept. Because it is typed
                            // RelativeLayout, another view class under rl_code throws
                            // ClassCastException instead of being reported missing.
                            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, missingId);
                            if (rlCode != null) {
                                missingId = R.id.et_verify_code;
                                EditText etVerifyCode = ViewBindings.findChildViewById(rootView, missingId);
                                if (etVerifyCode != null) {
                                    missingId = R.id.tv_get_code;
                                    TextView tvGetCode = ViewBindings.findChildViewById(rootView, missingId);
                                    if (tvGetCode != null) {
                                        missingId = R.id.tv_error_tip;
                                        TextView tvErrorTip = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvErrorTip != null) {
                                            missingId = R.id.tv_confirm;
                                            TextView tvConfirm = ViewBindings.findChildViewById(rootView, missingId);
                                            if (tvConfirm != null) {
                                                missingId = R.id.tv_help;
                                                TextView tvHelp = ViewBindings.findChildViewById(rootView, missingId);
                                                if (tvHelp != null) {
                                                    // Arguments follow the constructor's alphabetical
                                                    // order, not the order in which the views were
                                                    // found.
                                                    return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, etNewPhone, etVerifyCode, ivAvatar, tvConfirm, tvErrorTip, tvGetCode, tvHelp, tvNickname, viewHeader);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the stored id to its resource name.
        String missingName = rootView.getResources().getResourceName(missingId);
        // Whatever throwWithMessage does, the next line throws a NullPointerException with the
        // same message, so bind never returns null.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
