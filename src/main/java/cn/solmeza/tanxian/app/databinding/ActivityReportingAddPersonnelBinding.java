/*
 * Holds typed references to the views of the activity_reporting_add_personnel layout. inflate
 * builds the tree and passes its root to bind, which resolves twelve required children in order
 * and hands them to the constructor. There are no optional views, so every field of a binding that
 * bind returns is non-null. The first missing child ends binding through ExceptionThrower3.fail
 * with its resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_add_personnel}.
 */
public final class ActivityReportingAddPersonnelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  /**
   * The five RadioButtons are bound one by one. This class neither groups them nor sets or reads
   * their checked state.
   */
  public final RadioButton rbLeader;
  public final RadioButton rbThirdLeader;
  public final RadioButton rbFamily;
  public final RadioButton rbWorkUnit;
  public final RadioButton rbThird;
  public final EditText etName;
  public final TextView tvNameCount;
  public final EditText etPhone;
  public final TextView tvPhoneCount;
  /**
   * btnDelete and btnSave are declared as TextView, so the views with these ids must be TextViews
   * or subclasses. Otherwise the assignment in bind throws ClassCastException.
   */
  public final TextView btnDelete;
  public final TextView btnSave;

  /**
   * Stores the arguments as given, with no checks of its own; only bind ensures they are non-null.
   */
  public ActivityReportingAddPersonnelBinding(LinearLayout rootView, SecondaryHeaderView header, RadioButton rbLeader, RadioButton rbThirdLeader, RadioButton rbFamily, RadioButton rbWorkUnit, RadioButton rbThird, EditText etName, TextView tvNameCount, EditText etPhone, TextView tvPhoneCount, TextView btnDelete, TextView btnSave) {
    this.rootView = rootView;
    this.header = header;
    this.rbLeader = rbLeader;
    this.rbThirdLeader = rbThirdLeader;
    this.rbFamily = rbFamily;
    this.rbWorkUnit = rbWorkUnit;
    this.rbThird = rbThird;
    this.etName = etName;
    this.tvNameCount = tvNameCount;
    this.etPhone = etPhone;
    this.tvPhoneCount = tvPhoneCount;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingAddPersonnelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind runs, so a failed bind can leave it attached.
   * attachToParent true needs a non-null parent.
   */
  public static ActivityReportingAddPersonnelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporting_add_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingAddPersonnelBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. Example: if rb_family
    // is absent, the message reports rb_family, and the later lookups from et_name onward never
    // run.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rb_leader;
      RadioButton rbLeader = ViewBindings.findChildViewById(rootView, id);
      if (rbLeader == null) {
        break missingId;
      }

      id = R.id.rb_third_leader;
      RadioButton rbThirdLeader = ViewBindings.findChildViewById(rootView, id);
      if (rbThirdLeader == null) {
        break missingId;
      }

      id = R.id.rb_family;
      RadioButton rbFamily = ViewBindings.findChildViewById(rootView, id);
      if (rbFamily == null) {
        break missingId;
      }

      id = R.id.rb_work_unit;
      RadioButton rbWorkUnit = ViewBindings.findChildViewById(rootView, id);
      if (rbWorkUnit == null) {
        break missingId;
      }

      id = R.id.rb_third;
      RadioButton rbThird = ViewBindings.findChildViewById(rootView, id);
      if (rbThird == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_count;
      TextView tvPhoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCount == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new ActivityReportingAddPersonnelBinding((LinearLayout) rootView, header, rbLeader, rbThirdLeader, rbFamily, rbWorkUnit, rbThird, etName, tvNameCount, etPhone, tvPhoneCount, btnDelete, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The null returned below is reached only if fail returns normally.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
