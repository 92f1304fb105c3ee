/*
 * Holds typed references to the views of the activity_discover_master layout, so its screen can
 * reach the header, status text, refresh layout and article list without repeated lookups. inflate
 * creates the view tree and hands its root to bind, and bind can also be called directly on a root
 * that already exists. bind checks the four children in a fixed order and builds the binding only
 * when every one is found. Otherwise it passes the first missing view's resource name to
 * ExceptionThrower3.fail. All fields are final and set once by the constructor.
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
 * Binds the activity_discover_master layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityDiscoverMasterBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the root to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView viewHeader;

  public final TextView statusText;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvArticle;

  public ActivityDiscoverMasterBinding(LinearLayout rootView,
      SecondaryHeaderView viewHeader,
      TextView statusText,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvArticle) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.statusText = statusText;
    this.refreshLayout = refreshLayout;
    this.rvArticle = rvArticle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityDiscoverMasterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityDiscoverMasterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_discover_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityDiscoverMasterBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view. The only exit
    // that builds a binding is the return at the block's end.
    missingId: {
      id = R.id.view_header;
      SecondaryHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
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

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      return new ActivityDiscoverMasterBinding((LinearLayout) rootView,
          viewHeader,
          statusText,
          refreshLayout,
          rvArticle);
    }
    // Example: if view_header is found and status_text is missing, id is R.id.status_text and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
