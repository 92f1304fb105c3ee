package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.fragment_mine_offline_city} 的视图绑定辅助类。
 */
public final class FragmentMineOfflineCityBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final RecyclerView cityList;

    /**
     * Both views are stored as given; getRoot returns the LinearLayout, not cityList.
     */
    public FragmentMineOfflineCityBinding(
            LinearLayout rootLayout,
            RecyclerView cityList
    ) {
        this.rootLayout = rootLayout;
        this.cityList = cityList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
