/*
 * Binds item_road_book_route_note_image, a FrameLayout root with one required ImageView. A single
 * inflate builds the tree and attaches it to parent when asked. It then looks up the image and
 * either wraps both views or passes a missing-ID message to ExceptionThrower3.throwWithMessage.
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

public final class ItemRoadBookRouteNoteImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView image;

  public ItemRoadBookRouteNoteImageBinding(FrameLayout rootView,
      ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRoadBookRouteNoteImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives layout params here; the view is added only by the addView below.
    View rootView = inflater.inflate(R.layout.item_road_book_route_note_image, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image != null) {
      return new ItemRoadBookRouteNoteImageBinding((FrameLayout) rootView, image);
    }
    // Reached only when the image is null; the message carries the resource name, not the number.
    ExceptionThrower3.throwWithMessage("Missing required view with ID: "
        + rootView.getResources().getResourceName(R.id.image));
    return null;
  }
}
