/*
 * Collects the header, status text, refresh layout and recycler view of the activity_discover_news
 * layout into one object with final fields, so the screen reads them directly after a single
 * lookup pass. Either inflate overload inflates the layout, optionally adds it to a parent, and
 * delegates to bind, which finds the four children in order. When a child is absent, bind stops at
 * it and reports its resource name through ExceptionThrower3.fail. No partial binding is built.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_discover_news layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityDiscoverNewsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;

  public final TextView statusText;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public ActivityDiscoverNewsBinding(LinearLayout rootView,
      SecondaryHeaderView header,
      TextView statusText,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.statusText = statusText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityDiscoverNewsBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityDiscoverNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discover_news, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityDiscoverNewsBinding bind(View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be turned into
    // the error message.
    int id;
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityDiscoverNewsBinding((LinearLayout) rootView,
          header,
          statusText,
          refreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
