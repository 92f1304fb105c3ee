/*
 * Wraps an inflated safety-class row and exposes its image, title and time views as fields.
 * inflate inflates the row unattached, adds it to the parent only on request, and then calls bind.
 * bind checks each child in order and casts the root to ConstraintLayout. The first missing child
 * is passed by resource name to ExceptionThrower3.fail in place of a binding.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the item_safety_class_list layout: a ConstraintLayout root holding the views its screen
 * reads, all required.
 */
public final class ItemSafetyClassListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView time;

  /**
   * Time precedes title in the parameters, unlike the fields. bind passes image, time, title to
   * match.
   */
  public ItemSafetyClassListBinding(ConstraintLayout rootView,
      ImageView image,
      TextView time,
      TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSafetyClassListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemSafetyClassListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching keeps the row as the returned view, which is the view bind searches.
    View root = inflater.inflate(R.layout.item_safety_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemSafetyClassListBinding bind(View rootView) {
    int id;
    missingId: {
      // The image ID is layout-specific, while title and time use shorter IDs. The checks run
      // image, then title, then time.
      id = R.id.safety_class_list_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemSafetyClassListBinding((ConstraintLayout) rootView, image, time, title);
    }
    // id holds whichever lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
