/*
 * Gives typed access to the activity_rescue_review_status layout under a ConstraintLayout root.
 * bind requires sixteen children to exist but keeps only eight: the action text, the customer
 * service container, the review icon, the description and state texts, the back container, the
 * reject reason container and the audit opinion text. The other eight, including the Toolbar, are
 * checked for presence and then dropped, so code that needs them has to find them again through
 * getRoot(). An inflate overload inflates the layout and passes its root to bind.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_rescue_review_status}.
 */
public final class ActivityRescueReviewStatusBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Several field names differ from their IDs: tvAction comes from R.id.tv_review_action, ivIcon
   * from R.id.iv_review_icon, and layoutBack from R.id.layout_review_back.
   */
  public final TextView tvAction;
  public final ConstraintLayout layoutCustomerService;
  public final ImageView ivIcon;
  public final TextView tvDescription;
  public final TextView tvState;
  public final RelativeLayout layoutBack;
  public final ConstraintLayout layoutRejectReason;
  public final TextView tvAuditOpinion;

  public ActivityRescueReviewStatusBinding(ConstraintLayout rootView, TextView tvAction, ConstraintLayout layoutCustomerService, ImageView ivIcon, TextView tvDescription, TextView tvState, RelativeLayout layoutBack, ConstraintLayout layoutRejectReason, TextView tvAuditOpinion) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.layoutCustomerService = layoutCustomerService;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvState = tvState;
    this.layoutBack = layoutBack;
    this.layoutRejectReason = layoutRejectReason;
    this.tvAuditOpinion = tvAuditOpinion;
  }

  /**
   * Returns the root passed in, narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRescueReviewStatusBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityRescueReviewStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that LayoutInflater returns the layout root rather than parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rescue_review_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityRescueReviewStatusBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the first missing ID, whether or not
    // that view would have been kept.
    missingId: {
      id = R.id.tv_review_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      ConstraintLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      // This lookup and the two after it check the customer service icon, title and description
      // only; a missing one fails bind, but none is stored.
      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_customer_service_title;
      TextView tvCustomerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_service_desc;
      TextView tvCustomerServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceDesc == null) {
        break missingId;
      }

      id = R.id.iv_review_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Presence-only as well, between the icon and the description, which are both kept.
      id = R.id.tv_review_tip;
      TextView tvReviewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTip == null) {
        break missingId;
      }

      id = R.id.tv_review_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_review_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Requires the androidx.appcompat Toolbar class; findChildViewById is generic, so a view of
      // another class under this ID throws ClassCastException at this assignment instead of
      // breaking out.
      id = R.id.review_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_review_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // The toolbar title, the review content container and the reject reason label are also
      // checked only and then dropped.
      id = R.id.tv_review_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_review_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_reject_reason;
      ConstraintLayout layoutRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason_label;
      TextView tvRejectReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_audit_opinion;
      TextView tvAuditOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditOpinion == null) {
        break missingId;
      }

      // Only the eight kept views are passed, in lookup order; tvDescription and tvState are
      // adjacent TextViews, so swapping them would still compile.
      return new ActivityRescueReviewStatusBinding((ConstraintLayout) rootView, tvAction, layoutCustomerService, ivIcon, tvDescription, tvState, layoutBack, layoutRejectReason, tvAuditOpinion);
    }
    // The failed ID is turned into its package:type/entry name; for example, a missing
    // review_toolbar is reported under :id/review_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally; the caller then gets null.
    return null;
  }
}
