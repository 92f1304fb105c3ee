/*
 * Wraps one inflated list-dialog row and keeps typed references to its root and three children, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind looks the
 * children up by id in a fixed order and builds the binding only when all three are present. The
 * one-argument form inflates with no parent and attaches nothing.
 */
package cn.solmeza.tanxian.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.baselib.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_baselib_dialog_list_select}: one row of the list dialogs: title, an optional button and a selection mark.
 */
public final class ItemBaselibDialogListSelectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView titleView;
  public final TextView buttonView;
  public final ImageView markView;

  private ItemBaselibDialogListSelectBinding(LinearLayout rootView, TextView titleView, TextView buttonView, ImageView markView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.buttonView = buttonView;
    this.markView = markView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBaselibDialogListSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBaselibDialogListSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards still lets a non-null
    // parent supply layout params. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_baselib_dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemBaselibDialogListSelectBinding bind(View rootView) {
    // id holds the id of the latest lookup, so after a break it names the child that was missing.
    // For example, if title_view is found and button_view is not, the message names button_view.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.button_view;
      TextView buttonView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.mark_view;
      ImageView markView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since this cast fails with ClassCastException otherwise.
      return new ItemBaselibDialogListSelectBinding((LinearLayout) rootView, titleView, buttonView, markView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
