/*
 * Binds the rescue agreement dialog. Its root is a ConstraintLayout holding a title, a subtitle, a
 * divider, a WebView, an agree text and a close image. inflate builds the tree and hands its root
 * to bind. bind checks the six children in a fixed order and constructs the binding only when all
 * of them are present.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_rescue_agreement}.
 */
public final class DialogRescueAgreementBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView agreeButton;
  public final ImageView closeButton;
  public final TextView subtitle;
  public final TextView title;
  /**
   * Declared as a plain View, so a view of any type under R.id.rescue_agreement_divider satisfies
   * the lookup.
   */
  public final View divider;
  /**
   * Unlike the other children, this one is found under R.id.web_view rather than an ID with the
   * rescue_agreement_ prefix.
   */
  public final WebView webView;

  public DialogRescueAgreementBinding(ConstraintLayout rootView, TextView agreeButton, ImageView closeButton, TextView subtitle, TextView title, View divider, WebView webView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRescueAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRescueAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next step adds the root to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rescue_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueAgreementBinding bind(View rootView) {
    int id;
    // Each null result breaks here with id naming that child, so the order below decides which ID
    // is reported when several are absent. For example, if both the close image and web_view are
    // missing, rescue_agreement_close is reported.
    missingId: {
      id = R.id.rescue_agreement_agree;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.rescue_agreement_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rescue_agreement_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.rescue_agreement_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rescue_agreement_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRescueAgreementBinding((ConstraintLayout) rootView, agreeButton, closeButton, subtitle, title, divider, webView);
    }
    // Converts the failing ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
