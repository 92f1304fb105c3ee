/*
 * Binds a FrameLayout-rooted fragment layout to a SmartRefreshLayout, a LinearLayout, a
 * RecyclerView and three TextViews. The two-argument inflate inflates against parent without
 * attaching and requires seven children in one nested order, reporting the first missing one by
 * resource name. The three-argument inflate wraps it and attaches the root only after it succeeds.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.fragment_road_book_mine_route_list} 的视图绑定辅助类。
 */
public final class FragmentRoadBookMineRouteListBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final FrameLayout rootLayout;

    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout emptyContainer;
    public final RecyclerView routeList;
    public final TextView titleText;
    public final TextView distanceText;
    public final TextView durationText;

    public FragmentRoadBookMineRouteListBinding(
            FrameLayout rootLayout,
            SmartRefreshLayout refreshLayout,
            LinearLayout emptyContainer,
            RecyclerView routeList,
            TextView titleText,
            TextView distanceText,
            TextView durationText
    ) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.routeList = routeList;
        this.titleText = titleText;
        this.distanceText = distanceText;
        this.durationText = durationText;
    }

    /**
     * 使用布局实例化器与父容器创建 ViewBinding。
     */
    public static FragmentRoadBookMineRouteListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so parent, which may be null, only supplies layout params.
        View root = inflater.inflate(2131558621, parent, false);
        int missingId;

        // missingId is set before each lookup; e.g. with the refresh layout present and the second
        // child absent, the second id is reported.
        missingId = 2131361911;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, 2131361911);
        if (refreshLayout != null) {
            missingId = 2131362541;
            // This ImageView must be present for inflate to succeed, and the binding is then built
            // from the root and the other six children.
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362541);
            if (closeIcon != null) {
                missingId = 2131362838;
                LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(root, 2131362838);
                if (emptyContainer != null) {
                    missingId = 2131363004;
                    RecyclerView routeList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363004);
                    if (routeList != null) {
                        missingId = 2131363071;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131363071);
                        if (titleText != null) {
                            missingId = 2131363846;
                            TextView distanceText = (TextView) ViewBindings.findChildViewById(root, 2131363846);
                            if (distanceText != null) {
                                missingId = 2131363848;
                                TextView durationText = (TextView) ViewBindings.findChildViewById(root, 2131363848);
                                if (durationText != null) {
                                    // The root is cast to FrameLayout only here, after all seven
                                    // lookups succeed.
                                    return new FragmentRoadBookMineRouteListBinding((FrameLayout) root, refreshLayout, emptyContainer, routeList, titleText, distanceText, durationText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        // Reached only if the reporting call returns, in which case the caller gets null.
        return null;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same as {@link #inflate(LayoutInflater, ViewGroup)}, then attaches the root to parent when
     * attachToParent is true.
     */
    public static FragmentRoadBookMineRouteListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        FragmentRoadBookMineRouteListBinding binding = inflate(inflater, parent);
        // The null check covers a null result from the two-argument overload. parent must be
        // non-null when attachToParent is true, or addView fails with NullPointerException.
        if (attachToParent && binding != null) {
            // Attaching happens only after every child was found, so a failed inflate leaves
            // parent unchanged.
            parent.addView(binding.getRoot());
        }
        // May be null, passed through from the two-argument overload.
        return binding;
    }
}
