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
 * View binding of {@code R.layout.fragment_reporting_plan}.
 */
public final class FragmentReportingPlanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvInstitutionType;
  public final TextView tvCity;
  public final TextView tvDistrict;
  public final TextView startDateText;
  public final TextView endDateText;

  public FragmentReportingPlanBinding(LinearLayout rootView, TextView tvInstitutionType, TextView tvCity, TextView tvDistrict, TextView startDateText, TextView endDateText) {
    this.rootView = rootView;
    this.tvInstitutionType = tvInstitutionType;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReportingPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReportingPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reporting_plan, parent, false);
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
      if (endDateText == null) {
        break missingId;
      }

      return new FragmentReportingPlanBinding((LinearLayout) rootView, tvInstitutionType, tvCity, tvDistrict, startDateText, endDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
