/*
 * Binds the plan verification layout, a LinearLayout root with twenty-seven required children. The
 * header comes first, then the remaining TextViews, ImageViews and LinearLayout containers. Both
 * inflate overloads inflate the layout and pass its root to bind. bind searches the children one
 * by one in field order inside a labeled block, and the first null breaks out with id naming that
 * child. Only when all are found does it build the binding, passing the views to the constructor
 * in the same order.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_plan_verification}.
 */
public final class ActivityPlanVerificationBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns this same instance.
   */
  public final LinearLayout rootView;

  /**
   * Every view field is final and set once by the constructor, so a binding always refers to the
   * views of one inflated layout.
   */
  public final SecondaryHeaderView headerView;
  public final LinearLayout llCheckComment;
  public final TextView tvCheckComment;
  public final TextView tvCode;
  public final TextView tvTitle;
  public final TextView tvInstitution;
  public final TextView tvArea;
  public final TextView tvRoute;
  public final TextView tvPurpose;
  public final TextView tvSafetyMeasures;
  public final LinearLayout llSafetyPlan;
  public final TextView tvSafetyPlan;
  public final TextView tvStartName;
  public final TextView tvEndName;
  public final TextView tvRegions;
  public final TextView tvMileage;
  public final TextView tvStartDate;
  public final TextView tvEndDate;
  public final TextView tvScheduling;
  public final TextView tvContactName;
  public final TextView tvContactPhone;
  public final ImageView ivEye;
  public final ImageView ivCall;
  public final LinearLayout llOperation;
  public final TextView tvMaterial;
  public final TextView tvOperation;
  public final TextView tvReject;

  /**
   * Twenty-seven view arguments follow field order exactly. Most are TextViews, so a reordering
   * still compiles but binds the wrong views.
   */
  public ActivityPlanVerificationBinding(LinearLayout rootView, SecondaryHeaderView headerView, LinearLayout llCheckComment, TextView tvCheckComment, TextView tvCode, TextView tvTitle, TextView tvInstitution, TextView tvArea, TextView tvRoute, TextView tvPurpose, TextView tvSafetyMeasures, LinearLayout llSafetyPlan, TextView tvSafetyPlan, TextView tvStartName, TextView tvEndName, TextView tvRegions, TextView tvMileage, TextView tvStartDate, TextView tvEndDate, TextView tvScheduling, TextView tvContactName, TextView tvContactPhone, ImageView ivEye, ImageView ivCall, LinearLayout llOperation, TextView tvMaterial, TextView tvOperation, TextView tvReject) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.llCheckComment = llCheckComment;
    this.tvCheckComment = tvCheckComment;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
    this.tvInstitution = tvInstitution;
    this.tvArea = tvArea;
    this.tvRoute = tvRoute;
    this.tvPurpose = tvPurpose;
    this.tvSafetyMeasures = tvSafetyMeasures;
    this.llSafetyPlan = llSafetyPlan;
    this.tvSafetyPlan = tvSafetyPlan;
    this.tvStartName = tvStartName;
    this.tvEndName = tvEndName;
    this.tvRegions = tvRegions;
    this.tvMileage = tvMileage;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.tvScheduling = tvScheduling;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.ivEye = ivEye;
    this.ivCall = ivCall;
    this.llOperation = llOperation;
    this.tvMaterial = tvMaterial;
    this.tvOperation = tvOperation;
    this.tvReject = tvReject;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlanVerificationBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent: the root is left unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityPlanVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; addView then
    // attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityPlanVerificationBinding bind(View rootView) {
    int id;
    // Each break leaves this block with id still set to the child just searched.
    missingId: {
      // The header is searched first, so a missing header is reported even if other children are
      // also absent.
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_check_comment;
      LinearLayout llCheckComment = ViewBindings.findChildViewById(rootView, id);
      if (llCheckComment == null) {
        break missingId;
      }

      id = R.id.tv_check_comment;
      TextView tvCheckComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckComment == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_plan_title; // not the header's own tv_title, which a search from the root finds first
      // The field keeps the name tvTitle although it is bound through R.id.tv_plan_title, so
      // callers reach it as tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_institution;
      TextView tvInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitution == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_safety_measures;
      TextView tvSafetyMeasures = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyMeasures == null) {
        break missingId;
      }

      // ll_safety_plan is checked before tv_safety_plan. For example, if tv_safety_plan is
      // missing, this lookup succeeds, the next fails, and id holds R.id.tv_safety_plan.
      id = R.id.ll_safety_plan;
      LinearLayout llSafetyPlan = ViewBindings.findChildViewById(rootView, id);
      if (llSafetyPlan == null) {
        break missingId;
      }

      id = R.id.tv_safety_plan;
      TextView tvSafetyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyPlan == null) {
        break missingId;
      }

      id = R.id.tv_start_name;
      TextView tvStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvStartName == null) {
        break missingId;
      }

      id = R.id.tv_end_name;
      TextView tvEndName = ViewBindings.findChildViewById(rootView, id);
      if (tvEndName == null) {
        break missingId;
      }

      id = R.id.tv_regions;
      TextView tvRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvRegions == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_scheduling;
      TextView tvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduling == null) {
        break missingId;
      }

      // Contact name and phone are looked up before the two ImageViews iv_eye and iv_call, so a
      // missing contact field is reported ahead of them.
      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // ll_operation is searched before the three action TextViews that follow, so its absence is
      // reported even if those are missing too.
      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the LinearLayout cast is checked
      // here, so a root of another type throws ClassCastException rather than a missing-view
      // message.
      return new ActivityPlanVerificationBinding((LinearLayout) rootView, headerView, llCheckComment, tvCheckComment, tvCode, tvTitle, tvInstitution, tvArea, tvRoute, tvPurpose, tvSafetyMeasures, llSafetyPlan, tvSafetyPlan, tvStartName, tvEndName, tvRegions, tvMileage, tvStartDate, tvEndDate, tvScheduling, tvContactName, tvContactPhone, ivEye, ivCall, llOperation, tvMaterial, tvOperation, tvReject);
    }
    // Resolves the failing id to a full name of the form package:id/tv_mileage. The String shares
    // the label's name, which Java allows because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally.
    return null;
  }
}
