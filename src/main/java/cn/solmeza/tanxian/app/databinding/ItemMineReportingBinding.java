/*
 * Binds the reporting item layout. Its LinearLayout root carries title, status, route, date,
 * progress, person and timestamp views plus seven action TextViews. inflate builds the tree and
 * calls bind. bind looks up every child in a fixed sequence inside a labeled block and constructs
 * the binding only when all lookups succeed. Any null lookup breaks out of the block with id
 * naming the failing child, and that name is reported through ExceptionThrower3.fail.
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
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_mine_reporting}.
 */
public final class ItemMineReportingBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root through this field as well as getRoot; both refer
   * to the same instance.
   */
  public final LinearLayout rootView;

  public final TextView tvTitle;
  public final TextView tvTitleStatus;
  public final ImageView statusIcon;
  public final TextView tvCode;
  public final TextView tvAreaRoute;
  public final TextView tvDate;
  public final TextView tvCarCount;
  public final TextView tvProgress;
  public final TextView tvProgressNum;
  public final TextView tvRejectNum;
  /**
   * A container that is bound alongside its own children tvPerson, ivPersonStatus and
   * tvPersonStatus. Hiding it affects those children too.
   */
  public final LinearLayout layoutPerson;
  public final TextView tvPerson;
  public final ImageView ivPersonStatus;
  public final TextView tvPersonStatus;
  public final TextView tvCreateTime;
  /**
   * btnSubmit through btnDelete are TextViews, so the matching layout views must be TextViews or
   * subclasses, or the lookup's cast fails in bind.
   */
  public final TextView btnSubmit;
  public final TextView btnRelease;
  public final TextView btnUpdate;
  public final TextView btnShip;
  public final TextView btnEdit;
  public final TextView btnReject;
  public final TextView btnDelete;

  /**
   * Twenty-two views are passed positionally, many of the same type. bind must pass them in
   * exactly this order, because swapping two same-typed arguments compiles and silently binds the
   * wrong views.
   */
  public ItemMineReportingBinding(LinearLayout rootView, TextView tvTitle, TextView tvTitleStatus, ImageView statusIcon, TextView tvCode, TextView tvAreaRoute, TextView tvDate, TextView tvCarCount, TextView tvProgress, TextView tvProgressNum, TextView tvRejectNum, LinearLayout layoutPerson, TextView tvPerson, ImageView ivPersonStatus, TextView tvPersonStatus, TextView tvCreateTime, TextView btnSubmit, TextView btnRelease, TextView btnUpdate, TextView btnShip, TextView btnEdit, TextView btnReject, TextView btnDelete) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitleStatus = tvTitleStatus;
    this.statusIcon = statusIcon;
    this.tvCode = tvCode;
    this.tvAreaRoute = tvAreaRoute;
    this.tvDate = tvDate;
    this.tvCarCount = tvCarCount;
    this.tvProgress = tvProgress;
    this.tvProgressNum = tvProgressNum;
    this.tvRejectNum = tvRejectNum;
    this.layoutPerson = layoutPerson;
    this.tvPerson = tvPerson;
    this.ivPersonStatus = ivPersonStatus;
    this.tvPersonStatus = tvPersonStatus;
    this.tvCreateTime = tvCreateTime;
    this.btnSubmit = btnSubmit;
    this.btnRelease = btnRelease;
    this.btnUpdate = btnUpdate;
    this.btnShip = btnShip;
    this.btnEdit = btnEdit;
    this.btnReject = btnReject;
    this.btnDelete = btnDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMineReportingBinding inflate(LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ItemMineReportingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemMineReportingBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, then breaks out of this block on null, so id always names the
    // failing child. Only a pass where all twenty-three lookups succeed reaches the return at the
    // end of the block.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      TextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_area_route;
      TextView tvAreaRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaRoute == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView tvCarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView tvProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_reject_num;
      TextView tvRejectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectNum == null) {
        break missingId;
      }

      id = R.id.layout_person;
      LinearLayout layoutPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerson == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.iv_person_status;
      ImageView ivPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonStatus == null) {
        break missingId;
      }

      id = R.id.tv_person_status;
      TextView tvPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonStatus == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // ll_mine_reporting_actions must exist for binding to succeed, even though no field holds
      // it. A layout lacking it fails here before any button is looked up.
      id = R.id.ll_mine_reporting_actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_release;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // For example, if every view through btn_update exists but btn_ship does not, control leaves
      // the block with id equal to R.id.btn_ship, and btn_edit onward are never looked up.
      id = R.id.btn_ship;
      TextView btnShip = ViewBindings.findChildViewById(rootView, id);
      if (btnShip == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the argument order mirrors the constructor's
      // parameter list.
      return new ItemMineReportingBinding((LinearLayout) rootView, tvTitle, tvTitleStatus, statusIcon, tvCode, tvAreaRoute, tvDate, tvCarCount, tvProgress, tvProgressNum, tvRejectNum, layoutPerson, tvPerson, ivPersonStatus, tvPersonStatus, tvCreateTime, btnSubmit, btnRelease, btnUpdate, btnShip, btnEdit, btnReject, btnDelete);
    }
    // Reached only via a break; the failing integer ID is resolved to its package-qualified
    // resource name, such as one ending in id/btn_ship.
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message, carrying the missing view's resource name, is passed to
    // ExceptionThrower3.fail.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
