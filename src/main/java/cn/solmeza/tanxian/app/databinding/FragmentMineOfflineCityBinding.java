/*
 * Binds a LinearLayout-rooted fragment layout whose only required child is a RecyclerView. inflate
 * builds the view against an optional parent, attaches it when asked, then checks for the list and
 * reports it by resource name if it is absent.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.fragment_mine_offline_city} 的视图绑定辅助类。
 */
public final class FragmentMineOfflineCityBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final RecyclerView cityList;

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

    /**
     * 使用布局实例化器与父容器创建 ViewBinding。
     */
    public static FragmentMineOfflineCityBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so parent only supplies layout params; attaching is done
        // by hand next.
        View root = inflater.inflate(R.layout.fragment_mine_offline_city, parent, false);
        // Attaching comes before the child check, so on failure the view is already in parent;
        // attachToParent true with a null parent gives a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView cityList = ViewBindings.findChildViewById(root, R.id.city_list);
        if (cityList != null) {
            return new FragmentMineOfflineCityBinding((LinearLayout) root, cityList);
        }
        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(R.id.city_list));
        return null;
    }
}
