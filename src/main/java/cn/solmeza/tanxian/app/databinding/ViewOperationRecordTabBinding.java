/*
 * Binds an already inflated view to a LinearLayout root with a text TextView and a divider View.
 * bind inflates nothing. It resolves text and then divider, and either builds the binding or
 * reports the first missing ID.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

public final class ViewOperationRecordTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView text;

  public final View divider;

  public ViewOperationRecordTabBinding(LinearLayout rootView, TextView text,
      View divider) {
    this.rootView = rootView;
    this.text = text;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewOperationRecordTabBinding bind(View rootView) {
    // Resolves each required child; on the first missing one, reports its resource name.
    int id;
    // If text resolves but divider does not, id holds R.id.divider when the block is left, and the
    // message names it.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is taken as a plain View, so a view of any type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ViewOperationRecordTabBinding((LinearLayout) rootView, text, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
