/*
 * Binds an inflated item_view_only_car tree, whose root is a ConstraintLayout, to four typed
 * fields. bind looks up four required ids inside a labeled block and leaves the block at the first
 * null, so the shared id variable then names the missing child. When all four are found, bind
 * returns from inside the block.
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
 * View binding of {@code R.layout.item_view_only_car}.
 */
public final class ItemViewOnlyCarBinding implements ViewBinding {
  /**
   * Public and final, so callers can read the root directly as well as through getRoot.
   */
  public final ConstraintLayout rootView;

  /**
   * The field names differ from the ids they are bound from: action comes from personnel_icon,
   * detail from personnel_specs_text, plate from item_name_text and badge from tag_text.
   */
  public final ImageView action;
  public final TextView detail;
  public final TextView plate;
  public final TextView badge;

  public ItemViewOnlyCarBinding(ConstraintLayout rootView, ImageView action, TextView detail, TextView plate, TextView badge) {
    this.rootView = rootView;
    this.action = action;
    this.detail = detail;
    this.plate = plate;
    this.badge = badge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewOnlyCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false returns the item root rather than parent, while layout params still come from
   * parent. Attaching needs a non-null parent.
   */
  public static ItemViewOnlyCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_only_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemViewOnlyCarBinding bind(View rootView) {
    int id;
    // break missingId jumps straight to the failure path after the block. The label and the String
    // declared after the block share a name without clashing, because Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.personnel_icon;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.personnel_specs_text;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemViewOnlyCarBinding((ConstraintLayout) rootView, action, detail, plate, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns. bind then returns null instead of a binding.
    return null;
  }
}
