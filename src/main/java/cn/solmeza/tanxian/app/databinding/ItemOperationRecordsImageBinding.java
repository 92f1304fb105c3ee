package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Root and image are both ImageViews, kept as separate final fields set only in the constructor.
 */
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
}
