/*
 * Binds item_home_marker_image, a FrameLayout root holding one ImageView. inflate builds and
 * optionally attaches the root. bind then looks up the image and either returns the binding or
 * reports the missing ID through ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

public final class ItemHomeMarkerImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView image;

  public ItemHomeMarkerImageBinding(FrameLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeMarkerImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_marker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; a missing image is reported by its resource name.
   */
  public static ItemHomeMarkerImageBinding bind(View rootView) {
    int id = R.id.image;
    // findChildViewById searches the root's children and returns null when none carries
    // R.id.image.
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      return new ItemHomeMarkerImageBinding((FrameLayout) rootView, image);
    }
    // Reached only when image is null; the message carries the resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
