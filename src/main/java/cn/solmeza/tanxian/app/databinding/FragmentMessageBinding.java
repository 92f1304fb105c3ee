/*
 * Turns the fragment_message layout into a holder of typed views: inflate builds the view tree and
 * always passes it to bind, which looks up each child by id and hands them, with the root, to the
 * constructor. A binding only stores these references and changes nothing on the views.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the fragment_message layout: a LinearLayout root holding the views its screen reads, all
 * required.
 */
public final class FragmentMessageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvTitle;

  public final TextView tvEmpty;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public FragmentMessageBinding(LinearLayout rootView,
      TextView tvTitle,
      TextView tvEmpty,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvEmpty = tvEmpty;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that inflate returns the inflated root rather than parent, which bind needs;
    // inflating against parent still gives the root LayoutParams from parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the root is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static FragmentMessageBinding bind(View rootView) {
    int id;
    // Each null check breaks out of this labeled block with id still set to the view just tried.
    // For example, if refresh_layout is missing, recycler_view is never searched and
    // refresh_layout is the one reported. The return inside the block runs only when all four
    // views are found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new FragmentMessageBinding((LinearLayout) rootView,
          tvTitle,
          tvEmpty,
          refreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
