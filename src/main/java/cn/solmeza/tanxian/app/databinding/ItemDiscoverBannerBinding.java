/*
 * Holds a FrameLayout root and an ImageView passed in by the caller. It has no inflate or bind
 * method, so no lookup or missing-view check happens here.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.item_discover_banner} 的视图绑定辅助类。
 */
public final class ItemDiscoverBannerBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final FrameLayout rootLayout;

    public final ImageView bannerImage;

    public ItemDiscoverBannerBinding(
            FrameLayout rootLayout,
            ImageView bannerImage
    ) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
