/*
 * Binds the rescue channel dialog: a close text view, an options container, a remark field with
 * its counter, and cancel and submit text views. bind finds the six children by walking an ID
 * array. It then builds the binding from the results by position.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;

/**
 * View binding of {@code R.layout.dialog_rescue_channel}.
 */
public final class DialogRescueChannelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivClose;
  public final LinearLayout llOptions;
  public final EditText etRemark;
  public final TextView tvRemarkCount;
  public final TextView tvCancel;
  public final TextView tvSubmit;

  public DialogRescueChannelBinding(LinearLayout rootView, TextView ivClose, LinearLayout llOptions, EditText etRemark, TextView tvRemarkCount, TextView tvCancel, TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llOptions = llOptions;
    this.etRemark = etRemark;
    this.tvRemarkCount = tvRemarkCount;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRescueChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_rescue_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueChannelBinding bind(View rootView) {
    // The order of this array must match the casts and constructor arguments below, because
    // views[i] is cast by its index.
    int[] ids = {R.id.iv_close, R.id.ll_options, R.id.et_remark, R.id.tv_remark_count, R.id.tv_cancel, R.id.tv_submit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first null, so later IDs are not searched. For example, a missing
        // et_remark (i = 2) is reported, and tv_remark_count onward are skipped.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new DialogRescueChannelBinding((LinearLayout) rootView, (TextView) views[0], (LinearLayout) views[1],
        (EditText) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
  }
}
