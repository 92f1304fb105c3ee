/*
 * Binds item_operation_records_image, whose root is an ImageView with no children, so there is no
 * ID lookup or missing-view path. inflate builds the view, optionally attaches it, and wraps it.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.app.R;

public final class ItemOperationRecordsImageBinding implements ViewBinding {
  public final ImageView rootView;

  public final ImageView image;

  public ItemOperationRecordsImageBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is the image itself, so both fields hold the same view.
   */
  public static ItemOperationRecordsImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_operation_records_image, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The cast assumes the layout's top element is an ImageView; any other type throws
    // ClassCastException.
    ImageView image = (ImageView) rootView;
    return new ItemOperationRecordsImageBinding(image, image);
  }
}
