/*
 * Wraps the activity_material_verification layout. Its root is a ConstraintLayout, and its screen
 * gets eight required children, among them a WebView and a SecondaryHeaderView. inflate builds the
 * tree and passes it to bind. bind looks up each child in field order and, on the first absent
 * one, builds a message from its resource name for ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_material_verification}.
 */
public final class ActivityMaterialVerificationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it with that type.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout bottomBar;
  public final LinearLayout checkStatusLayout;
  public final TextView checkStatusText;
  public final TextView tvAgainVerify;
  public final TextView tvPass;
  public final TextView tvPrint;
  /**
   * The type comes from the baselib ui.widget package. The layout must place that type, or a
   * subclass, at view_header, or bind throws ClassCastException.
   */
  public final SecondaryHeaderView viewHeader;
  /**
   * Bound to R.id.web_view. This class only finds the WebView and sets no settings or content on
   * it.
   */
  public final WebView webView;

  /**
   * Stores the views unchecked. Only bind verifies that each one exists.
   */
  public ActivityMaterialVerificationBinding(ConstraintLayout rootView, LinearLayout bottomBar, LinearLayout checkStatusLayout, TextView checkStatusText, TextView tvAgainVerify, TextView tvPass, TextView tvPrint, SecondaryHeaderView viewHeader, WebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.checkStatusLayout = checkStatusLayout;
    this.checkStatusText = checkStatusText;
    this.tvAgainVerify = tvAgainVerify;
    this.tvPass = tvPass;
    this.tvPrint = tvPrint;
    this.viewHeader = viewHeader;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMaterialVerificationBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityMaterialVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMaterialVerificationBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it identifies the absent child.
    int id;
    // A break jumps past the constructor call to the error path. The String missingId declared
    // below only shares the label's name.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check_status_layout;
      LinearLayout checkStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusLayout == null) {
        break missingId;
      }

      id = R.id.check_status_text;
      TextView checkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusText == null) {
        break missingId;
      }

      id = R.id.tv_again_verify;
      TextView tvAgainVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainVerify == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMaterialVerificationBinding((ConstraintLayout) rootView, bottomBar, checkStatusLayout, checkStatusText, tvAgainVerify, tvPass, tvPrint, viewHeader, webView);
    }
    // Example: if tv_print is absent, the first five lookups pass, id is R.id.tv_print, and the
    // message ends in id/tv_print.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally, in which case the caller receives null instead of a
    // binding.
    return null;
  }
}
