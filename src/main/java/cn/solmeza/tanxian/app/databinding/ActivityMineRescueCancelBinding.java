/*
 * Binds the rescue-cancel form layout: a header, a reason input, a reason-count text, a photo list
 * and a submit text. inflate builds the tree and calls bind. bind looks up five children in a
 * fixed order inside a labeled block and returns a binding only if every one is found.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_rescue_cancel}.
 */
public final class ActivityMineRescueCancelBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final EditText etCancelReason;
  public final TextView tvReasonCount;
  public final RecyclerView rvPhotos;
  public final TextView tvSubmit;

  /**
   * Public and unchecked. Only instances built by bind are known to hold views found in the
   * layout.
   */
  public ActivityMineRescueCancelBinding(LinearLayout rootView, SecondaryHeaderView headerView, EditText etCancelReason, TextView tvReasonCount, RecyclerView rvPhotos, TextView tvSubmit) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.etCancelReason = etCancelReason;
    this.tvReasonCount = tvReasonCount;
    this.rvPhotos = rvPhotos;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineRescueCancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMineRescueCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand on request. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_mine_rescue_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineRescueCancelBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, and a null result breaks out of the block with that id
    // intact. Example: if tv_reason_count is missing, rv_photos and tv_submit are never searched
    // and id = R.id.tv_reason_count.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.et_cancel_reason;
      EditText etCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (etCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_count;
      TextView tvReasonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCount == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ActivityMineRescueCancelBinding((LinearLayout) rootView, headerView, etCancelReason, tvReasonCount, rvPhotos, tvSubmit);
    }
    // Converts the failing id into its full resource name for the message passed to fail.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
