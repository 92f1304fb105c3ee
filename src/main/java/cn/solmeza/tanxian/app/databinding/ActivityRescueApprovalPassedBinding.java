/*
 * Gives typed access to the activity_rescue_approval_passed layout: a title container, five text
 * views and two LinearLayout rows, all under a LinearLayout root. Unlike the reporting bindings,
 * it has no SecondaryHeaderView field; the title area is a plain LinearLayout. An inflate overload
 * inflates the layout and passes the root to bind. bind looks up the eight children in declaration
 * order and passes them to the constructor.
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
 * View binding of {@code R.layout.activity_rescue_approval_passed}.
 */
public final class ActivityRescueApprovalPassedBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another top view type throws
   * ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, matching the lookup of R.id.title_root.
   */
  public final LinearLayout titleRoot;
  public final TextView tvName;
  public final TextView tvIdNo;
  public final TextView tvDate;
  public final TextView tvAgreement;
  public final TextView tvRescuerRuleSing;
  /**
   * llApp and llRecord are both LinearLayouts and sit next to each other in the constructor, so
   * swapping them would still compile.
   */
  public final LinearLayout llApp;
  public final LinearLayout llRecord;

  public ActivityRescueApprovalPassedBinding(LinearLayout rootView, LinearLayout titleRoot, TextView tvName, TextView tvIdNo, TextView tvDate, TextView tvAgreement, TextView tvRescuerRuleSing, LinearLayout llApp, LinearLayout llRecord) {
    this.rootView = rootView;
    this.titleRoot = titleRoot;
    this.tvName = tvName;
    this.tvIdNo = tvIdNo;
    this.tvDate = tvDate;
    this.tvAgreement = tvAgreement;
    this.tvRescuerRuleSing = tvRescuerRuleSing;
    this.llApp = llApp;
    this.llRecord = llRecord;
  }

  /**
   * Returns the root given to the constructor, narrowed to LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRescueApprovalPassedBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  public static ActivityRescueApprovalPassedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that LayoutInflater returns the layout root rather than parent; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rescue_approval_passed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityRescueApprovalPassedBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the first missing ID; for example, a
    // missing tv_date means tv_agreement and everything after it are never looked up.
    missingId: {
      id = R.id.title_root;
      LinearLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_rescuer_rule_sing;
      TextView tvRescuerRuleSing = ViewBindings.findChildViewById(rootView, id);
      if (tvRescuerRuleSing == null) {
        break missingId;
      }

      id = R.id.ll_app;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // Five TextView arguments in a row follow the lookup order; the compiler cannot catch two of
      // them being swapped.
      return new ActivityRescueApprovalPassedBinding((LinearLayout) rootView, titleRoot, tvName, tvIdNo, tvDate, tvAgreement, tvRescuerRuleSing, llApp, llRecord);
    }
    // The failed ID is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally; null then reaches the caller.
    return null;
  }
}
