/*
 * Wraps one inflated rescue task card and exposes twelve of its children as fields: nine text
 * views, one image and three linear layouts. Both inflate overloads end in bind, which looks up
 * each id in turn. It builds the binding only when all twelve are found. If one is missing, its
 * resource name goes to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_rescue_task}.
 */
public final class ItemRescueTaskBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, unlike most row bindings, and bind casts the inflated root to that
   * type.
   */
  public final FrameLayout rootView;

  public final TextView statusText;
  public final TextView bodyText;
  public final TextView markText;
  public final TextView peopleText;
  public final TextView phoneText;
  public final ImageView stateImage;
  public final TextView emergencyText;
  public final TextView dateText;
  /**
   * bodyRow, emergencyRow and memberNoRow are the layouts that enclose lines of the card. They are
   * bound as separate fields from the text views inside them.
   */
  public final LinearLayout bodyRow;
  public final LinearLayout emergencyRow;
  public final LinearLayout memberNoRow;
  public final TextView memberNoText;

  /**
   * There are twelve child parameters, and eight of them are TextViews. A positional mix-up among
   * them compiles without error, so callers must follow this order exactly.
   */
  public ItemRescueTaskBinding(FrameLayout rootView, TextView statusText, TextView bodyText, TextView markText, TextView peopleText, TextView phoneText, ImageView stateImage, TextView emergencyText, TextView dateText, LinearLayout bodyRow, LinearLayout emergencyRow, LinearLayout memberNoRow, TextView memberNoText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.bodyText = bodyText;
    this.markText = markText;
    this.peopleText = peopleText;
    this.phoneText = phoneText;
    this.stateImage = stateImage;
    this.emergencyText = emergencyText;
    this.dateText = dateText;
    this.bodyRow = bodyRow;
    this.emergencyRow = emergencyRow;
    this.memberNoRow = memberNoRow;
    this.memberNoText = memberNoText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemRescueTaskBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ItemRescueTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rescue_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemRescueTaskBinding bind(View rootView) {
    // Each step records its id before the lookup. After a break, id therefore names the first
    // child not found: if task_phone_text is missing, four lookups pass and id holds
    // R.id.task_phone_text.
    int id;
    missingId: {
      id = R.id.task_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.task_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.task_mark_text;
      TextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.task_people_text;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      id = R.id.task_phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.task_state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.task_emergency_text;
      TextView emergencyText = ViewBindings.findChildViewById(rootView, id);
      if (emergencyText == null) {
        break missingId;
      }

      id = R.id.task_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The three row layouts are checked after all text and image lookups. A missing text view is
      // therefore reported before a missing row.
      id = R.id.body_row;
      LinearLayout bodyRow = ViewBindings.findChildViewById(rootView, id);
      if (bodyRow == null) {
        break missingId;
      }

      id = R.id.emergency_row;
      LinearLayout emergencyRow = ViewBindings.findChildViewById(rootView, id);
      if (emergencyRow == null) {
        break missingId;
      }

      id = R.id.member_no_row;
      LinearLayout memberNoRow = ViewBindings.findChildViewById(rootView, id);
      if (memberNoRow == null) {
        break missingId;
      }

      id = R.id.member_no_text;
      TextView memberNoText = ViewBindings.findChildViewById(rootView, id);
      if (memberNoText == null) {
        break missingId;
      }

      // Built only once every lookup is non-null, so no field of a returned binding is null.
      return new ItemRescueTaskBinding((FrameLayout) rootView, statusText, bodyText, markText, peopleText, phoneText, stateImage, emergencyText, dateText, bodyRow, emergencyRow, memberNoRow, memberNoText);
    }
    // This line is reached only through a break, and turns the recorded id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
