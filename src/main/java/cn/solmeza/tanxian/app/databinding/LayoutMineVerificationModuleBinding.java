/*
 * Inflates and binds the verification module layout: a LinearLayout root and eleven required
 * children, ten TextViews and one LinearLayout, held in public final fields that the constructor
 * fills once. inflate creates the tree without attaching, optionally adds the root to the given
 * parent, and passes it to bind. bind searches the children in declaration order and either
 * returns the binding or reports the first missing id.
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
 * View binding of {@code R.layout.layout_mine_verification_module}.
 */
public final class LayoutMineVerificationModuleBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns it typed as LinearLayout, which Java allows
   * as a covariant override of ViewBinding.getRoot.
   */
  public final LinearLayout rootView;

  public final TextView tvName;
  public final TextView tvRoute;
  public final TextView tvJigou;
  public final TextView tvArea;
  public final TextView tvTime;
  public final TextView tvPeople;
  public final LinearLayout llStatus;
  public final TextView tvStatus;
  public final TextView tvAction;
  public final TextView tvJigouAction;
  public final TextView tvPeopleAction;

  public LayoutMineVerificationModuleBinding(LinearLayout rootView, TextView tvName, TextView tvRoute, TextView tvJigou, TextView tvArea, TextView tvTime, TextView tvPeople, LinearLayout llStatus, TextView tvStatus, TextView tvAction, TextView tvJigouAction, TextView tvPeopleAction) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRoute = tvRoute;
    this.tvJigou = tvJigou;
    this.tvArea = tvArea;
    this.tvTime = tvTime;
    this.tvPeople = tvPeople;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
    this.tvJigouAction = tvJigouAction;
    this.tvPeopleAction = tvPeopleAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMineVerificationModuleBinding inflate(LayoutInflater inflater) {
    // Overload with no parent: the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static LayoutMineVerificationModuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated. Attach is false, so the
    // returned view is the layout's own root, which is added below when requested. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_mine_verification_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static LayoutMineVerificationModuleBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, leaving id on the view that failed. For
    // example, if tv_area is absent, id stays R.id.tv_area and tv_time through tv_people_action
    // are not looked up.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_jigou;
      TextView tvJigou = ViewBindings.findChildViewById(rootView, id);
      if (tvJigou == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_jigou_action;
      TextView tvJigouAction = ViewBindings.findChildViewById(rootView, id);
      if (tvJigouAction == null) {
        break missingId;
      }

      id = R.id.tv_people_action;
      TextView tvPeopleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleAction == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutMineVerificationModuleBinding((LinearLayout) rootView, tvName, tvRoute, tvJigou, tvArea, tvTime, tvPeople, llStatus, tvStatus, tvAction, tvJigouAction, tvPeopleAction);
    }
    // The id left by the break becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
