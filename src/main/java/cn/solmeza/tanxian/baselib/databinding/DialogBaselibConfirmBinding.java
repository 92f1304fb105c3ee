/*
 * Binds the confirm dialog's layout to typed fields: title, message, cancel, a divider and
 * confirm. bind() checks the five children by id in that order and returns a binding only when all
 * exist. The dialog code can therefore use each field without null checks.
 */
package cn.solmeza.tanxian.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.baselib.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_baselib_confirm}: the confirm dialog: title, message, cancel and confirm buttons with a divider between them.
 */
public final class DialogBaselibConfirmBinding implements ViewBinding {
  /**
   * Cast from the inflated root, so the layout root must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView tvTitle;
  public final TextView tvMessage;
  public final TextView tvCancel;
  /**
   * Typed as a plain View, so a view of any type with this id is accepted.
   */
  public final View divider;
  public final TextView tvConfirm;

  private DialogBaselibConfirmBinding(LinearLayout rootView, TextView tvTitle, TextView tvMessage, TextView tvCancel, View divider, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvCancel = tvCancel;
    this.divider = divider;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBaselibConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBaselibConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_baselib_confirm, parent, false);
    // attachToParent true with a null parent fails here. inflate is told not to attach, so bind()
    // gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogBaselibConfirmBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view that was missing.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because divider is kept as a View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogBaselibConfirmBinding((LinearLayout) rootView, tvTitle, tvMessage, tvCancel, divider, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, of the form package:id/entry.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns.
    return null;
  }
}
