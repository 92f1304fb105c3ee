/*
 * Binds the fragment_reporting_vehicle layout, a LinearLayout root, to six required children: two
 * TextViews, three LinearLayouts and a RecyclerView. inflate builds the tree and hands it to bind,
 * which resolves the children in declaration order and constructs the binding only when all six
 * are present. The first missing id in that order is named in the error message; the binding
 * itself only holds references and sets no visibility or content.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_reporting_vehicle}.
 */
public final class FragmentReportingVehicleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvPreface;
  public final TextView tvClose;
  /**
   * llEmpty and llContent are both required children; bind fails if either is absent from the
   * layout.
   */
  public final LinearLayout llEmpty;
  public final LinearLayout llContent;
  public final RecyclerView rvVehicle;
  public final LinearLayout llNextStep;

  public FragmentReportingVehicleBinding(LinearLayout rootView, TextView tvPreface, TextView tvClose, LinearLayout llEmpty, LinearLayout llContent, RecyclerView rvVehicle, LinearLayout llNextStep) {
    this.rootView = rootView;
    this.tvPreface = tvPreface;
    this.tvClose = tvClose;
    this.llEmpty = llEmpty;
    this.llContent = llContent;
    this.rvVehicle = rvVehicle;
    this.llNextStep = llNextStep;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReportingVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReportingVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind needs; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reporting_vehicle, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentReportingVehicleBinding bind(View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. tv_preface and tv_close found but ll_empty
    // absent gives R.id.ll_empty, and the three later lookups are skipped.
    missingId: {
      id = R.id.tv_preface;
      TextView tvPreface = ViewBindings.findChildViewById(rootView, id);
      if (tvPreface == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_vehicle;
      RecyclerView rvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicle == null) {
        break missingId;
      }

      id = R.id.ll_next_step;
      LinearLayout llNextStep = ViewBindings.findChildViewById(rootView, id);
      if (llNextStep == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's top.
      return new FragmentReportingVehicleBinding((LinearLayout) rootView, tvPreface, tvClose, llEmpty, llContent, rvVehicle, llNextStep);
    }
    // getResourceName turns the failed int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
