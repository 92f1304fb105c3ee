/*
 * Binds the fragment_reporting_plan layout, a LinearLayout root, to twenty final fields: eight
 * TextViews, ten EditTexts and two ImageViews. inflate creates the view tree and passes it to
 * bind, which looks each child up by id in declaration order and constructs the binding only when
 * all twenty are found. When one is missing, the error names the first absent id in that order and
 * the lookups after it are skipped. The constructor sets each field once; the binding only holds
 * the views and reads or writes no text itself.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_reporting_plan}.
 */
public final class FragmentReportingPlanBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Fields follow the order bind searches; a view added to the layout needs the same position in
   * the fields, the constructor and bind so that reports stay in order.
   */
  public final TextView tvInstitutionType;
  public final TextView tvCity;
  public final TextView tvDistrict;
  public final TextView startDateText;
  public final TextView endDateText;
  /**
   * The ten EditText fields are contiguous in lookup order, from et_title through
   * et_safety_measures.
   */
  public final EditText etTitle;
  public final EditText etLinkName;
  public final EditText etLinkPhone;
  public final EditText etPurpose;
  public final EditText etStartName;
  public final EditText etEndName;
  public final EditText etRegions;
  public final EditText etMileage;
  public final EditText etScheduling;
  public final EditText etSafetyMeasures;
  public final TextView tvSafetyUpload;
  public final ImageView ivSafetyImg;
  public final ImageView ivSafetyDelete;
  public final TextView tvSave;
  public final TextView tvNext;

  /**
   * Twenty-one parameters with the root first; bind passes them positionally, and since many share
   * a type, swapping two compiles but binds the wrong views.
   */
  public FragmentReportingPlanBinding(LinearLayout rootView, TextView tvInstitutionType, TextView tvCity, TextView tvDistrict, TextView startDateText, TextView endDateText, EditText etTitle, EditText etLinkName, EditText etLinkPhone, EditText etPurpose, EditText etStartName, EditText etEndName, EditText etRegions, EditText etMileage, EditText etScheduling, EditText etSafetyMeasures, TextView tvSafetyUpload, ImageView ivSafetyImg, ImageView ivSafetyDelete, TextView tvSave, TextView tvNext) {
    this.rootView = rootView;
    this.tvInstitutionType = tvInstitutionType;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.etTitle = etTitle;
    this.etLinkName = etLinkName;
    this.etLinkPhone = etLinkPhone;
    this.etPurpose = etPurpose;
    this.etStartName = etStartName;
    this.etEndName = etEndName;
    this.etRegions = etRegions;
    this.etMileage = etMileage;
    this.etScheduling = etScheduling;
    this.etSafetyMeasures = etSafetyMeasures;
    this.tvSafetyUpload = tvSafetyUpload;
    this.ivSafetyImg = ivSafetyImg;
    this.ivSafetyDelete = ivSafetyDelete;
    this.tvSave = tvSave;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReportingPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReportingPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind needs; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reporting_plan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentReportingPlanBinding bind(View rootView) {
    int id;
    // A break skips the return at the end of this block and goes to the error path with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.tv_institution_type;
      TextView tvInstitutionType = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionType == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      // E.g. the first four found but end_date_text absent breaks here with id at
      // R.id.end_date_text, and none of the fifteen later lookups run.
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.et_title;
      // findChildViewById is generic, so a view under et_title that is not an EditText throws
      // ClassCastException here rather than yielding null and the missing-view message.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_link_name;
      EditText etLinkName = ViewBindings.findChildViewById(rootView, id);
      if (etLinkName == null) {
        break missingId;
      }

      id = R.id.et_link_phone;
      EditText etLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLinkPhone == null) {
        break missingId;
      }

      id = R.id.et_purpose;
      EditText etPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etPurpose == null) {
        break missingId;
      }

      id = R.id.et_start_name;
      EditText etStartName = ViewBindings.findChildViewById(rootView, id);
      if (etStartName == null) {
        break missingId;
      }

      id = R.id.et_end_name;
      EditText etEndName = ViewBindings.findChildViewById(rootView, id);
      if (etEndName == null) {
        break missingId;
      }

      id = R.id.et_regions;
      EditText etRegions = ViewBindings.findChildViewById(rootView, id);
      if (etRegions == null) {
        break missingId;
      }

      id = R.id.et_mileage;
      EditText etMileage = ViewBindings.findChildViewById(rootView, id);
      if (etMileage == null) {
        break missingId;
      }

      id = R.id.et_scheduling;
      EditText etScheduling = ViewBindings.findChildViewById(rootView, id);
      if (etScheduling == null) {
        break missingId;
      }

      id = R.id.et_safety_measures;
      EditText etSafetyMeasures = ViewBindings.findChildViewById(rootView, id);
      if (etSafetyMeasures == null) {
        break missingId;
      }

      id = R.id.tv_safety_upload;
      TextView tvSafetyUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyUpload == null) {
        break missingId;
      }

      id = R.id.iv_safety_img;
      // Both ImageViews are required; bind treats neither as optional.
      ImageView ivSafetyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSafetyImg == null) {
        break missingId;
      }

      id = R.id.iv_safety_delete;
      ImageView ivSafetyDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSafetyDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the layout's top; arguments follow the constructor's
      // positional order.
      return new FragmentReportingPlanBinding((LinearLayout) rootView, tvInstitutionType, tvCity, tvDistrict, startDateText, endDateText, etTitle, etLinkName, etLinkPhone, etPurpose, etStartName, etEndName, etRegions, etMileage, etScheduling, etSafetyMeasures, tvSafetyUpload, ivSafetyImg, ivSafetyDelete, tvSave, tvNext);
    }
    // getResourceName gives the package:type/entry form, so the message names e.g. id/tv_next
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
