/*
 * Wraps the activity_login layout and gives its screen eight required child views as final fields,
 * next to the LinearLayout root. Both inflate overloads end in bind. bind looks up the children in
 * a fixed order. On the first one that is absent, it builds a message from that view's resource
 * name and calls ExceptionThrower3.fail. Every field comes from the one root that bind received,
 * so the fields belong to that view tree.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_login layout: a LinearLayout root holding the views its screen reads, all
 * required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot hands it out as a plain View.
   */
  public final LinearLayout rootView;

  /**
   * Bound to R.id.iv_back. It is declared a TextView, so the layout must put a TextView or a
   * subclass at that id, or the assignment in bind throws ClassCastException.
   */
  public final TextView ivBack;

  public final EditText etPhone;

  public final EditText etCode;

  public final TextView tvSendCode;

  public final EditText etAuthCode;

  public final TextView tvLogin;

  public final CheckBox cbAgreement;

  public final TextView tvAgreement;

  /**
   * Stores the views without checking them. Only bind guarantees they are non-null, so a direct
   * caller must pass real views.
   */
  public ActivityLoginBinding(LinearLayout rootView,
      TextView ivBack,
      EditText etPhone,
      EditText etCode,
      TextView tvSendCode,
      EditText etAuthCode,
      TextView tvLogin,
      CheckBox cbAgreement,
      TextView tvAgreement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.etAuthCode = etAuthCode;
    this.tvLogin = tvLogin;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below is the only
    // attach point. With attachToParent true and a null parent, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityLoginBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // came back null.
    int id;
    // Each break leaves this labeled block and falls to the error path. The String missingId
    // declared below shares the label's name; Java keeps labels in a separate namespace, so the
    // two do not clash.
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView,
          ivBack,
          etPhone,
          etCode,
          tvSendCode,
          etAuthCode,
          tvLogin,
          cbAgreement,
          tvAgreement);
    }
    // getResourceName gives the package:type/entry form. For example, when etPhone is absent the
    // message ends in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
