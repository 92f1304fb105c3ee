/*
 * Turns the dialog_splash_privacy_agreement layout into a set of typed view references. inflate
 * builds the tree without letting the inflater attach it, adds it to a parent itself when asked,
 * and then passes the root to bind. bind finds the five required children by id under that root
 * and builds the binding. When one is absent, the resource name of the first missing id goes to
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the dialog_splash_privacy_agreement layout: a LinearLayout root holding the views its
 * screen reads, all required.
 */
public final class DialogSplashPrivacyAgreementBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvAgreement;

  public final TextView tvPolicy;

  public final AppCompatCheckBox checkBox;

  public final TextView btnDisagree;

  public final TextView btnAgree;

  /**
   * Parameters come in a different order from the field declarations. Four of the five children
   * are TextViews, so swapping btnAgree, tvAgreement, btnDisagree or tvPolicy at a call site still
   * compiles and silently binds the wrong views.
   */
  public DialogSplashPrivacyAgreementBinding(LinearLayout rootView,
      AppCompatCheckBox checkBox,
      TextView btnAgree,
      TextView tvAgreement,
      TextView btnDisagree,
      TextView tvPolicy) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.btnAgree = btnAgree;
    this.tvAgreement = tvAgreement;
    this.btnDisagree = btnDisagree;
    this.tvPolicy = tvPolicy;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogSplashPrivacyAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static DialogSplashPrivacyAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true,
    // LayoutInflater.inflate would return parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.dialog_splash_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static DialogSplashPrivacyAgreementBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. With
      // tv_agreement present and tv_policy absent, the message names tv_policy.
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      return new DialogSplashPrivacyAgreementBinding((LinearLayout) rootView,
          checkBox,
          btnAgree,
          tvAgreement,
          btnDisagree,
          tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
