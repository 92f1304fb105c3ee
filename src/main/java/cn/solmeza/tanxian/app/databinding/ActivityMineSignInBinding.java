/*
 * Builds typed references to the sign-in screen's views: back and avatar images, four text views,
 * a RecyclerView, and two text views used as buttons. The inflate overloads inflate the layout and
 * hand the resulting tree to bind. bind checks each child in a fixed nested order and returns a
 * binding only when all nine are present; otherwise it reports the first missing ID by name.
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
 * {@code R.layout.activity_mine_sign_in} 的视图绑定辅助类。
 */
public final class ActivityMineSignInBinding implements ViewBinding {

    /**
     * Private here and reachable only through getRoot. It is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final TextView tvMineName;

    @NonNull
    public final TextView tvTopIntegral;

    @NonNull
    public final TextView tvWeeklyProgress;

    @NonNull
    public final TextView tvNextReward;

    /**
     * bind only checks that this RecyclerView exists. It sets no adapter or layout manager, so the
     * caller must supply both before any rows appear.
     */
    @NonNull
    public final RecyclerView rvSignDays;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnFix;

    /**
     * Assigns the references without validating them. bind is the route that ensures every
     * argument is non-null.
     */
    public ActivityMineSignInBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull ImageView imgAvatar,
            @NonNull TextView tvMineName,
            @NonNull TextView tvTopIntegral,
            @NonNull TextView tvWeeklyProgress,
            @NonNull TextView tvNextReward,
            @NonNull RecyclerView rvSignDays,
            @NonNull TextView btnConfirm,
            @NonNull TextView btnFix
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgAvatar = imgAvatar;
        this.tvMineName = tvMineName;
        this.tvTopIntegral = tvTopIntegral;
        this.tvWeeklyProgress = tvWeeklyProgress;
        this.tvNextReward = tvNextReward;
        this.rvSignDays = rvSignDays;
        this.btnConfirm = btnConfirm;
        this.btnFix = btnFix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSignInBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that root is the layout's own top view. LayoutInflater
        // would return the parent instead if attachToRoot were true. A non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_mine_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSignInBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each lookup runs only if the previous one succeeded, and missingId is reassigned just
        // before each lookup. Example: if btn_back and img_avatar are found but tv_mine_name is
        // not, the nesting stops there with missingId equal to R.id.tv_mine_name.
        missingId = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, missingId);
        if (btnBack != null) {
            missingId = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, missingId);
            if (imgAvatar != null) {
                missingId = R.id.tv_mine_name;
                TextView tvMineName = ViewBindings.findChildViewById(rootView, missingId);
                if (tvMineName != null) {
                    missingId = R.id.tv_top_integral;
                    TextView tvTopIntegral = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvTopIntegral != null) {
                        missingId = R.id.tv_weekly_progress;
                        TextView tvWeeklyProgress = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvWeeklyProgress != null) {
                            missingId = R.id.tv_next_reward;
                            TextView tvNextReward = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvNextReward != null) {
                                missingId = R.id.rv_sign_days;
                                RecyclerView rvSignDays = ViewBindings.findChildViewById(rootView, missingId);
                                if (rvSignDays != null) {
                                    missingId = R.id.btn_confirm;
                                    TextView btnConfirm = ViewBindings.findChildViewById(rootView, missingId);
                                    if (btnConfirm != null) {
                                        missingId = R.id.btn_fix;
                                        TextView btnFix = ViewBindings.findChildViewById(rootView, missingId);
                                        if (btnFix != null) {
                                            // Reached only when all nine lookups succeed. The cast
                                            // needs the layout root to be a LinearLayout, or it
                                            // throws ClassCastException.
                                            return new ActivityMineSignInBinding((LinearLayout) rootView, btnBack, imgAvatar, tvMineName, tvTopIntegral, tvWeeklyProgress, tvNextReward, rvSignDays, btnConfirm, btnFix);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the int ID into its
        // "package:type/entry" name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If throwWithMessage returns normally, this throws with the same message, so bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
