/*
 * Ties the views of the activity_view_only_org_detail layout to typed final fields so a screen can
 * reach them without its own lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind searches for ten required children in a fixed order and, only when all are
 * present, passes them with the root to the constructor. The root must be a ConstraintLayout,
 * because bind casts it to one and getRoot returns that type. When a child is absent, bind turns
 * the ID of the failed lookup into its resource name and passes a message to
 * ExceptionThrower3.fail.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_view_only_org_detail}.
 */
public final class ActivityViewOnlyOrgDetailBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, so getRoot hands back the tree that was inflated or
   * bound.
   */
  public final ConstraintLayout rootView;

  /**
   * Each child field is set once by the constructor. None is null when the binding was built by
   * bind, since bind breaks out on every null lookup.
   */
  public final LinearLayout checkStateLayout;
  public final TextView checkStateText;
  public final ImageView ivInstitutionImg;
  public final LinearLayout llDeclaration;
  public final TextView tvAddress;
  public final TextView tvBusiness;
  public final TextView tvCreditCode;
  public final TextView tvDeclaration;
  public final TextView tvInstitutionName;
  public final SecondaryHeaderView viewHeader;

  public ActivityViewOnlyOrgDetailBinding(ConstraintLayout rootView, LinearLayout checkStateLayout, TextView checkStateText, ImageView ivInstitutionImg, LinearLayout llDeclaration, TextView tvAddress, TextView tvBusiness, TextView tvCreditCode, TextView tvDeclaration, TextView tvInstitutionName, SecondaryHeaderView viewHeader) {
    this.rootView = rootView;
    this.checkStateLayout = checkStateLayout;
    this.checkStateText = checkStateText;
    this.ivInstitutionImg = ivInstitutionImg;
    this.llDeclaration = llDeclaration;
    this.tvAddress = tvAddress;
    this.tvBusiness = tvBusiness;
    this.tvCreditCode = tvCreditCode;
    this.tvDeclaration = tvDeclaration;
    this.tvInstitutionName = tvInstitutionName;
    this.viewHeader = viewHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityViewOnlyOrgDetailBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityViewOnlyOrgDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that happens below only when asked. parent must then
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_only_org_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityViewOnlyOrgDetailBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found, which the code after the block reports.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both tv_address and tv_business are absent, the break
      // comes at tv_address and only that name is reported.
      id = R.id.check_state_layout;
      // The generic result is cast to the declared widget type on assignment. A view with this ID
      // but another class throws ClassCastException instead of reaching the missing-view report.
      LinearLayout checkStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkStateLayout == null) {
        break missingId;
      }

      id = R.id.check_state_text;
      TextView checkStateText = ViewBindings.findChildViewById(rootView, id);
      if (checkStateText == null) {
        break missingId;
      }

      id = R.id.iv_institution_img;
      ImageView ivInstitutionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivInstitutionImg == null) {
        break missingId;
      }

      id = R.id.ll_declaration;
      LinearLayout llDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_credit_code;
      TextView tvCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCode == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_institution_name;
      TextView tvInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionName == null) {
        break missingId;
      }

      id = R.id.view_header;
      SecondaryHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Runs only after all ten children were found. The cast throws ClassCastException when the
      // bound root is not a ConstraintLayout.
      return new ActivityViewOnlyOrgDetailBinding((ConstraintLayout) rootView, checkStateLayout, checkStateText, ivInstitutionImg, llDeclaration, tvAddress, tvBusiness, tvCreditCode, tvDeclaration, tvInstitutionName, viewHeader);
    }
    // getResourceName gives the full package:type/entry name, for example ending in id/tv_address
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when fail returns instead of throwing, in which case the caller must handle a
    // null binding.
    return null;
  }
}
