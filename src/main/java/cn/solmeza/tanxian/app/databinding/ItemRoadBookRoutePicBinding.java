/*
 * Binds item_road_book_route_pic, whose FrameLayout root holds one required iv_image ImageView.
 * inflate builds the view, adds it to parent when attachToParent is true, and then resolves the
 * image. On success it returns the binding; otherwise it passes the ID's resource name to
 * ExceptionThrower3.throwWithMessage.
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

import unnamed.ExceptionThrower3;

/**
 * FrameLayout root with a single ivImage child; both fields are final and set only here.
 */
public final class ItemRoadBookRoutePicBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView ivImage;

  public ItemRoadBookRoutePicBinding(FrameLayout rootView, ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRoadBookRoutePicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_road_book_route_pic, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Returns null when no child of the root carries R.id.iv_image.
    ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
    if (ivImage != null) {
      // The cast requires the layout root to be a FrameLayout.
      return new ItemRoadBookRoutePicBinding((FrameLayout) rootView, ivImage);
    }
    ExceptionThrower3.throwWithMessage("Missing required view with ID: "
        + rootView.getResources().getResourceName(R.id.iv_image));
    return null;
  }
}
