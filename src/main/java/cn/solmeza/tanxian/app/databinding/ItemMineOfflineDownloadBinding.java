/*
 * Binds one offline download item layout under a LinearLayout root. The root holds a city name, a
 * status text, an action control, a ProgressBar and an error text. inflate builds the tree and
 * passes it to bind. bind resolves the children in a fixed order and returns a binding only when
 * every lookup succeeds. On any failure it throws with the resource name of the first ID that was
 * not found.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_offline_download} 的视图绑定辅助类。
 */
public final class ItemMineOfflineDownloadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvStatus;

    /**
     * A TextView rather than a Button type, so the btn_action view in the layout must be a
     * TextView or subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final ProgressBar pbProgress;

    /**
     * Bound like every other view, so the layout must contain tv_error even when no error is being
     * shown.
     */
    @NonNull
    public final TextView tvError;

    public ItemMineOfflineDownloadBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCityName,
            @NonNull TextView tvStatus,
            @NonNull TextView btnAction,
            @NonNull ProgressBar pbProgress,
            @NonNull TextView tvError
    ) {
        this.rootView = rootView;
        this.tvCityName = tvCityName;
        this.tvStatus = tvStatus;
        this.btnAction = btnAction;
        this.pbProgress = pbProgress;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineOfflineDownloadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching; the parent, if any, only shapes the root's layout params,
        // and a non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_offline_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineOfflineDownloadBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Six lookups run, starting with ll_offline_row. If ll_offline_row is absent, the error
        // names it even when all five stored views exist. Otherwise missingId tracks the first
        // failure among the rest, such as R.id.btn_action when only that view is absent.
        missingId = R.id.ll_offline_row;
        LinearLayout llOfflineRow = ViewBindings.findChildViewById(rootView, missingId);
        if (llOfflineRow != null) {
            missingId = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, missingId);
            if (tvCityName != null) {
                missingId = R.id.tv_status;
                TextView tvStatus = ViewBindings.findChildViewById(rootView, missingId);
                if (tvStatus != null) {
                    missingId = R.id.btn_action;
                    TextView btnAction = ViewBindings.findChildViewById(rootView, missingId);
                    if (btnAction != null) {
                        missingId = R.id.pb_progress;
                        ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, missingId);
                        if (pbProgress != null) {
                            missingId = R.id.tv_error;
                            TextView tvError = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvError != null) {
                                // The cast requires a LinearLayout root; the five arguments follow
                                // the constructor's order, which must stay in step with it.
                                return new ItemMineOfflineDownloadBinding((LinearLayout) rootView, tvCityName, tvStatus, btnAction, pbProgress, tvError);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failed integer ID to its qualified resource name so the message identifies
        // the view.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
