/*
 * Binds the agreement dialog's layout to typed fields. Both inflate overloads end in bind(), which
 * resolves each child id below the root in declaration order. It returns a binding only once all
 * seven views are found; on the first miss it builds a message from that id's resource name and
 * hands it to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.baselib.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_baselib_agreement}: the agreement dialog: title, scrolling message, agreement check box, cancel and confirm buttons.
 */
public final class DialogBaselibAgreementBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind(), so the layout's root must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView tvTitle;
  public final ScrollView svContent;
  public final TextView tvMessage;
  public final CheckBox cbAgreement;
  public final TextView tvCancel;
  /**
   * A Space is looked up like any other view, so the layout must keep it under this id or bind()
   * fails.
   */
  public final Space spaceCancel;
  public final TextView tvConfirm;

  private DialogBaselibAgreementBinding(LinearLayout rootView, TextView tvTitle, ScrollView svContent, TextView tvMessage, CheckBox cbAgreement, TextView tvCancel, Space spaceCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.svContent = svContent;
    this.tvMessage = tvMessage;
    this.cbAgreement = cbAgreement;
    this.tvCancel = tvCancel;
    this.spaceCancel = spaceCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBaselibAgreementBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static DialogBaselibAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the explicit addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_baselib_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogBaselibAgreementBinding bind(View rootView) {
    // Updated before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.space_cancel;
      Space spaceCancel = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogBaselibAgreementBinding((LinearLayout) rootView, tvTitle, svContent, tvMessage, cbAgreement, tvCancel, spaceCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the package:id/entry name.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when fail returns.
    return null;
  }
}
