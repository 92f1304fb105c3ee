/*
 * Binds a FrameLayout-rooted layout with one required RecyclerView. inflate builds the view, using
 * parent only for layout params, and attaches it by hand when attachToParent is true. It then
 * passes the view to bind, which can also be called on a view inflated elsewhere; bind checks for
 * the page list and reports its resource name when it is absent.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_discover_function_page} 的视图绑定辅助类。
 */
public final class ItemDiscoverFunctionPageBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final FrameLayout rootLayout;

    public final RecyclerView pageList;

    public ItemDiscoverFunctionPageBinding(
            FrameLayout rootLayout,
            RecyclerView pageList
    ) {
        this.rootLayout = rootLayout;
        this.pageList = pageList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemDiscoverFunctionPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_discover_function_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout; a missing pageList is reported by its resource name.
     */
    public static ItemDiscoverFunctionPageBinding bind(View rootView) {
        int id = R.id.page_list;
        // The lookup casts to RecyclerView on assignment, so another view class under page_list
        // fails with ClassCastException rather than the missing-view report.
        RecyclerView pageList = ViewBindings.findChildViewById(rootView, id);
        if (pageList != null) {
            return new ItemDiscoverFunctionPageBinding((FrameLayout) rootView, pageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns.
        return null;
    }
}
