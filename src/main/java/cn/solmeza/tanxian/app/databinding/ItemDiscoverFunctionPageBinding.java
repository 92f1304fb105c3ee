package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.item_discover_function_page} 的视图绑定辅助类。
 */
public final class ItemDiscoverFunctionPageBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final FrameLayout rootLayout;

    public final RecyclerView pageList;

    /**
     * Both views are stored as given; getRoot returns the FrameLayout, not pageList.
     */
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
}
