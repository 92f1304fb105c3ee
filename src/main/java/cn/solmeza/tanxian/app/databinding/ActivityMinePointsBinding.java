/*
 * Binds the points screen layout. It exposes a header, a total-points text, four action buttons, a
 * filter TabLayout, a SmartRefreshLayout with its RecyclerView, and an empty-state text. inflate
 * builds the tree and hands the root to bind, which checks eleven children in order and builds the
 * binding only if all are present. ll_points_actions is among those checked but is not stored.
 * When a child is missing, its id is turned into a resource name for the error.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_points} 的视图绑定辅助类。
 */
public final class ActivityMinePointsBinding implements ViewBinding {

    /**
     * Filled from bind's argument after a cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView title;

    @NonNull
    public final TextView tvTotalPoints;

    @NonNull
    public final TextView btnInviteCode;

    @NonNull
    public final TextView btnInviteFriend;

    @NonNull
    public final TextView btnSignIn;

    @NonNull
    public final TextView btnLuckyDraw;

    @NonNull
    public final TabLayout tlFilter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Public and unchecked, so an instance built here directly skips the lookups bind performs.
     */
    public ActivityMinePointsBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView title,
            @NonNull TextView tvTotalPoints,
            @NonNull TextView btnInviteCode,
            @NonNull TextView btnInviteFriend,
            @NonNull TextView btnSignIn,
            @NonNull TextView btnLuckyDraw,
            @NonNull TabLayout tlFilter,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmpty
    ) {
        this.rootView = rootView;
        this.title = title;
        this.tvTotalPoints = tvTotalPoints;
        this.btnInviteCode = btnInviteCode;
        this.btnInviteFriend = btnInviteFriend;
        this.btnSignIn = btnSignIn;
        this.btnLuckyDraw = btnLuckyDraw;
        this.tlFilter = tlFilter;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMinePointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMinePointsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching and adds the root to the parent only on request. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_mine_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMinePointsBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each lookup sits inside the success branch of the previous one, and missingId is updated
        // just before it. On any failure, control falls through every closing brace to the error
        // path with missingId naming the child that was not found.
        missingId = R.id.title;
        SecondaryHeaderView title = ViewBindings.findChildViewById(rootView, missingId);
        if (title != null) {
            missingId = R.id.tv_total_points;
            TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, missingId);
            if (tvTotalPoints != null) {
                // Required for bind to succeed, yet not passed to the constructor and not exposed.
                missingId = R.id.ll_points_actions;
                LinearLayout llPointsActions = ViewBindings.findChildViewById(rootView, missingId);
                if (llPointsActions != null) {
                    missingId = R.id.btn_invite_code;
                    TextView btnInviteCode = ViewBindings.findChildViewById(rootView, missingId);
                    if (btnInviteCode != null) {
                        missingId = R.id.btn_invite_friend;
                        TextView btnInviteFriend = ViewBindings.findChildViewById(rootView, missingId);
                        if (btnInviteFriend != null) {
                            missingId = R.id.btn_sign_in;
                            TextView btnSignIn = ViewBindings.findChildViewById(rootView, missingId);
                            if (btnSignIn != null) {
                            // Example: if btn_sign_in is found but btn_lucky_draw is not,
                            // missingId = R.id.btn_lucky_draw, and tl_filter, refresh_layout,
                            // recycler_view and tv_empty are never searched.
                            missingId = R.id.btn_lucky_draw;
                            TextView btnLuckyDraw = ViewBindings.findChildViewById(rootView, missingId);
                            if (btnLuckyDraw != null) {
                            missingId = R.id.tl_filter;
                            // findChildViewById is generic, so the cast to TabLayout happens at
                            // this assignment. A view of another class under tl_filter throws a
                            // ClassCastException rather than reaching the missing-view path.
                            TabLayout tlFilter = ViewBindings.findChildViewById(rootView, missingId);
                            if (tlFilter != null) {
                                missingId = R.id.refresh_layout;
                                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, missingId);
                                if (refreshLayout != null) {
                                    missingId = R.id.recycler_view;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, missingId);
                                    if (recyclerView != null) {
                                        missingId = R.id.tv_empty;
                                        TextView tvEmpty = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvEmpty != null) {
                                            // Reached only after all eleven lookups succeeded. The
                                            // ten stored views must stay in the constructor's
                                            // parameter order.
                                            return new ActivityMinePointsBinding((LinearLayout) rootView, title, tvTotalPoints, btnInviteCode, btnInviteFriend, btnSignIn, btnLuckyDraw, tlFilter, refreshLayout, recyclerView, tvEmpty);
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
        // Converts the failing int id into its full resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the method if throwWithMessage returns, so bind returns only a complete binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
