/*
 * Gives typed access to the activity_reporting_form layout: a title header and three tab groups,
 * each made of a LinearLayout container, an ImageView and a TextView. An inflate overload inflates
 * the layout and passes its root to bind, which looks up twelve children in order and stops at the
 * first one missing. Only ten of them reach the constructor. The tab strip container and the
 * fragment frame must exist, but no field keeps them, so code that needs them has to find them
 * again through getRoot().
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
 * View binding of {@code R.layout.activity_reporting_form}.
 */
public final class ActivityReportingFormBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other type throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView titleLayout;
  /**
   * The reporting, vehicle and org tabs are stored as three parallel triples of container, icon
   * and label, in the same order as their lookups in bind.
   */
  public final LinearLayout reportingTab;
  public final ImageView reportingIcon;
  public final TextView reportingText;
  public final LinearLayout vehicleTab;
  public final ImageView vehicleIcon;
  public final TextView vehicleText;
  public final LinearLayout orgTab;
  public final ImageView orgIcon;
  public final TextView orgText;

  public ActivityReportingFormBinding(LinearLayout rootView, SecondaryHeaderView titleLayout, LinearLayout reportingTab, ImageView reportingIcon, TextView reportingText, LinearLayout vehicleTab, ImageView vehicleIcon, TextView vehicleText, LinearLayout orgTab, ImageView orgIcon, TextView orgText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.reportingTab = reportingTab;
    this.reportingIcon = reportingIcon;
    this.reportingText = reportingText;
    this.vehicleTab = vehicleTab;
    this.vehicleIcon = vehicleIcon;
    this.vehicleText = vehicleText;
    this.orgTab = orgTab;
    this.orgIcon = orgIcon;
    this.orgText = orgText;
  }

  /**
   * Returns the root passed to the constructor, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingFormBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityReportingFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that LayoutInflater returns the layout root itself rather than
    // parent, and the addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reporting_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingFormBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first ID not found; for
    // example, if reporting_icon is absent, id stays R.id.reporting_icon and none of the later
    // views are looked up.
    missingId: {
      id = R.id.title_layout;
      SecondaryHeaderView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Checked for presence only: a missing tab strip still makes bind fail, but the view that is
      // found is not passed on.
      id = R.id.ll_reporting_form_tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.reporting_tab;
      LinearLayout reportingTab = ViewBindings.findChildViewById(rootView, id);
      if (reportingTab == null) {
        break missingId;
      }

      id = R.id.reporting_icon;
      ImageView reportingIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportingIcon == null) {
        break missingId;
      }

      id = R.id.reporting_text;
      TextView reportingText = ViewBindings.findChildViewById(rootView, id);
      if (reportingText == null) {
        break missingId;
      }

      id = R.id.vehicle_tab;
      LinearLayout vehicleTab = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTab == null) {
        break missingId;
      }

      id = R.id.vehicle_icon;
      ImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_text;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.org_tab;
      LinearLayout orgTab = ViewBindings.findChildViewById(rootView, id);
      if (orgTab == null) {
        break missingId;
      }

      id = R.id.org_icon;
      ImageView orgIcon = ViewBindings.findChildViewById(rootView, id);
      if (orgIcon == null) {
        break missingId;
      }

      id = R.id.org_text;
      TextView orgText = ViewBindings.findChildViewById(rootView, id);
      if (orgText == null) {
        break missingId;
      }

      // The fragment frame is also checked for presence only; because it is looked up last, it is
      // reported only when all eleven earlier views were found.
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The two presence-only views are left out here, and the rest go in lookup order; the three
      // ImageView and three TextView arguments alternate with like types, so two swapped arguments
      // would still compile.
      return new ActivityReportingFormBinding((LinearLayout) rootView, titleLayout, reportingTab, reportingIcon, reportingText, vehicleTab, vehicleIcon, vehicleText, orgTab, orgIcon, orgText);
    }
    // Turns the numeric ID that failed into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally, in which case the caller receives
    // null.
    return null;
  }
}
