package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_zxing_capture layout: a FrameLayout root holding the views its screen reads,
 * all required.
 */
public final class ActivityZxingCaptureBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DecoratedBarcodeView dbvScanner;

  public final TextView btnCancel;

  public ActivityZxingCaptureBinding(FrameLayout rootView,
      DecoratedBarcodeView dbvScanner,
      TextView btnCancel) {
    this.rootView = rootView;
    this.dbvScanner = dbvScanner;
    this.btnCancel = btnCancel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityZxingCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityZxingCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zxing_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityZxingCaptureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dbv_scanner;
      DecoratedBarcodeView dbvScanner = ViewBindings.findChildViewById(rootView, id);
      if (dbvScanner == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new ActivityZxingCaptureBinding((FrameLayout) rootView, dbvScanner, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
