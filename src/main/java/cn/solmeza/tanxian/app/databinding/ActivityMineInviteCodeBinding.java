/*
 * Wraps the invite-code screen layout in an object that holds typed references to its header, two
 * lists and three text views, so callers do not repeat id lookups. Each inflate overload builds
 * the view tree and passes its root to bind, and a caller that already has a root can call bind
 * directly. bind checks six children in a fixed order and builds the instance only when all are
 * found. Otherwise it turns the first missing id into a resource name for the error.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_invite_code} 的视图绑定辅助类。
 */
public final class ActivityMineInviteCodeBinding implements ViewBinding {

    /**
     * bind casts whatever root it receives to LinearLayout, so a layout with another top-level
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView headerView;

    @NonNull
    public final RecyclerView rvInviteCodeBoxes;

    @NonNull
    public final TextView tvInviteCountValue;

    @NonNull
    public final TextView tvInviteTogether;

    @NonNull
    public final RecyclerView rvInviteList;

    @NonNull
    public final TextView tvInviteEmpty;

    public ActivityMineInviteCodeBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView headerView,
            @NonNull RecyclerView rvInviteCodeBoxes,
            @NonNull TextView tvInviteCountValue,
            @NonNull TextView tvInviteTogether,
            @NonNull RecyclerView rvInviteList,
            @NonNull TextView tvInviteEmpty
    ) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.rvInviteCodeBoxes = rvInviteCodeBoxes;
        this.tvInviteCountValue = tvInviteCountValue;
        this.tvInviteTogether = tvInviteTogether;
        this.rvInviteList = rvInviteList;
        this.tvInviteEmpty = tvInviteEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineInviteCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the parent only supplies layout params, then adds the
        // view by hand when asked. A true flag with a null parent ends in a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_mine_invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineInviteCodeBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each lookup runs only if the previous one found its view. missingId is reassigned just
        // before every lookup. For example, if header_view and rv_invite_code_boxes are found but
        // tv_invite_count_value is not, control leaves the nesting with missingId =
        // R.id.tv_invite_count_value and later ids are never searched.
        missingId = R.id.header_view;
        SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, missingId);
        if (headerView != null) {
            missingId = R.id.rv_invite_code_boxes;
            RecyclerView rvInviteCodeBoxes = ViewBindings.findChildViewById(rootView, missingId);
            if (rvInviteCodeBoxes != null) {
                missingId = R.id.tv_invite_count_value;
                TextView tvInviteCountValue = ViewBindings.findChildViewById(rootView, missingId);
                if (tvInviteCountValue != null) {
                    missingId = R.id.tv_invite_together;
                    TextView tvInviteTogether = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvInviteTogether != null) {
                        missingId = R.id.rv_invite_list;
                        RecyclerView rvInviteList = ViewBindings.findChildViewById(rootView, missingId);
                        if (rvInviteList != null) {
                            missingId = R.id.tv_invite_empty;
                            TextView tvInviteEmpty = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvInviteEmpty != null) {
                                return new ActivityMineInviteCodeBinding((LinearLayout) rootView, headerView, rvInviteCodeBoxes, tvInviteCountValue, tvInviteTogether, rvInviteList, tvInviteEmpty);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the method if throwWithMessage returns, so bind returns only a complete binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
