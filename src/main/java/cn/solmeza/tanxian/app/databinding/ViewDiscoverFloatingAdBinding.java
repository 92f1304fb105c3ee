/*
 * Binds the floating ad view: a FrameLayout root and two required ImageViews, built only through
 * inflate or bind because the constructor is private.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

/**
 * {@code R.layout.view_discover_floating_ad} 的视图绑定辅助类。
 */
public final class ViewDiscoverFloatingAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView adClose;

  public final ImageView adImage;

  private ViewDiscoverFloatingAdBinding(FrameLayout rootView, ImageView adClose, ImageView adImage) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImage = adImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDiscoverFloatingAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_discover_floating_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDiscoverFloatingAdBinding bind(View rootView) {
    // id is updated before each lookup, so if ad_close is found but ad_image is not, the message
    // names ad_image.
    int id = R.id.ad_close;
    ImageView adClose = ViewBindings.findChildViewById(rootView, id);
    if (adClose != null) {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage != null) {
        return new ViewDiscoverFloatingAdBinding((FrameLayout) rootView, adClose, adImage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown straight after the name lookup, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
