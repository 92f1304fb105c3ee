/*
 * Holds typed references to the views of the activity_reporting_add_vehicle layout. inflate builds
 * the tree and hands the root to bind, which resolves twenty-six required children in a fixed
 * order and passes them positionally to the constructor. Every field of a binding that bind
 * returns is therefore non-null. The first missing child stops binding through
 * ExceptionThrower3.fail with that child's resource name, and a root that is not a LinearLayout
 * fails the final cast.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_add_vehicle}.
 */
public final class ActivityReportingAddVehicleBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and every other field lies beneath it.
   */
  public final LinearLayout rootView;

  /**
   * Bound from R.id.header_view. Renaming that id in the layout means changing the lookup in bind
   * as well.
   */
  public final SecondaryHeaderView headerView;
  public final LinearLayout layoutExamineFailed;
  public final TextView tvExamineComment;
  public final EditText etCarBrand;
  public final TextView tvCarBrandCount;
  public final EditText etPlateNumber;
  public final TextView tvPlateNumberCount;
  public final EditText etCarType;
  public final TextView tvCarTypeCount;
  /**
   * The two drive options and the three tire options are separate RadioButton fields. This class
   * neither groups them nor reads their checked state.
   */
  public final RadioButton rbDriveOptionOne;
  public final RadioButton rbDriveOptionTwo;
  public final RadioButton rbTireOptionOne;
  public final RadioButton rbTireOptionTwo;
  public final RadioButton rbTireOptionThree;
  /**
   * The minus view, the tire-number EditText and the add view are bound as three independent
   * views; this class adds no link between them.
   */
  public final ImageView ivTireNumberMinus;
  public final EditText etTireNumber;
  public final ImageView ivTireNumberAdd;
  /**
   * Bound only by id like the other RadioButtons; both must exist for bind to succeed.
   */
  public final RadioButton rbRadiYes;
  public final RadioButton rbRadiNo;
  public final EditText etModifyRemark;
  public final TextView tvModifyRemarkCount;
  public final TextView tvModifyImage;
  public final LinearLayout layoutModifyImage;
  public final LinearLayout layoutImagePreview;
  public final ImageView ivUploadModify;
  public final TextView tvSubmit;

  /**
   * Parameter order must match the argument list built in bind. All twenty-six views are stored
   * unchecked, and no further lookups are made on the root.
   */
  public ActivityReportingAddVehicleBinding(LinearLayout rootView, SecondaryHeaderView headerView, LinearLayout layoutExamineFailed, TextView tvExamineComment, EditText etCarBrand, TextView tvCarBrandCount, EditText etPlateNumber, TextView tvPlateNumberCount, EditText etCarType, TextView tvCarTypeCount, RadioButton rbDriveOptionOne, RadioButton rbDriveOptionTwo, RadioButton rbTireOptionOne, RadioButton rbTireOptionTwo, RadioButton rbTireOptionThree, ImageView ivTireNumberMinus, EditText etTireNumber, ImageView ivTireNumberAdd, RadioButton rbRadiYes, RadioButton rbRadiNo, EditText etModifyRemark, TextView tvModifyRemarkCount, TextView tvModifyImage, LinearLayout layoutModifyImage, LinearLayout layoutImagePreview, ImageView ivUploadModify, TextView tvSubmit) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutExamineFailed = layoutExamineFailed;
    this.tvExamineComment = tvExamineComment;
    this.etCarBrand = etCarBrand;
    this.tvCarBrandCount = tvCarBrandCount;
    this.etPlateNumber = etPlateNumber;
    this.tvPlateNumberCount = tvPlateNumberCount;
    this.etCarType = etCarType;
    this.tvCarTypeCount = tvCarTypeCount;
    this.rbDriveOptionOne = rbDriveOptionOne;
    this.rbDriveOptionTwo = rbDriveOptionTwo;
    this.rbTireOptionOne = rbTireOptionOne;
    this.rbTireOptionTwo = rbTireOptionTwo;
    this.rbTireOptionThree = rbTireOptionThree;
    this.ivTireNumberMinus = ivTireNumberMinus;
    this.etTireNumber = etTireNumber;
    this.ivTireNumberAdd = ivTireNumberAdd;
    this.rbRadiYes = rbRadiYes;
    this.rbRadiNo = rbRadiNo;
    this.etModifyRemark = etModifyRemark;
    this.tvModifyRemarkCount = tvModifyRemarkCount;
    this.tvModifyImage = tvModifyImage;
    this.layoutModifyImage = layoutModifyImage;
    this.layoutImagePreview = layoutImagePreview;
    this.ivUploadModify = ivUploadModify;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingAddVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent before bind, so a missing required view can throw with the root
   * already attached. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  public static ActivityReportingAddVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporting_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingAddVehicleBinding bind(View rootView) {
    // Reassigned before every lookup, so when a null result breaks out of the block, it still
    // holds the id that failed.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: if et_tire_number is missing,
    // the fifteen lookups before it succeed, the block exits with id set to R.id.et_tire_number,
    // and iv_tire_number_add and everything after it are never searched.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_examine_failed;
      LinearLayout layoutExamineFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamineFailed == null) {
        break missingId;
      }

      id = R.id.tv_examine_comment;
      TextView tvExamineComment = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineComment == null) {
        break missingId;
      }

      id = R.id.et_car_brand;
      EditText etCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (etCarBrand == null) {
        break missingId;
      }

      id = R.id.tv_car_brand_count;
      TextView tvCarBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBrandCount == null) {
        break missingId;
      }

      id = R.id.et_plate_number;
      EditText etPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_count;
      TextView tvPlateNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumberCount == null) {
        break missingId;
      }

      id = R.id.et_car_type;
      EditText etCarType = ViewBindings.findChildViewById(rootView, id);
      if (etCarType == null) {
        break missingId;
      }

      id = R.id.tv_car_type_count;
      TextView tvCarTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeCount == null) {
        break missingId;
      }

      id = R.id.rb_drive_option_one;
      RadioButton rbDriveOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (rbDriveOptionOne == null) {
        break missingId;
      }

      id = R.id.rb_drive_option_two;
      RadioButton rbDriveOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbDriveOptionTwo == null) {
        break missingId;
      }

      id = R.id.rb_tire_option_one;
      RadioButton rbTireOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (rbTireOptionOne == null) {
        break missingId;
      }

      id = R.id.rb_tire_option_two;
      RadioButton rbTireOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTireOptionTwo == null) {
        break missingId;
      }

      id = R.id.rb_tire_option_three;
      RadioButton rbTireOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (rbTireOptionThree == null) {
        break missingId;
      }

      id = R.id.iv_tire_number_minus;
      ImageView ivTireNumberMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivTireNumberMinus == null) {
        break missingId;
      }

      id = R.id.et_tire_number;
      EditText etTireNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTireNumber == null) {
        break missingId;
      }

      id = R.id.iv_tire_number_add;
      ImageView ivTireNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTireNumberAdd == null) {
        break missingId;
      }

      id = R.id.rb_radi_yes;
      RadioButton rbRadiYes = ViewBindings.findChildViewById(rootView, id);
      if (rbRadiYes == null) {
        break missingId;
      }

      id = R.id.rb_radi_no;
      RadioButton rbRadiNo = ViewBindings.findChildViewById(rootView, id);
      if (rbRadiNo == null) {
        break missingId;
      }

      id = R.id.et_modify_remark;
      EditText etModifyRemark = ViewBindings.findChildViewById(rootView, id);
      if (etModifyRemark == null) {
        break missingId;
      }

      id = R.id.tv_modify_remark_count;
      TextView tvModifyRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_modify_image;
      TextView tvModifyImage = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyImage == null) {
        break missingId;
      }

      id = R.id.layout_modify_image;
      LinearLayout layoutModifyImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyImage == null) {
        break missingId;
      }

      id = R.id.layout_image_preview;
      LinearLayout layoutImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_upload_modify;
      ImageView ivUploadModify = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadModify == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The cast requires the root itself to be
      // a LinearLayout.
      return new ActivityReportingAddVehicleBinding((LinearLayout) rootView, headerView, layoutExamineFailed, tvExamineComment, etCarBrand, tvCarBrandCount, etPlateNumber, tvPlateNumberCount, etCarType, tvCarTypeCount, rbDriveOptionOne, rbDriveOptionTwo, rbTireOptionOne, rbTireOptionTwo, rbTireOptionThree, ivTireNumberMinus, etTireNumber, ivTireNumberAdd, rbRadiYes, rbRadiNo, etModifyRemark, tvModifyRemarkCount, tvModifyImage, layoutModifyImage, layoutImagePreview, ivUploadModify, tvSubmit);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // id/et_tire_number. An id unknown to the resources would instead throw
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // The null returned after this call is reached only if fail returns, and inflate would then
    // pass that null on.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
