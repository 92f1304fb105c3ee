/*
 * Wraps the fragment_discover layout: inflate creates the view tree under a FrameLayout root,
 * optionally attaches it to a parent, and then bind resolves six required children by id into
 * final fields. The binding only holds references; the views are reached through those fields or
 * getRoot. A layout lacking any of the six ids yields no binding. bind stops at the first absent
 * id and reports its resource name through ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.view.DiscoverFloatingAdView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the fragment_discover layout: a FrameLayout root holding the views its screen reads, all
 * required.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView tvEntryTitle;

  public final TextView tvPublish;

  public final TextView tvStatus;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final DiscoverFloatingAdView floatingAdView;

  public FragmentDiscoverBinding(FrameLayout rootView,
      TextView tvEntryTitle,
      TextView tvPublish,
      TextView tvStatus,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      DiscoverFloatingAdView floatingAdView) {
    this.rootView = rootView;
    this.tvEntryTitle = tvEntryTitle;
    this.tvPublish = tvPublish;
    this.tvStatus = tvStatus;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.floatingAdView = floatingAdView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentDiscoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root. Attachment, when
    // requested, happens on the next line, and that line needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static FragmentDiscoverBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_entry_title;
      TextView tvEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The assignment casts whatever carries this id to SmartRefreshLayout. A view of another
      // class under refresh_layout throws ClassCastException here instead of reaching the
      // missing-id report.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.floating_ad_view;
      // DiscoverFloatingAdView is the app's own view class. For the same cast reason, the layout
      // must declare that class or a subclass for floating_ad_view.
      DiscoverFloatingAdView floatingAdView = ViewBindings.findChildViewById(rootView, id);
      if (floatingAdView == null) {
        break missingId;
      }

      // The cast to FrameLayout is reached only after all six lookups succeed. A root of another
      // type fails here with ClassCastException even though every child was found.
      return new FragmentDiscoverBinding((FrameLayout) rootView,
          tvEntryTitle,
          tvPublish,
          tvStatus,
          refreshLayout,
          recyclerView,
          floatingAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
