/*
 * Binds the rescue list layout: a header, an empty-state container, a SmartRefreshLayout and a
 * RecyclerView. inflate creates the tree and calls bind. bind checks four children in order inside
 * a labeled block and builds the binding only when all are present.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_rescue}.
 */
public final class ActivityMineRescueBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final LinearLayout layoutEmpty;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  public ActivityMineRescueBinding(LinearLayout rootView, SecondaryHeaderView headerView, LinearLayout layoutEmpty, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineRescueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMineRescueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is added by hand when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_rescue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineRescueBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the id just
    // searched. Example: if header_view is found and layout_empty is absent, id is left as
    // R.id.layout_empty.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMineRescueBinding((LinearLayout) rootView, headerView, layoutEmpty, refreshLayout, recyclerView);
    }
    // The String local reuses the label's name. Java keeps labels and variables in separate
    // namespaces, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a child is missing. The message carries the child's full resource name.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
