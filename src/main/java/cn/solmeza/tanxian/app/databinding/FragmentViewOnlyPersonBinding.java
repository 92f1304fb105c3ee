/*
 * Inflates the view-only person layout and binds, under a LinearLayout root, a person info
 * container with name and status TextViews, a RecyclerView, and four footer views. inflate creates
 * the tree, optionally adds it to the parent after inflation, and delegates to bind. bind finds
 * the eight stored children and one footer container in a fixed order and constructs the binding
 * only when all are present. Otherwise it passes the first missing id's resource name to
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_view_only_person}.
 */
public final class FragmentViewOnlyPersonBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root must be of that class.
   */
  public final LinearLayout rootView;

  public final LinearLayout llPersonInfo;
  public final TextView tvPersonName;
  public final TextView tvCheckStatus;
  public final RecyclerView rvPerson;
  public final TextView tvTitle;
  /**
   * findChildViewById is generic, so a view of a different class under one of these ids fails with
   * ClassCastException when bind assigns it.
   */
  public final ImageView ivPrev;
  public final TextView tvNext;
  public final ImageView ivBottomAction;

  public FragmentViewOnlyPersonBinding(LinearLayout rootView, LinearLayout llPersonInfo, TextView tvPersonName, TextView tvCheckStatus, RecyclerView rvPerson, TextView tvTitle, ImageView ivPrev, TextView tvNext, ImageView ivBottomAction) {
    this.rootView = rootView;
    this.llPersonInfo = llPersonInfo;
    this.tvPersonName = tvPersonName;
    this.tvCheckStatus = tvCheckStatus;
    this.rvPerson = rvPerson;
    this.tvTitle = tvTitle;
    this.ivPrev = ivPrev;
    this.tvNext = tvNext;
    this.ivBottomAction = ivBottomAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentViewOnlyPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  public static FragmentViewOnlyPersonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_only_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentViewOnlyPersonBinding bind(View rootView) {
    // Tracks the id being looked up, so a break leaves it on the first missing child. With
    // ll_person_info present but tv_person_name absent, the error names tv_person_name and nothing
    // later is searched.
    int id;
    missingId: {
      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      // The footer container must exist but is not stored. tv_title, iv_prev, tv_next and
      // iv_bottom_action are still searched from the root, not from this container.
      id = R.id.ll_view_only_person_footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.iv_bottom_action;
      ImageView ivBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomAction == null) {
        break missingId;
      }

      return new FragmentViewOnlyPersonBinding((LinearLayout) rootView, llPersonInfo, tvPersonName, tvCheckStatus, rvPerson, tvTitle, ivPrev, tvNext, ivBottomAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
