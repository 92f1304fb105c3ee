/*
 * Gathers the views of the activity_discover_safety_guide layout into final fields the screen
 * reads directly. These include a type filter and a sort filter, each made of a RelativeLayout and
 * its TextView. inflate builds the view tree from the layout and always finishes through bind,
 * which looks up the eight children one after another. Only when every lookup succeeds does bind
 * construct the binding. On the first miss it hands that view's resource name to
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_discover_safety_guide layout: a LinearLayout root holding the views its
 * screen reads, all required.
 */
public final class ActivityDiscoverSafetyGuideBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;

  /**
   * The container and its label are bound as two separate required views, type_filter_layout and
   * type_filter_text. The sort filter pair below follows the same pattern.
   */
  public final RelativeLayout typeFilterLayout;

  public final TextView typeFilterText;

  public final RelativeLayout sortFilterLayout;

  public final TextView sortFilterText;

  public final TextView statusText;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public ActivityDiscoverSafetyGuideBinding(LinearLayout rootView,
      SecondaryHeaderView headerView,
      RelativeLayout typeFilterLayout,
      TextView typeFilterText,
      RelativeLayout sortFilterLayout,
      TextView sortFilterText,
      TextView statusText,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.typeFilterLayout = typeFilterLayout;
    this.typeFilterText = typeFilterText;
    this.sortFilterLayout = sortFilterLayout;
    this.sortFilterText = sortFilterText;
    this.statusText = statusText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityDiscoverSafetyGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityDiscoverSafetyGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout's own root, which bind
    // needs. Attaching happens only through addView.
    View root = inflater.inflate(R.layout.activity_discover_safety_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityDiscoverSafetyGuideBinding bind(View rootView) {
    int id;
    // The lookup order fixes which view is reported when several are missing. With both
    // type_filter_text and recycler_view absent, id stops at R.id.type_filter_text and only that
    // name reaches the message.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.type_filter_layout;
      RelativeLayout typeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterLayout == null) {
        break missingId;
      }

      id = R.id.type_filter_text;
      TextView typeFilterText = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterText == null) {
        break missingId;
      }

      id = R.id.sort_filter_layout;
      RelativeLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.sort_filter_text;
      TextView sortFilterText = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      // Built only after all eight lookups return non-null. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityDiscoverSafetyGuideBinding((LinearLayout) rootView,
          headerView,
          typeFilterLayout,
          typeFilterText,
          sortFilterLayout,
          sortFilterText,
          statusText,
          refreshLayout,
          recyclerView);
    }
    // id still holds the resource whose lookup failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
