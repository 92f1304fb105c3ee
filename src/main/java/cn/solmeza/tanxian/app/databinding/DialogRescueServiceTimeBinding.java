/*
 * Binds the rescue service-time dialog: a close text view, a chips container, a team-up text, a
 * phone field with its counter and a submit text. inflate builds the tree and passes its root to
 * bind. bind finds the six children in that order and builds the binding with the root cast to
 * LinearLayout, or reports the first missing ID.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_rescue_service_time}.
 */
public final class DialogRescueServiceTimeBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Held as a TextView and found under R.id.iv_close with that type.
   */
  public final TextView ivClose;
  /**
   * Only the container itself is bound; this class keeps no fields for views placed inside it.
   */
  public final LinearLayout llChipsContainer;
  public final TextView btnTeamUp;
  public final EditText etPhone;
  public final TextView tvPhoneCount;
  public final TextView tvSubmit;

  public DialogRescueServiceTimeBinding(LinearLayout rootView, TextView ivClose, LinearLayout llChipsContainer, TextView btnTeamUp, EditText etPhone, TextView tvPhoneCount, TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llChipsContainer = llChipsContainer;
    this.btnTeamUp = btnTeamUp;
    this.etPhone = etPhone;
    this.tvPhoneCount = tvPhoneCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRescueServiceTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRescueServiceTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to the parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rescue_service_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueServiceTimeBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks here with id still naming it. For example, a missing et_phone is
    // reported as et_phone, and tv_phone_count and tv_submit are never searched.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_chips_container;
      LinearLayout llChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChipsContainer == null) {
        break missingId;
      }

      id = R.id.btn_team_up;
      TextView btnTeamUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTeamUp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_count;
      TextView tvPhoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed; the cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new DialogRescueServiceTimeBinding((LinearLayout) rootView, ivClose, llChipsContainer, btnTeamUp, etPhone, tvPhoneCount, tvSubmit);
    }
    // Converts the failing ID to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
