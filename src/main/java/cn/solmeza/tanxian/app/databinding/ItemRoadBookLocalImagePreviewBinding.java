/*
 * Holds a FrameLayout root and its image ImageView. Both are supplied through the constructor
 * without lookup or null checks, and getRoot returns the FrameLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemRoadBookLocalImagePreviewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView image;

  public ItemRoadBookLocalImagePreviewBinding(FrameLayout rootView,
      ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
