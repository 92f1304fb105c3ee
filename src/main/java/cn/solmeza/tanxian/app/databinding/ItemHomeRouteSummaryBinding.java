/*
 * Gives a route summary item typed access to its detail, duration and title texts. inflate creates
 * the tree without attaching, adds it to the parent when asked, then hands it to bind. bind checks
 * the three IDs in order and builds the holder only when all are found; otherwise it fails, naming
 * the first missing resource. getRoot returns the LinearLayout root.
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

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_home_route_summary} 的视图绑定辅助类。
 */
public final class ItemHomeRouteSummaryBinding implements ViewBinding {

    /**
     * The root is private and reached through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSummaryDetail;

    @NonNull
    public final TextView tvSummaryDuration;

    @NonNull
    public final TextView tvSummaryTitle;

    public ItemHomeRouteSummaryBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvSummaryDetail,
            @NonNull TextView tvSummaryDuration,
            @NonNull TextView tvSummaryTitle
    ) {
        this.rootView = rootView;
        this.tvSummaryDetail = tvSummaryDetail;
        this.tvSummaryDuration = tvSummaryDuration;
        this.tvSummaryTitle = tvSummaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRouteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRouteSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation itself never attaches the view. The addView below attaches it only when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_route_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRouteSummaryBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The checks run detail, then duration, then title; if duration and title are both
        // missing, duration is reported.
        missingId = R.id.tv_summary_detail;
        TextView tvSummaryDetail = ViewBindings.findChildViewById(rootView, missingId);
        if (tvSummaryDetail != null) {
            missingId = R.id.tv_summary_duration;
            TextView tvSummaryDuration = ViewBindings.findChildViewById(rootView, missingId);
            if (tvSummaryDuration != null) {
                missingId = R.id.tv_summary_title;
                TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvSummaryTitle != null) {
                    // All three arguments are TextViews, so their order must be matched to the
                    // constructor by hand. The cast throws ClassCastException for a root that is
                    // not a LinearLayout.
                    return new ItemHomeRouteSummaryBinding((LinearLayout) rootView, tvSummaryDetail, tvSummaryDuration, tvSummaryTitle);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Reached if throwWithMessage returns, so a failed bind ends in an exception rather than
        // in null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
