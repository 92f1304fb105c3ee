package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.item_discover_function} 的视图绑定辅助类。
 */
public final class ItemDiscoverFunctionBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final RelativeLayout rootLayout;

    public final TextView titleText;

    /**
     * Both views are stored as given; getRoot returns the RelativeLayout, not titleText.
     */
    public ItemDiscoverFunctionBinding(
            RelativeLayout rootLayout,
            TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
