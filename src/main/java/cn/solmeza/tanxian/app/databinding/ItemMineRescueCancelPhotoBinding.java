/*
 * Holds typed references to a photo item's views: a FrameLayout root with an image and a delete
 * label. Either inflate overload builds the view tree and passes it to bind, which finds each
 * required child by ID before creating the holder.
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
 * View binding of {@code R.layout.item_mine_rescue_cancel_photo}.
 */
public final class ItemMineRescueCancelPhotoBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView img;
  public final TextView deleteImg;

  public ItemMineRescueCancelPhotoBinding(FrameLayout rootView, ImageView img, TextView deleteImg) {
    this.rootView = rootView;
    this.img = img;
    this.deleteImg = deleteImg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMineRescueCancelPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMineRescueCancelPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is
    // deferred. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_rescue_cancel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemMineRescueCancelPhotoBinding bind(View rootView) {
    int id;
    // id always holds the child being searched, so a break leaves behind the ID to report. For
    // example, if img is found but delete_img is not, the message names delete_img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.delete_img;
      TextView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemMineRescueCancelPhotoBinding((FrameLayout) rootView, img, deleteImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
