package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_qr_code_download layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityQrCodeDownloadBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView viewHeader;

  public final ImageView ivQrCode;

  public ActivityQrCodeDownloadBinding(LinearLayout rootView,
      SecondaryHeaderView viewHeader,
      ImageView ivQrCode) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.ivQrCode = ivQrCode;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityQrCodeDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityQrCodeDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityQrCodeDownloadBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.view_header;
      SecondaryHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      return new ActivityQrCodeDownloadBinding((LinearLayout) rootView, viewHeader, ivQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
