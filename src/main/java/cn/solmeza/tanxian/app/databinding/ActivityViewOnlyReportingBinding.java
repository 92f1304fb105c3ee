/*
 * Binds the activity_view_only_reporting layout to typed fields: a header, then four tabs, each
 * made of a LinearLayout, an ImageView icon and a TextView label. The inflate overloads build the
 * tree and defer to bind. bind must find every listed child, in a fixed order, before it
 * constructs the binding around the LinearLayout root. A failed lookup leaves its ID in id, and
 * the code after the labelled block turns it into a resource name for ExceptionThrower3.fail.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_view_only_reporting}.
 */
public final class ActivityViewOnlyReportingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView ssHeader;
  /**
   * Tab fields come in triples of container, icon and label, in plan, vehicle, org, material
   * order. This matches both the constructor parameters and bind's lookup order.
   */
  public final LinearLayout llTabPlan;
  public final ImageView ivTabPlanIcon;
  public final TextView tvTabPlanText;
  public final LinearLayout llTabVehicle;
  public final ImageView ivTabVehicleIcon;
  public final TextView tvTabVehicleText;
  public final LinearLayout llTabOrg;
  public final ImageView ivTabOrgIcon;
  public final TextView tvTabOrgText;
  public final LinearLayout llTabMaterial;
  public final ImageView ivTabMaterialIcon;
  public final TextView tvTabMaterialText;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ImageView
   * arguments compiles but binds the wrong views.
   */
  public ActivityViewOnlyReportingBinding(LinearLayout rootView, SecondaryHeaderView ssHeader, LinearLayout llTabPlan, ImageView ivTabPlanIcon, TextView tvTabPlanText, LinearLayout llTabVehicle, ImageView ivTabVehicleIcon, TextView tvTabVehicleText, LinearLayout llTabOrg, ImageView ivTabOrgIcon, TextView tvTabOrgText, LinearLayout llTabMaterial, ImageView ivTabMaterialIcon, TextView tvTabMaterialText) {
    this.rootView = rootView;
    this.ssHeader = ssHeader;
    this.llTabPlan = llTabPlan;
    this.ivTabPlanIcon = ivTabPlanIcon;
    this.tvTabPlanText = tvTabPlanText;
    this.llTabVehicle = llTabVehicle;
    this.ivTabVehicleIcon = ivTabVehicleIcon;
    this.tvTabVehicleText = tvTabVehicleText;
    this.llTabOrg = llTabOrg;
    this.ivTabOrgIcon = ivTabOrgIcon;
    this.tvTabOrgText = tvTabOrgText;
    this.llTabMaterial = llTabMaterial;
    this.ivTabMaterialIcon = ivTabMaterialIcon;
    this.tvTabMaterialText = tvTabMaterialText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityViewOnlyReportingBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityViewOnlyReportingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. The explicit addView below needs a non-null
    // parent when attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_only_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityViewOnlyReportingBinding bind(View rootView) {
    // Updated before each lookup, so when a break leaves the block it holds the ID of the first
    // child that was not found.
    int id;
    missingId: {
      // Lookups search below the root, not the root itself, and cast to the declared type on
      // assignment. A view with the right ID but another class throws ClassCastException instead
      // of reaching the missing-ID report.
      id = R.id.ss_header;
      SecondaryHeaderView ssHeader = ViewBindings.findChildViewById(rootView, id);
      if (ssHeader == null) {
        break missingId;
      }

      id = R.id.ll_view_only_tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The checks stop at the first null. A layout lacking both iv_tab_plan_icon and
      // tv_tab_org_text reports only iv_tab_plan_icon; the second gap surfaces once the first is
      // fixed.
      id = R.id.ll_tab_plan;
      LinearLayout llTabPlan = ViewBindings.findChildViewById(rootView, id);
      if (llTabPlan == null) {
        break missingId;
      }

      id = R.id.iv_tab_plan_icon;
      ImageView ivTabPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPlanIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_plan_text;
      TextView tvTabPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPlanText == null) {
        break missingId;
      }

      id = R.id.ll_tab_vehicle;
      LinearLayout llTabVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llTabVehicle == null) {
        break missingId;
      }

      id = R.id.iv_tab_vehicle_icon;
      ImageView ivTabVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabVehicleIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_vehicle_text;
      TextView tvTabVehicleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabVehicleText == null) {
        break missingId;
      }

      id = R.id.ll_tab_org;
      LinearLayout llTabOrg = ViewBindings.findChildViewById(rootView, id);
      if (llTabOrg == null) {
        break missingId;
      }

      id = R.id.iv_tab_org_icon;
      ImageView ivTabOrgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabOrgIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_org_text;
      TextView tvTabOrgText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOrgText == null) {
        break missingId;
      }

      id = R.id.ll_tab_material;
      LinearLayout llTabMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llTabMaterial == null) {
        break missingId;
      }

      id = R.id.iv_tab_material_icon;
      ImageView ivTabMaterialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMaterialIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_material_text;
      TextView tvTabMaterialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMaterialText == null) {
        break missingId;
      }

      id = R.id.fl_view_only_report_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ActivityViewOnlyReportingBinding((LinearLayout) rootView, ssHeader, llTabPlan, ivTabPlanIcon, tvTabPlanText, llTabVehicle, ivTabVehicleIcon, tvTabVehicleText, llTabOrg, ivTabOrgIcon, tvTabOrgText, llTabMaterial, ivTabMaterialIcon, tvTabMaterialText);
    }
    // Gives the package:type/entry name, which ends in id/ss_header when the header was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally, leaving the caller a null binding.
    return null;
  }
}
