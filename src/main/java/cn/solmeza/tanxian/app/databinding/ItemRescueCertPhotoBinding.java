/*
 * Wraps one inflated certificate photo cell and exposes its remove button and photo image. Both
 * inflate overloads pass the root to bind, which looks up the two children in order. If either is
 * absent, its resource name goes to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_rescue_cert_photo}.
 */
public final class ItemRescueCertPhotoBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind requires the root to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView removeButton;
  public final ImageView photoImage;

  /**
   * Both image parameters share a type, so swapping them compiles but binds each field to the
   * other view.
   */
  public ItemRescueCertPhotoBinding(ConstraintLayout rootView, ImageView removeButton, ImageView photoImage) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.photoImage = photoImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRescueCertPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRescueCertPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_rescue_cert_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemRescueCertPhotoBinding bind(View rootView) {
    // id keeps the last id looked up, so a break leaves it naming the missing child. If
    // cert_photo_image is absent, the message names that id.
    int id;
    missingId: {
      id = R.id.cert_remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.cert_photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new ItemRescueCertPhotoBinding((ConstraintLayout) rootView, removeButton, photoImage);
    }
    // This line runs only after a break, and turns the stored id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
