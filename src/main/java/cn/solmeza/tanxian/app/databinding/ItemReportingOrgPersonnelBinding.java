/*
 * Wraps one inflated personnel row and exposes twelve of its children as fields: text views, two
 * images and two linear layouts. Both inflate overloads end in bind, which checks each id in turn
 * and builds the binding only when every lookup succeeds. If one is missing, its resource name
 * goes to ExceptionThrower3.fail. Callers read the public fields directly after binding and do no
 * further lookups.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_reporting_org_personnel}.
 */
public final class ItemReportingOrgPersonnelBinding implements ViewBinding {
  /**
   * getRoot returns this as-is. bind casts the inflated root to ConstraintLayout, so a different
   * root type in the layout makes that cast throw.
   */
  public final ConstraintLayout rootView;

  public final TextView agreementCheck;
  public final ImageView iconView;
  public final TextView authCheck;
  public final LinearLayout entireLayout;
  public final TextView infoCheck;
  public final ImageView secondaryAction;
  public final LinearLayout partialLayout;
  /**
   * Filled from R.id.item_name_text, not from an id matching this field's name.
   */
  public final TextView indexText;
  public final TextView actionRowB;
  public final TextView actionRowA;
  public final TextView phoneText;
  public final TextView roleText;

  /**
   * The parameters must follow the field order. Ten of them share the types TextView or ImageView,
   * so swapping two of them still compiles but binds the wrong view.
   */
  public ItemReportingOrgPersonnelBinding(ConstraintLayout rootView, TextView agreementCheck, ImageView iconView, TextView authCheck, LinearLayout entireLayout, TextView infoCheck, ImageView secondaryAction, LinearLayout partialLayout, TextView indexText, TextView actionRowB, TextView actionRowA, TextView phoneText, TextView roleText) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.iconView = iconView;
    this.authCheck = authCheck;
    this.entireLayout = entireLayout;
    this.infoCheck = infoCheck;
    this.secondaryAction = secondaryAction;
    this.partialLayout = partialLayout;
    this.indexText = indexText;
    this.actionRowB = actionRowB;
    this.actionRowA = actionRowA;
    this.phoneText = phoneText;
    this.roleText = roleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReportingOrgPersonnelBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static ItemReportingOrgPersonnelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reporting_org_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemReportingOrgPersonnelBinding bind(View rootView) {
    // Each step sets id before its lookup, so a break leaves id naming the child that was not
    // found. If auth_check is absent, the first two lookups pass, the third breaks, and id equals
    // R.id.auth_check.
    int id;
    missingId: {
      id = R.id.agreement_check;
      TextView agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.personnel_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.auth_check;
      TextView authCheck = ViewBindings.findChildViewById(rootView, id);
      if (authCheck == null) {
        break missingId;
      }

      id = R.id.entire_layout;
      LinearLayout entireLayout = ViewBindings.findChildViewById(rootView, id);
      if (entireLayout == null) {
        break missingId;
      }

      id = R.id.info_check;
      TextView infoCheck = ViewBindings.findChildViewById(rootView, id);
      if (infoCheck == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      ImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.partial_layout;
      LinearLayout partialLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialLayout == null) {
        break missingId;
      }

      // This id fills indexText, so changing the layout id changes which view indexText refers to.
      id = R.id.item_name_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.action_row_b;
      TextView actionRowB = ViewBindings.findChildViewById(rootView, id);
      if (actionRowB == null) {
        break missingId;
      }

      id = R.id.action_row_a;
      TextView actionRowA = ViewBindings.findChildViewById(rootView, id);
      if (actionRowA == null) {
        break missingId;
      }

      id = R.id.personnel_phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.personnel_role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // Built only after all twelve lookups return non-null, so every field of a returned binding
      // holds a found view.
      return new ItemReportingOrgPersonnelBinding((ConstraintLayout) rootView, agreementCheck, iconView, authCheck, entireLayout, infoCheck, secondaryAction, partialLayout, indexText, actionRowB, actionRowA, phoneText, roleText);
    }
    // This line runs only after a break, and turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
