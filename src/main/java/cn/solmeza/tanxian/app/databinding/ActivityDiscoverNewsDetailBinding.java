/*
 * Wraps an inflated activity_discover_news_detail tree in typed references to its header, status
 * text and web view. Both inflate overloads inflate the layout and pass the new root to bind,
 * which finds the three children in order and builds the binding only when each one is present.
 * The fields are final and set only by the constructor.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_discover_news_detail layout: a LinearLayout root holding the views its
 * screen reads, all required.
 */
public final class ActivityDiscoverNewsDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;

  public final TextView statusText;

  public final WebView webView;

  public ActivityDiscoverNewsDetailBinding(LinearLayout rootView,
      SecondaryHeaderView header,
      TextView statusText,
      WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.statusText = statusText;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityDiscoverNewsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityDiscoverNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root, because
    // LayoutInflater returns the parent instead when it attaches. The separate addView then
    // attaches the view without changing what bind receives.
    View root = inflater.inflate(R.layout.activity_discover_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityDiscoverNewsDetailBinding bind(View rootView) {
    int id;
    // id is assigned just before each lookup, so after a break it still holds the id that was not
    // found. For example, a missing status_text stops the search before web_view, and status_text
    // is the name reported.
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; a root of any other type
      // throws ClassCastException here.
      return new ActivityDiscoverNewsDetailBinding((LinearLayout) rootView,
          header,
          statusText,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
