/*
 * Wraps an inflated office-message row and exposes its icon, title, unread text and divider as
 * fields. Both inflate paths call bind, which looks up the four children in a fixed order and
 * casts the root to LinearLayout. The first child not found goes to ExceptionThrower3.fail by
 * resource name, and no binding results.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the item_office_message layout: a LinearLayout root holding the views its screen reads,
 * all required.
 */
public final class ItemOfficeMessageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView unread;

  /**
   * Typed as View, so any view type with the divider ID is accepted.
   */
  public final View divider;

  public ItemOfficeMessageBinding(LinearLayout rootView,
      ImageView icon,
      TextView title,
      TextView unread,
      View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.unread = unread;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemOfficeMessageBinding inflate(LayoutInflater inflater) {
    // No parent is given here, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemOfficeMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here so the returned view is the row itself, which bind casts.
    // Adding the row to the parent is done separately below.
    View root = inflater.inflate(R.layout.item_office_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemOfficeMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run icon, title, unread, divider. With both unread and divider missing, the message
      // names only unread.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The arguments follow the constructor's own order, matching the field order.
      return new ItemOfficeMessageBinding((LinearLayout) rootView, icon, title, unread, divider);
    }
    // The message carries the full package:id/name of the absent view, for example ending in
    // ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
