package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and its image child; both fields are final and set only here.
 */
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
}
