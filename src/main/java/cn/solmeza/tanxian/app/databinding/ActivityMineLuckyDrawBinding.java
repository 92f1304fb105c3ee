/*
 * Binds the lucky-draw layout, exposing an action image, four award images, a description text, a
 * records list and a blank-reason text. The inflate overloads create the tree and hand its root to
 * bind. bind searches the root's descendants for nine children in a fixed order and keeps eight of
 * them. It reports the resource name of the first child not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_lucky_draw} 的视图绑定辅助类。
 */
public final class ActivityMineLuckyDrawBinding implements ViewBinding {

    /**
     * bind casts whatever root it receives to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivAwardOne;

    @NonNull
    public final ImageView ivAwardFive;

    @NonNull
    public final ImageView ivAwardTen;

    @NonNull
    public final ImageView ivAwardLottery;

    @NonNull
    public final TextView tvLotteryDescription;

    @NonNull
    public final RecyclerView rvLuckyRecords;

    @NonNull
    public final TextView tvBlankReason;

    /**
     * Stores the references as given, without checks. Only instances built by bind are known to
     * have every field found in the layout.
     */
    public ActivityMineLuckyDrawBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivAction,
            @NonNull ImageView ivAwardOne,
            @NonNull ImageView ivAwardFive,
            @NonNull ImageView ivAwardTen,
            @NonNull ImageView ivAwardLottery,
            @NonNull TextView tvLotteryDescription,
            @NonNull RecyclerView rvLuckyRecords,
            @NonNull TextView tvBlankReason
    ) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivAwardOne = ivAwardOne;
        this.ivAwardFive = ivAwardFive;
        this.ivAwardTen = ivAwardTen;
        this.ivAwardLottery = ivAwardLottery;
        this.tvLotteryDescription = tvLotteryDescription;
        this.rvLuckyRecords = rvLuckyRecords;
        this.tvBlankReason = tvBlankReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineLuckyDrawBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout params, and the view is attached by hand
        // afterwards. attachToParent true needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_mine_lucky_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineLuckyDrawBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each child is searched only after the previous one was found. missingId is set right
        // before each lookup, so the value left when the nesting is exited is the id that came
        // back null.
        missingId = R.id.iv_action;
        ImageView ivAction = ViewBindings.findChildViewById(rootView, missingId);
        if (ivAction != null) {
            // ll_awards must exist for bind to succeed, yet this local is not passed to the
            // constructor and the binding exposes no field for it.
            missingId = R.id.ll_awards;
            LinearLayout llAwards = ViewBindings.findChildViewById(rootView, missingId);
            if (llAwards != null) {
                // Example: with iv_action and ll_awards present but iv_award_one absent, every
                // later lookup is skipped and the error path runs with missingId =
                // R.id.iv_award_one.
                missingId = R.id.iv_award_one;
                ImageView ivAwardOne = ViewBindings.findChildViewById(rootView, missingId);
                if (ivAwardOne != null) {
                    missingId = R.id.iv_award_five;
                    ImageView ivAwardFive = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivAwardFive != null) {
                        missingId = R.id.iv_award_ten;
                        ImageView ivAwardTen = ViewBindings.findChildViewById(rootView, missingId);
                        if (ivAwardTen != null) {
                            missingId = R.id.iv_award_lottery;
                            ImageView ivAwardLottery = ViewBindings.findChildViewById(rootView, missingId);
                            if (ivAwardLottery != null) {
                                missingId = R.id.tv_lottery_description;
                                TextView tvLotteryDescription = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvLotteryDescription != null) {
                                    missingId = R.id.rv_lucky_records;
                                    // findChildViewById is generic, so the cast to RecyclerView
                                    // happens at this assignment. A view of another class under
                                    // this id throws a ClassCastException here.
                                    RecyclerView rvLuckyRecords = ViewBindings.findChildViewById(rootView, missingId);
                                    if (rvLuckyRecords != null) {
                                        missingId = R.id.tv_blank_reason;
                                        TextView tvBlankReason = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvBlankReason != null) {
                                            // Reached only when all nine lookups returned views.
                                            // The argument order must match the constructor's
                                            // parameter order.
                                            return new ActivityMineLuckyDrawBinding((LinearLayout) rootView, ivAction, ivAwardOne, ivAwardFive, ivAwardTen, ivAwardLottery, tvLotteryDescription, rvLuckyRecords, tvBlankReason);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the failing id to its full resource name. An id unknown to the resources would
        // throw Resources.NotFoundException here instead.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Thrown if throwWithMessage returns, so no path leaves bind without either a binding or
        // an exception.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
