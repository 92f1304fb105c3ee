/*
 * Holds typed references to the two required views of the activity_reporting_authentication
 * layout: a SecondaryHeaderView and a WebView. inflate builds the tree and passes the root to
 * bind, which looks both up in order and builds the binding. A missing one is reported through
 * ExceptionThrower3.fail by resource name.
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
 * View binding of {@code R.layout.activity_reporting_authentication}.
 */
public final class ActivityReportingAuthenticationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView b;
  public final WebView c;

  /**
   * Stores both views unchecked; only bind ensures they are non-null.
   */
  public ActivityReportingAuthenticationBinding(LinearLayout rootView, SecondaryHeaderView b, WebView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingAuthenticationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent before bind runs, and attachToParent true needs a non-null
   * parent.
   */
  public static ActivityReportingAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporting_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingAuthenticationBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so if only the second lookup fails, the message names that
    // view rather than the first.
    missingId: {
      id = R.id.b;
      SecondaryHeaderView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      WebView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityReportingAuthenticationBinding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
