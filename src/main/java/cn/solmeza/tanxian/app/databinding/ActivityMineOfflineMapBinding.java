/*
 * Binds the offline-map layout and exposes its header and two text buttons. bind requires five
 * children, including a tab row and a fragment container, but keeps only three. The inflate
 * overloads build the tree and delegate to bind. A missing child is reported by its resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_offline_map} 的视图绑定辅助类。
 */
public final class ActivityMineOfflineMapBinding implements ViewBinding {

    /**
     * Set from the view passed to bind after a cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView title;

    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final TextView btnDownloaded;

    public ActivityMineOfflineMapBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView title,
            @NonNull TextView btnDownload,
            @NonNull TextView btnDownloaded
    ) {
        this.rootView = rootView;
        this.title = title;
        this.btnDownload = btnDownload;
        this.btnDownloaded = btnDownloaded;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineOfflineMapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching and then attaches by hand when asked. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_offline_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineOfflineMapBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The lookups nest, so each runs only after the previous one succeeded. Because missingId
        // is set before each one, it holds the id of the first lookup that returned null.
        missingId = R.id.title;
        SecondaryHeaderView title = ViewBindings.findChildViewById(rootView, missingId);
        if (title != null) {
            // ll_offline_tabs and offline_map_fragment_container must both be present for bind to
            // succeed, though neither is stored in the binding.
            missingId = R.id.ll_offline_tabs;
            LinearLayout llOfflineTabs = ViewBindings.findChildViewById(rootView, missingId);
            if (llOfflineTabs != null) {
                missingId = R.id.btn_download;
                TextView btnDownload = ViewBindings.findChildViewById(rootView, missingId);
                if (btnDownload != null) {
                    missingId = R.id.btn_downloaded;
                    TextView btnDownloaded = ViewBindings.findChildViewById(rootView, missingId);
                    if (btnDownloaded != null) {
                        missingId = R.id.offline_map_fragment_container;
                        FrameLayout offlineMapFragmentContainer = ViewBindings.findChildViewById(rootView, missingId);
                        if (offlineMapFragmentContainer != null) {
                            // Example: if every child except offline_map_fragment_container is
                            // found, control leaves the nesting with missingId =
                            // R.id.offline_map_fragment_container and no binding is built.
                            return new ActivityMineOfflineMapBinding((LinearLayout) rootView, title, btnDownload, btnDownloaded);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the failing id for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the method if throwWithMessage returns.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
