/*
 * Wraps one inflated review photo cell and exposes its delete button and photo image. Both inflate
 * overloads pass the root to bind. bind finds the two children in order, or passes the first
 * missing id's resource name to ExceptionThrower3.fail.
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
 * View binding of {@code R.layout.item_review_reporting_photo}.
 */
public final class ItemReviewReportingPhotoBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind requires the cell's root to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView deleteButton;
  public final ImageView photoImage;

  /**
   * The two image parameters share a type, so their order must match the field order or the fields
   * bind to the wrong views.
   */
  public ItemReviewReportingPhotoBinding(ConstraintLayout rootView, ImageView deleteButton, ImageView photoImage) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.photoImage = photoImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReviewReportingPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReviewReportingPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_reporting_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemReviewReportingPhotoBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the absent child. If
    // review_delete_button is missing, the second lookup never runs.
    int id;
    missingId: {
      id = R.id.review_delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.review_photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new ItemReviewReportingPhotoBinding((ConstraintLayout) rootView, deleteButton, photoImage);
    }
    // This line runs only after a break, and converts the stored id to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
