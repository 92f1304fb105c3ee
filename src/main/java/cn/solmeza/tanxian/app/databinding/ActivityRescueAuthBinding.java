/*
 * Gives typed access to the activity_rescue_auth layout, a SecondaryHeaderView and a WebView under
 * a ConstraintLayout root. An inflate overload inflates the layout and passes the root to bind.
 * bind looks up the header first and then the web view, and builds the binding from both and the
 * root.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_rescue_auth}.
 */
public final class ActivityRescueAuthBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top view is of any other type
   * throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final SecondaryHeaderView header;
  public final WebView webView;

  public ActivityRescueAuthBinding(ConstraintLayout rootView, SecondaryHeaderView header, WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.webView = webView;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRescueAuthBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityRescueAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the call returns the layout root and not parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rescue_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityRescueAuthBinding bind(View rootView) {
    int id;
    // A break leaves id at the ID that failed; if the header is missing, the web view is not
    // looked up.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityRescueAuthBinding((ConstraintLayout) rootView, header, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns; the caller then gets null.
    return null;
  }
}
