/*
 * Gives typed access to the activity_reporting_protocol_details layout under a LinearLayout root:
 * a header, a title text, a WebView, a promise text, and an agree CheckBox with its own label. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the six children
 * in the same order as the fields are declared and passes them, with the root, to the constructor.
 * All fields are final and are set once.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_protocol_details}.
 */
public final class ActivityReportingProtocolDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final TextView tvItemTitle;
  public final WebView webView;
  public final TextView tvPromise;
  /**
   * The CheckBox and the TextView after it are separate views; the checked state lives only on
   * cbAgree.
   */
  public final CheckBox cbAgree;
  public final TextView tvAgree;

  public ActivityReportingProtocolDetailsBinding(LinearLayout rootView, SecondaryHeaderView headerView, TextView tvItemTitle, WebView webView, TextView tvPromise, CheckBox cbAgree, TextView tvAgree) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvItemTitle = tvItemTitle;
    this.webView = webView;
    this.tvPromise = tvPromise;
    this.cbAgree = cbAgree;
    this.tvAgree = tvAgree;
  }

  /**
   * Returns the constructor's root, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingProtocolDetailsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityReportingProtocolDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that LayoutInflater returns the layout root rather than parent, and
    // addView attaches it afterwards; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reporting_protocol_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingProtocolDetailsBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the first missing ID; for example, a
    // missing cb_agree stops bind before tv_agree is looked up.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tv_promise;
      TextView tvPromise = ViewBindings.findChildViewById(rootView, id);
      if (tvPromise == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; tvItemTitle, tvPromise and tvAgree
      // are all TextViews, so swapping two of them would still compile.
      return new ActivityReportingProtocolDetailsBinding((LinearLayout) rootView, headerView, tvItemTitle, webView, tvPromise, cbAgree, tvAgree);
    }
    // The failed numeric ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally; null then goes back to the caller.
    return null;
  }
}
