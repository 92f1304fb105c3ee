/*
 * Pairs a FrameLayout root with its ivBanner ImageView. Both come in through the constructor with
 * no lookup or null check, and getRoot returns the FrameLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMineBannerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView ivBanner;

  public ItemMineBannerBinding(FrameLayout rootView, ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
