/*
 * Wraps one inflated agreement row and exposes its status and title text views. Both inflate
 * overloads end in bind, which checks four children. Two of them are checked only for presence and
 * are not kept. The binding is built only when all four are found; otherwise the first missing
 * id's resource name goes to ExceptionThrower3.fail.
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
 * View binding of {@code R.layout.item_rescuer_agreement}.
 */
public final class ItemRescuerAgreementBinding implements ViewBinding {
  /**
   * getRoot returns this, and the cast in bind requires the row's root to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final TextView statusText;
  public final TextView titleText;

  public ItemRescuerAgreementBinding(ConstraintLayout rootView, TextView statusText, TextView titleText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRescuerAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRescuerAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the root. The addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_rescuer_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemRescuerAgreementBinding bind(View rootView) {
    // After a break, id names the lookup that failed, which the message below reports.
    int id;
    missingId: {
      // The icon and arrow images must be present for binding to succeed, but neither is stored in
      // a field.
      id = R.id.iv_agreement_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_agreement_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // statusText is filled from R.id.tag_text, an id that does not match the field's name.
      id = R.id.tag_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.agreement_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Receives only the two stored text views, after all four lookups have passed.
      return new ItemRescuerAgreementBinding((ConstraintLayout) rootView, statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
