/*
 * Gives typed access to the activity_reporting_image_preview layout, whose FrameLayout root holds
 * an ImageView and a TextView. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the image first and the text view second, then builds the binding from both and
 * the root.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_image_preview}.
 */
public final class ActivityReportingImagePreviewBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a FrameLayout; bind
   * casts to it, so any other root type throws ClassCastException.
   */
  public final FrameLayout rootView;

  public final ImageView ivPhoto;
  /**
   * Typed as TextView, which is the type bind requests under R.id.iv_back, so only TextView
   * methods apply to it.
   */
  public final TextView ivBack;

  public ActivityReportingImagePreviewBinding(FrameLayout rootView, ImageView ivPhoto, TextView ivBack) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivBack = ivBack;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingImagePreviewBinding inflate(LayoutInflater inflater) {
    // A null parent means no attach and no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityReportingImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the returned view is the layout root and not parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reporting_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingImagePreviewBinding bind(View rootView) {
    int id;
    // A break leaves id at the ID that failed, for example R.id.iv_back when the photo is found
    // but the text view is not.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityReportingImagePreviewBinding((FrameLayout) rootView, ivPhoto, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally, in which case null is returned.
    return null;
  }
}
