/*
 * Wraps an inflated fragment_mine_offline_download view tree with typed references to its three
 * required children, so callers reach them without repeated lookups. inflate builds the tree and
 * hands it to bind, which resolves each child by id and builds the binding only when all three are
 * found; a missing child ends in an error naming its resource. The fields are final and set once
 * by the constructor.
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

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.fragment_mine_offline_download} 的视图绑定辅助类。
 */
public final class FragmentMineOfflineDownloadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView downloadList;

    @NonNull
    public final LinearLayout emptyLayout;

    public FragmentMineOfflineDownloadBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView countText,
            @NonNull RecyclerView downloadList,
            @NonNull LinearLayout emptyLayout
    ) {
        this.rootView = rootView;
        this.countText = countText;
        this.downloadList = downloadList;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineOfflineDownloadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false makes inflate return the layout's own root rather than
        // parent, which is what bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_mine_offline_download, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineOfflineDownloadBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.count_text;
        // findChildViewById is generic, so a view under this id that is not a TextView fails with
        // ClassCastException here instead of returning null.
        TextView countText = ViewBindings.findChildViewById(rootView, missingId);
        if (countText != null) {
            // Each step sets missingId before its lookup; e.g. count_text found but download_list
            // absent leaves R.id.download_list for the message.
            missingId = R.id.download_list;
            RecyclerView downloadList = ViewBindings.findChildViewById(rootView, missingId);
            if (downloadList != null) {
                missingId = R.id.empty_layout;
                LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, missingId);
                if (emptyLayout != null) {
                    // The cast requires a LinearLayout as the layout's top element.
                    return new FragmentMineOfflineDownloadBinding((LinearLayout) rootView, countText, downloadList, emptyLayout);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Reached only if the helper call returns, so bind never completes without a binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
