/*
 * Wraps an inflated activity_safety_detail tree in typed references to its header, web view and
 * error text. The inflate overloads inflate the layout and hand the root to bind, which finds each
 * child in turn and calls the constructor only when all three are present. Any missing view is
 * reported by the name of the first one absent.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_safety_detail layout: a FrameLayout root holding the views its screen reads,
 * all required.
 */
public final class ActivitySafetyDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SecondaryHeaderView viewHeader;

  public final WebView webView;

  public final TextView tvError;

  /**
   * The parameter order (rootView, tvError, viewHeader, webView) differs from both the field order
   * and the lookup order in bind. Any new caller must follow this signature, not the order of the
   * fields.
   */
  public ActivitySafetyDetailBinding(FrameLayout rootView,
      TextView tvError,
      SecondaryHeaderView viewHeader,
      WebView webView) {
    this.rootView = rootView;
    this.tvError = tvError;
    this.viewHeader = viewHeader;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySafetyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivitySafetyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safety_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivitySafetyDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run header, web view, then error text, so when several views are missing, only
      // the first in this sequence is named.
      id = R.id.view_header;
      SecondaryHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The arguments are reordered here to match the constructor, with tvError placed second.
      return new ActivitySafetyDetailBinding((FrameLayout) rootView, tvError, viewHeader, webView);
    }
    // getResourceName turns the saved int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
