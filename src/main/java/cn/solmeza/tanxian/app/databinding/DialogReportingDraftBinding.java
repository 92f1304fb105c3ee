/*
 * Binds the reporting-draft dialog layout. inflate builds the tree and passes its root to bind.
 * bind looks up the close image, the empty-state layout and the draft RecyclerView in that order.
 * It hands them, with the root cast to LinearLayout, to the constructor.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_reporting_draft}.
 */
public final class DialogReportingDraftBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivClose;
  public final LinearLayout layoutEmpty;
  public final RecyclerView rvDraft;

  public DialogReportingDraftBinding(LinearLayout rootView, ImageView ivClose, LinearLayout layoutEmpty, RecyclerView rvDraft) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutEmpty = layoutEmpty;
    this.rvDraft = rvDraft;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReportingDraftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReportingDraftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent, if given, still supplies layout
    // parameters. It is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.dialog_reporting_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogReportingDraftBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // error path below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_draft;
      RecyclerView rvDraft = ViewBindings.findChildViewById(rootView, id);
      if (rvDraft == null) {
        break missingId;
      }

      return new DialogReportingDraftBinding((LinearLayout) rootView, ivClose, layoutEmpty, rvDraft);
    }
    // getResourceName gives the ID's package:type/name form. For example, if layout_empty is
    // absent, id still equals R.id.layout_empty here and rv_draft was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
