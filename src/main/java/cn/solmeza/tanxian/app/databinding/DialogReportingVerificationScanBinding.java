package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import cn.solmeza.tanxian.app.R;

/**
 * View binding of {@code R.layout.dialog_reporting_verification_scan}.
 */
public final class DialogReportingVerificationScanBinding implements ViewBinding {
  public final LinearLayout rootView;


  public DialogReportingVerificationScanBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReportingVerificationScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReportingVerificationScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reporting_verification_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReportingVerificationScanBinding bind(View rootView) {
    return new DialogReportingVerificationScanBinding((LinearLayout) rootView);
  }
}
