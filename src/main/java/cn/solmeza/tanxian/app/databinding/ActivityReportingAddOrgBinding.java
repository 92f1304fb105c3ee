/*
 * Holds typed references to the views of the activity_reporting_add_org layout. inflate builds the
 * view tree and passes its root to bind, which resolves twenty required children in a fixed order
 * and hands them to the constructor. The constructor then fills four more fields from the root
 * itself, without any check. A missing required child ends binding through ExceptionThrower3.fail
 * with that child's resource name, and a root that is not a LinearLayout fails the cast in bind.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding of {@code R.layout.activity_reporting_add_org}.
 */
public final class ActivityReportingAddOrgBinding implements ViewBinding {
  /**
   * The layout root, the same object bind received and cast; every other field is a view found
   * beneath it.
   */
  public final LinearLayout rootView;

  /**
   * The twenty fields from header through tvPolicyPrivacy come from bind's checked lookups, so
   * each is non-null on a binding that bind returns.
   */
  public final SecondaryHeaderView header;
  public final LinearLayout llError;
  public final TextView tvErrorContent;
  public final EditText etOrgName;
  public final TextView tvOrgCount;
  public final EditText etSocialCode;
  public final TextView tvSocialCodeCount;
  public final EditText etAddress;
  public final TextView tvAddressCount;
  public final EditText etLegalPerson;
  public final TextView tvLegalPersonCount;
  public final ConstraintLayout clOrgImage;
  public final ImageView ivOrgImage;
  public final LinearLayout llAddImageHint;
  public final ConstraintLayout clUploadCommitment;
  public final TextView tvUploadText;
  public final TextView tvFileName;
  /**
   * This field is declared as a TextView, so the layout must put this id on a TextView or a
   * subclass. Any other view type makes the assignment in bind throw ClassCastException.
   */
  public final TextView ivDeleteCommitment;
  public final TextView tvPolicyAgreement;
  public final TextView tvPolicyPrivacy;
  /**
   * These four are not constructor parameters: the constructor looks them up on rootView, and bind
   * never checks them. Each is null if the layout lacks its id, so callers must test before use.
   */
  public final LinearLayout layoutLicensePreview;
  public final TextView tvDeleteLicense;
  public final TextView tvCopyPledge;
  public final TextView tvGuidance;

  /**
   * Takes the twenty checked views in bind's argument order. rootView must be non-null because the
   * constructor calls findViewById on it.
   */
  public ActivityReportingAddOrgBinding(LinearLayout rootView, SecondaryHeaderView header, LinearLayout llError, TextView tvErrorContent, EditText etOrgName, TextView tvOrgCount, EditText etSocialCode, TextView tvSocialCodeCount, EditText etAddress, TextView tvAddressCount, EditText etLegalPerson, TextView tvLegalPersonCount, ConstraintLayout clOrgImage, ImageView ivOrgImage, LinearLayout llAddImageHint, ConstraintLayout clUploadCommitment, TextView tvUploadText, TextView tvFileName, TextView ivDeleteCommitment, TextView tvPolicyAgreement, TextView tvPolicyPrivacy) {
    this.rootView = rootView;
    this.header = header;
    this.llError = llError;
    this.tvErrorContent = tvErrorContent;
    this.etOrgName = etOrgName;
    this.tvOrgCount = tvOrgCount;
    this.etSocialCode = etSocialCode;
    this.tvSocialCodeCount = tvSocialCodeCount;
    this.etAddress = etAddress;
    this.tvAddressCount = tvAddressCount;
    this.etLegalPerson = etLegalPerson;
    this.tvLegalPersonCount = tvLegalPersonCount;
    this.clOrgImage = clOrgImage;
    this.ivOrgImage = ivOrgImage;
    this.llAddImageHint = llAddImageHint;
    this.clUploadCommitment = clUploadCommitment;
    this.tvUploadText = tvUploadText;
    this.tvFileName = tvFileName;
    this.ivDeleteCommitment = ivDeleteCommitment;
    this.tvPolicyAgreement = tvPolicyAgreement;
    this.tvPolicyPrivacy = tvPolicyPrivacy;
    // the licence preview with its removal, the pledge link's copy and the guidance link (ReportingAddOrgClickListener)
    this.layoutLicensePreview = rootView.findViewById(R.id.layout_license_preview);
    this.tvDeleteLicense = rootView.findViewById(R.id.tv_delete_license);
    this.tvCopyPledge = rootView.findViewById(R.id.tv_copy_pledge);
    this.tvGuidance = rootView.findViewById(R.id.tv_guidance);
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is attached nowhere.
   */
  public static ActivityReportingAddOrgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used during inflation only for layout params, and the root is added by hand
   * afterwards. Because addView runs before bind, a missing required view can throw with the root
   * already attached. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  public static ActivityReportingAddOrgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporting_add_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingAddOrgBinding bind(View rootView) {
    // Always holds the last id tried, so when a lookup breaks out of the block, it names the view
    // that was missing.
    int id;
    // Each step sets id, looks the view up and breaks out on null, so the order decides which view
    // is reported when several are absent. Example: with header and ll_error present but
    // tv_error_content absent, the block exits holding R.id.tv_error_content, and no later lookups
    // run.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.tv_org_count;
      TextView tvOrgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCount == null) {
        break missingId;
      }

      id = R.id.et_social_code;
      EditText etSocialCode = ViewBindings.findChildViewById(rootView, id);
      if (etSocialCode == null) {
        break missingId;
      }

      id = R.id.tv_social_code_count;
      TextView tvSocialCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialCodeCount == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_count;
      TextView tvAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCount == null) {
        break missingId;
      }

      id = R.id.et_legal_person;
      EditText etLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (etLegalPerson == null) {
        break missingId;
      }

      id = R.id.tv_legal_person_count;
      TextView tvLegalPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPersonCount == null) {
        break missingId;
      }

      id = R.id.cl_org_image;
      ConstraintLayout clOrgImage = ViewBindings.findChildViewById(rootView, id);
      if (clOrgImage == null) {
        break missingId;
      }

      id = R.id.iv_org_image;
      ImageView ivOrgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgImage == null) {
        break missingId;
      }

      id = R.id.ll_add_image_hint;
      LinearLayout llAddImageHint = ViewBindings.findChildViewById(rootView, id);
      if (llAddImageHint == null) {
        break missingId;
      }

      id = R.id.cl_upload_commitment;
      ConstraintLayout clUploadCommitment = ViewBindings.findChildViewById(rootView, id);
      if (clUploadCommitment == null) {
        break missingId;
      }

      id = R.id.tv_upload_text;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.iv_delete_commitment;
      TextView ivDeleteCommitment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCommitment == null) {
        break missingId;
      }

      id = R.id.tv_policy_agreement;
      TextView tvPolicyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_policy_privacy;
      TextView tvPolicyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyPrivacy == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast needs the root itself to be a
      // LinearLayout.
      return new ActivityReportingAddOrgBinding((LinearLayout) rootView, header, llError, tvErrorContent, etOrgName, tvOrgCount, etSocialCode, tvSocialCodeCount, etAddress, tvAddressCount, etLegalPerson, tvLegalPersonCount, clOrgImage, ivOrgImage, llAddImageHint, clUploadCommitment, tvUploadText, tvFileName, ivDeleteCommitment, tvPolicyAgreement, tvPolicyPrivacy);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/tv_error_content.
    String missingId = rootView.getResources().getResourceName(id);
    // The null returned next is reached only if fail returns normally; bind and inflate would then
    // hand null to their callers.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
