/*
 * Binds one offline city item layout. Its LinearLayout root holds a city name, a status text, a
 * ProgressBar and a download control. Both inflate overloads funnel into bind, which resolves the
 * four children in order. bind either returns a complete binding or throws naming the first ID not
 * found. Callers update the text, progress and download views through the public fields.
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
 * {@code R.layout.item_mine_offline_city} 的视图绑定辅助类。
 */
public final class ItemMineOfflineCityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ProgressBar pbProgress;

    /**
     * Typed as TextView, so the view with ID btn_download must be a TextView or subclass.
     * Otherwise the generic lookup's result fails its cast at assignment.
     */
    @NonNull
    public final TextView btnDownload;

    public ItemMineOfflineCityBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCityName,
            @NonNull TextView tvStatus,
            @NonNull ProgressBar pbProgress,
            @NonNull TextView btnDownload
    ) {
        this.rootView = rootView;
        this.tvCityName = tvCityName;
        this.tvStatus = tvStatus;
        this.pbProgress = pbProgress;
        this.btnDownload = btnDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineOfflineCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, leaving placement and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineOfflineCityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; attaching is deferred to the check below so it
        // happens at most once.
        View root = inflater.inflate(R.layout.item_mine_offline_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineOfflineCityBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Four lookups run in the order city name, status, progress, download. For example, if the
        // first three exist but btn_download does not, missingId ends as R.id.btn_download and the
        // error names it.
        missingId = R.id.tv_city_name;
        TextView tvCityName = ViewBindings.findChildViewById(rootView, missingId);
        if (tvCityName != null) {
            missingId = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, missingId);
            if (tvStatus != null) {
                missingId = R.id.pb_progress;
                ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, missingId);
                if (pbProgress != null) {
                    missingId = R.id.btn_download;
                    TextView btnDownload = ViewBindings.findChildViewById(rootView, missingId);
                    if (btnDownload != null) {
                        // The LinearLayout cast ties this binding to a layout whose root is a
                        // LinearLayout; a different root type throws ClassCastException.
                        return new ItemMineOfflineCityBinding((LinearLayout) rootView, tvCityName, tvStatus, pbProgress, btnDownload);
                    }
                }
            }
        }
        // Only reached after a null lookup; the ID is turned into its resource name for the
        // message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
