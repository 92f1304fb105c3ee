/*
 * Binds the verification-scan dialog, exposing the code, expiry and hint texts, the QR code image
 * and a close text view. inflate creates the tree and passes its root to bind. bind searches the
 * five children by ID in field order and builds the binding around the root cast to LinearLayout,
 * or reports the first ID it could not find.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.TextView;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_reporting_verification_scan}.
 */
public final class DialogReportingVerificationScanBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvCode;
  public final TextView tvExpireTime;
  public final TextView tvHint;
  public final ImageView ivQrcode;
  /**
   * The close control is held as a TextView, and bind looks it up under R.id.btn_close with that
   * type.
   */
  public final TextView btnClose;

  public DialogReportingVerificationScanBinding(LinearLayout rootView, TextView tvCode, TextView tvExpireTime, TextView tvHint, ImageView ivQrcode, TextView btnClose) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvExpireTime = tvExpireTime;
    this.tvHint = tvHint;
    this.ivQrcode = ivQrcode;
    this.btnClose = btnClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReportingVerificationScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReportingVerificationScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that it happens only when asked; the parent still
    // guides the layout parameters.
    View root = inflater.inflate(R.layout.dialog_reporting_verification_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogReportingVerificationScanBinding bind(View rootView) {
    int id;
    // A break from any failed lookup lands after this block with id still set to that lookup's ID.
    // For example, a missing tv_hint leaves id = R.id.tv_hint, and iv_qrcode and btn_close are
    // never searched.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogReportingVerificationScanBinding((LinearLayout) rootView, tvCode, tvExpireTime, tvHint, ivQrcode, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
