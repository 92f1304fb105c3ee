/*
 * Wraps one inflated vehicle list row and exposes an action image and three text views. Both
 * inflate overloads end in bind, which checks five ids in order. It builds the binding only when
 * all five are present. If one is missing, its resource name goes to ExceptionThrower3.fail.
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
 * View binding of {@code R.layout.item_reporting_vehicle_list}.
 */
public final class ItemReportingVehicleListBinding implements ViewBinding {
  /**
   * getRoot returns this, and the cast in bind requires the row's root to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView actionView;
  public final TextView specsText;
  public final TextView plateText;
  public final TextView tagText;

  public ItemReportingVehicleListBinding(ConstraintLayout rootView, ImageView actionView, TextView specsText, TextView plateText, TextView tagText) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.specsText = specsText;
    this.plateText = plateText;
    this.tagText = tagText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReportingVehicleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReportingVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it. The addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.item_reporting_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemReportingVehicleListBinding bind(View rootView) {
    // After a break, id still names the lookup that returned null, and the message below uses it.
    int id;
    missingId: {
      // personnel_icon must exist for binding to succeed, but the view found is not stored and
      // gets no field.
      id = R.id.personnel_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.action_view;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.personnel_specs_text;
      TextView specsText = ViewBindings.findChildViewById(rootView, id);
      if (specsText == null) {
        break missingId;
      }

      // plateText comes from R.id.item_name_text, which does not match the field's name.
      id = R.id.item_name_text;
      TextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The constructor receives only the four stored children, in field order, after all five
      // lookups have passed.
      return new ItemReportingVehicleListBinding((ConstraintLayout) rootView, actionView, specsText, plateText, tagText);
    }
    // This line is reached only by a break out of the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
