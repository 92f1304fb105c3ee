/*
 * Gives typed access to the two children of the activity_reporting_guidance_opinions layout, a
 * SecondaryHeaderView and a WebView, under a LinearLayout root. An inflate overload inflates the
 * layout and passes its root to bind. bind looks up the header before the web view and passes
 * both, with the root, to the constructor.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_guidance_opinions}.
 */
public final class ActivityReportingGuidanceOpinionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top view is of another type throws
   * ClassCastException there.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final WebView webView;

  public ActivityReportingGuidanceOpinionsBinding(LinearLayout rootView, SecondaryHeaderView headerView, WebView webView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingGuidanceOpinionsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityReportingGuidanceOpinionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so that LayoutInflater returns the inflated root
    // instead of parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reporting_guidance_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingGuidanceOpinionsBinding bind(View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break leaves it naming the missing
    // view; if the header is absent, the web view is never looked up.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityReportingGuidanceOpinionsBinding((LinearLayout) rootView, headerView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns; the caller then gets null.
    return null;
  }
}
