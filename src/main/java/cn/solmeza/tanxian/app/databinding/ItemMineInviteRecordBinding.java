/*
 * Binds one invite record item layout. inflate produces a ConstraintLayout root and hands it to
 * bind. bind fetches an avatar ImageView and two TextViews beneath it and returns a binding only
 * when all three are found. Callers then populate the public fields.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_invite_record} 的视图绑定辅助类。
 */
public final class ItemMineInviteRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    public ItemMineInviteRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNickname,
            @NonNull TextView tvTime
    ) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no parent-derived layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineInviteRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_mine_invite_record, parent, false);
        // addView runs after inflation rather than inside it, so a null parent with attachToParent
        // true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineInviteRecordBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is reassigned before each lookup, so it always holds the ID that failed. For
        // example, it holds R.id.tvTime when only that child is absent, and the error names that
        // view.
        missingId = R.id.iv_avatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, missingId);
        if (ivAvatar != null) {
            missingId = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, missingId);
            if (tvNickname != null) {
                missingId = R.id.tvTime;
                TextView tvTime = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTime != null) {
                    // A root that is not a ConstraintLayout fails this cast with
                    // ClassCastException.
                    return new ItemMineInviteRecordBinding((ConstraintLayout) rootView, ivAvatar, tvNickname, tvTime);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        // The message also goes to ExceptionThrower3.throwWithMessage. The NullPointerException on
        // the next line means bind never returns without a complete binding.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
