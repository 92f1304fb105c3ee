/*
 * Binds the rescue certificate dialog: a close image, the certificate image and a save text view.
 * inflate builds the tree and hands its root to bind. bind finds the three children in order and
 * builds the binding around the root cast to LinearLayout, or reports the first missing ID.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_rescue_certificate}.
 */
public final class DialogRescueCertificateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivCertificateClose;
  public final ImageView ivCertificateImage;
  public final TextView tvCertificateSave;

  public DialogRescueCertificateBinding(LinearLayout rootView, ImageView ivCertificateClose, ImageView ivCertificateImage, TextView tvCertificateSave) {
    this.rootView = rootView;
    this.ivCertificateClose = ivCertificateClose;
    this.ivCertificateImage = ivCertificateImage;
    this.tvCertificateSave = tvCertificateSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRescueCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent, if given, still sets the layout
    // parameters. Attaching follows only when asked.
    View root = inflater.inflate(R.layout.dialog_rescue_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueCertificateBinding bind(View rootView) {
    int id;
    // A failed lookup breaks here with id still naming that child. For example, a missing
    // iv_certificate_image is reported even if tv_certificate_save is also absent, because the
    // latter is never searched.
    missingId: {
      id = R.id.iv_certificate_close;
      ImageView ivCertificateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateClose == null) {
        break missingId;
      }

      id = R.id.iv_certificate_image;
      ImageView ivCertificateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateImage == null) {
        break missingId;
      }

      id = R.id.tv_certificate_save;
      TextView tvCertificateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogRescueCertificateBinding((LinearLayout) rootView, ivCertificateClose, ivCertificateImage, tvCertificateSave);
    }
    // Turns the failing ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
