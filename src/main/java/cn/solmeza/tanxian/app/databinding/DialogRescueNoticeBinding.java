/*
 * Binds the rescue notice dialog: a close image, a title, a WebView body, and sign and date texts.
 * inflate builds the tree and passes its root to bind. bind finds the five children by ID in that
 * order and builds the binding around the root cast to LinearLayout, or reports the first missing
 * ID.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_rescue_notice}.
 */
public final class DialogRescueNoticeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivNoticeClose;
  public final TextView tvNoticeTitle;
  /**
   * Typed as WebView, so the view found under R.id.wv_notice_body must be a WebView, or the
   * assignment in bind throws ClassCastException.
   */
  public final WebView wvNoticeBody;
  public final TextView tvNoticeSign;
  public final TextView tvNoticeDate;

  public DialogRescueNoticeBinding(LinearLayout rootView, ImageView ivNoticeClose, TextView tvNoticeTitle, WebView wvNoticeBody, TextView tvNoticeSign, TextView tvNoticeDate) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.tvNoticeTitle = tvNoticeTitle;
    this.wvNoticeBody = wvNoticeBody;
    this.tvNoticeSign = tvNoticeSign;
    this.tvNoticeDate = tvNoticeDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRescueNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRescueNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step and happens only when asked; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_rescue_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueNoticeBinding bind(View rootView) {
    int id;
    // A null lookup breaks here with id left at that child's ID. For example, a missing
    // tv_notice_sign is reported, and tv_notice_date is never searched.
    missingId: {
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.wv_notice_body;
      WebView wvNoticeBody = ViewBindings.findChildViewById(rootView, id);
      if (wvNoticeBody == null) {
        break missingId;
      }

      id = R.id.tv_notice_sign;
      TextView tvNoticeSign = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSign == null) {
        break missingId;
      }

      id = R.id.tv_notice_date;
      TextView tvNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DialogRescueNoticeBinding((LinearLayout) rootView, ivNoticeClose, tvNoticeTitle, wvNoticeBody, tvNoticeSign, tvNoticeDate);
    }
    // Renders the failing ID as its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
