/*
 * Ties the item_car_verification layout to five typed TextView fields under a LinearLayout root.
 * Inflating hands the new root to bind. bind checks the children in a fixed order, builds the
 * holder only when all are found, and otherwise reports the first missing id through
 * ExceptionThrower3.fail. The holder is immutable and keeps no state beyond the view references.
 */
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
 * View binding of {@code R.layout.item_car_verification}.
 */
public final class ItemCarVerificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCarColor;
  public final TextView tvVerify;
  /**
   * Filled from the view with id verify_status_text, not an id named after this field, so a layout
   * edit must keep that id.
   */
  public final TextView tvStatus;
  public final TextView tvUploadTime;
  public final TextView tvCarOwnerName;

  public ItemCarVerificationBinding(LinearLayout rootView, TextView tvCarColor, TextView tvVerify, TextView tvStatus, TextView tvUploadTime, TextView tvCarOwnerName) {
    this.rootView = rootView;
    this.tvCarColor = tvCarColor;
    this.tvVerify = tvVerify;
    this.tvStatus = tvStatus;
    this.tvUploadTime = tvUploadTime;
    this.tvCarOwnerName = tvCarOwnerName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCarVerificationBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ItemCarVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attaching is done by the addView call below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_car_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemCarVerificationBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with tv_car_color
      // and tv_car_owner_name both absent, only tv_car_color is named.
      id = R.id.tv_car_color;
      TextView tvCarColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCarColor == null) {
        break missingId;
      }

      id = R.id.tv_car_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.verify_status_text;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_car_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_car_owner_name;
      TextView tvCarOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarOwnerName == null) {
        break missingId;
      }

      // Arguments are positional and all five children are TextViews, so a swapped pair still
      // compiles but binds the wrong views; the cast fails if the root is not a LinearLayout.
      return new ItemCarVerificationBinding((LinearLayout) rootView, tvCarColor, tvVerify, tvStatus, tvUploadTime, tvCarOwnerName);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
