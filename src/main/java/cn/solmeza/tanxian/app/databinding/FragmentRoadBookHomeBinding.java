/*
 * Inflates the road book home layout and binds its SmartRefreshLayout, RecyclerView and
 * empty-state TextView under a FrameLayout root. inflate creates the tree, attaches it to the
 * parent afterwards only if asked, and passes it to bind. bind checks the three children in a
 * fixed nested order. A binding is returned only when all three exist; otherwise the method ends
 * with an exception and never returns null.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.fragment_road_book_home} 的视图绑定辅助类。
 */
public final class FragmentRoadBookHomeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    public FragmentRoadBookHomeBinding(
            @NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmpty
    ) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoadBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoadBookHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true the parent must be non-null. Inflating unattached keeps the
        // layout root, not the parent, as bind's input.
        View root = inflater.inflate(R.layout.fragment_road_book_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoadBookHomeBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each level sets missingId before its lookup, so leaving the nesting leaves it on the
        // first child not found. For example, a tree with smart_refresh_layout but no
        // recycler_view reports recycler_view.
        missingId = R.id.smart_refresh_layout;
        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, missingId);
        if (smartRefreshLayout != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, missingId);
            if (recyclerView != null) {
                missingId = R.id.tv_empty;
                TextView tvEmpty = ViewBindings.findChildViewById(rootView, missingId);
                if (tvEmpty != null) {
                    return new FragmentRoadBookHomeBinding((FrameLayout) rootView, smartRefreshLayout, recyclerView, tvEmpty);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the method with an exception even if throwWithMessage returns, which lets the
        // declared return stay non-null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
