/*
 * Holds typed references to one person-verification row: a LinearLayout root with name, role,
 * status, time and action text views. inflate creates the tree and calls bind, which looks up the
 * five children in order and builds the holder only when every one is found.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_person_verification}.
 */
public final class ItemPersonVerificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView nameText;
  public final TextView roleText;
  public final TextView statusText;
  public final TextView timeText;
  public final TextView action;

  public ItemPersonVerificationBinding(LinearLayout rootView, TextView nameText, TextView roleText, TextView statusText, TextView timeText, TextView action) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.action = action;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPersonVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPersonVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemPersonVerificationBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent child. For example, if
    // name_text, role_text and status_text are found but time_text is not, time_text is reported.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemPersonVerificationBinding((LinearLayout) rootView, nameText, roleText, statusText, timeText, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // null reaches callers only if fail returns normally.
    return null;
  }
}
