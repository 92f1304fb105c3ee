package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_exploration_report}.
 */
public final class ActivityMineExplorationReportBinding implements ViewBinding {
  /**
   * The layout root, a LinearLayout. It is public here and is also returned by getRoot.
   */
  public final LinearLayout rootView;

  public final LinearLayout itemAll;
  public final LinearLayout itemInvalid;
  public final LinearLayout itemRejected;
  public final LinearLayout itemTodo;
  public final LinearLayout itemApproved;
  public final TextView tvAllLabel;
  public final TextView tvInvalidLabel;
  public final TextView tvRejectedLabel;
  public final TextView tvTodoLabel;
  public final TextView tvApprovedLabel;
  public final SecondaryHeaderView header;
  public final View vAllIndicator;
  public final View vInvalidIndicator;
  public final View vRejectedIndicator;
  public final View vTodoIndicator;
  public final View vApprovedIndicator;
  public final ViewPager2 vpReport;

  /**
   * Parameter order matches the field order, and all arguments are positional. The five
   * LinearLayouts, five TextViews and five Views of each group share types, so a swapped argument
   * would compile without error.
   */
  public ActivityMineExplorationReportBinding(LinearLayout rootView, LinearLayout itemAll, LinearLayout itemInvalid, LinearLayout itemRejected, LinearLayout itemTodo, LinearLayout itemApproved, TextView tvAllLabel, TextView tvInvalidLabel, TextView tvRejectedLabel, TextView tvTodoLabel, TextView tvApprovedLabel, SecondaryHeaderView header, View vAllIndicator, View vInvalidIndicator, View vRejectedIndicator, View vTodoIndicator, View vApprovedIndicator, ViewPager2 vpReport) {
    this.rootView = rootView;
    this.itemAll = itemAll;
    this.itemInvalid = itemInvalid;
    this.itemRejected = itemRejected;
    this.itemTodo = itemTodo;
    this.itemApproved = itemApproved;
    this.tvAllLabel = tvAllLabel;
    this.tvInvalidLabel = tvInvalidLabel;
    this.tvRejectedLabel = tvRejectedLabel;
    this.tvTodoLabel = tvTodoLabel;
    this.tvApprovedLabel = tvApprovedLabel;
    this.header = header;
    this.vAllIndicator = vAllIndicator;
    this.vInvalidIndicator = vInvalidIndicator;
    this.vRejectedIndicator = vRejectedIndicator;
    this.vTodoIndicator = vTodoIndicator;
    this.vApprovedIndicator = vApprovedIndicator;
    this.vpReport = vpReport;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineExplorationReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is called on it.
   * Inflating with attachToRoot false lets parent supply layout params while attachment stays
   * manual.
   */
  public static ActivityMineExplorationReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_exploration_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineExplorationReportBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. When any check breaks out of the labeled block, id
    // still names the view that was missing.
    int id;
    // Every break jumps past the return to the error code. Falling off the end of this block is
    // therefore impossible once all checks pass.
    missingId: {
      // The tab bar is required for the binding to succeed, but it is not stored. It is only
      // checked for presence.
      id = R.id.ll_report_tabs;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.item_all;
      LinearLayout itemAll = ViewBindings.findChildViewById(rootView, id);
      if (itemAll == null) {
        break missingId;
      }

      id = R.id.item_invalid;
      LinearLayout itemInvalid = ViewBindings.findChildViewById(rootView, id);
      if (itemInvalid == null) {
        break missingId;
      }

      id = R.id.item_rejected;
      LinearLayout itemRejected = ViewBindings.findChildViewById(rootView, id);
      if (itemRejected == null) {
        break missingId;
      }

      id = R.id.item_todo;
      LinearLayout itemTodo = ViewBindings.findChildViewById(rootView, id);
      if (itemTodo == null) {
        break missingId;
      }

      id = R.id.item_approved;
      LinearLayout itemApproved = ViewBindings.findChildViewById(rootView, id);
      if (itemApproved == null) {
        break missingId;
      }

      id = R.id.tv_all_label;
      TextView tvAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLabel == null) {
        break missingId;
      }

      id = R.id.tv_invalid_label;
      TextView tvInvalidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidLabel == null) {
        break missingId;
      }

      id = R.id.tv_rejected_label;
      TextView tvRejectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_todo_label;
      TextView tvTodoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoLabel == null) {
        break missingId;
      }

      id = R.id.tv_approved_label;
      TextView tvApprovedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedLabel == null) {
        break missingId;
      }

      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.v_all_indicator;
      View vAllIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vAllIndicator == null) {
        break missingId;
      }

      id = R.id.v_invalid_indicator;
      View vInvalidIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vInvalidIndicator == null) {
        break missingId;
      }

      id = R.id.v_rejected_indicator;
      View vRejectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vRejectedIndicator == null) {
        break missingId;
      }

      id = R.id.v_todo_indicator;
      View vTodoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTodoIndicator == null) {
        break missingId;
      }

      id = R.id.v_approved_indicator;
      View vApprovedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vApprovedIndicator == null) {
        break missingId;
      }

      id = R.id.vp_report;
      ViewPager2 vpReport = ViewBindings.findChildViewById(rootView, id);
      if (vpReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityMineExplorationReportBinding((LinearLayout) rootView, itemAll, itemInvalid, itemRejected, itemTodo, itemApproved, tvAllLabel, tvInvalidLabel, tvRejectedLabel, tvTodoLabel, tvApprovedLabel, header, vAllIndicator, vInvalidIndicator, vRejectedIndicator, vTodoIndicator, vApprovedIndicator, vpReport);
    }
    // This String shares its name with the block label above. Labels live in a separate namespace
    // in Java, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name resolved above, so it identifies the first
    // missing view.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
