/*
 * Binds the rescue share dialog: nested share root and content layouts, a close image, the share
 * image, two share-option layouts and a cancel text. inflate builds the tree and passes its root
 * to bind. bind finds the seven children in that order and builds the binding, or reports the
 * first ID it could not find.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_rescue_share}.
 */
public final class DialogRescueShareBinding implements ViewBinding {
  /**
   * The dialog's outermost view, kept separate from llShareRoot, which bind locates below it under
   * R.id.ll_share_root.
   */
  public final LinearLayout rootView;

  public final LinearLayout llShareRoot;
  public final LinearLayout llShareContent;
  public final ImageView ivCloseCard;
  public final ImageView ivShareImage;
  public final LinearLayout llShareWechat;
  public final LinearLayout llShareMoments;
  public final TextView tvCancelSave;

  public DialogRescueShareBinding(LinearLayout rootView, LinearLayout llShareRoot, LinearLayout llShareContent, ImageView ivCloseCard, ImageView ivShareImage, LinearLayout llShareWechat, LinearLayout llShareMoments, TextView tvCancelSave) {
    this.rootView = rootView;
    this.llShareRoot = llShareRoot;
    this.llShareContent = llShareContent;
    this.ivCloseCard = ivCloseCard;
    this.ivShareImage = ivShareImage;
    this.llShareWechat = llShareWechat;
    this.llShareMoments = llShareMoments;
    this.tvCancelSave = tvCancelSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRescueShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRescueShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent, if given, still sets the layout
    // parameters. It is added to the parent in the next step only when asked.
    View root = inflater.inflate(R.layout.dialog_rescue_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueShareBinding bind(View rootView) {
    int id;
    // Each null lookup breaks here with id left at that child's ID. For example, a missing
    // ll_share_wechat is reported, and ll_share_moments and tv_cancel_save are never searched.
    missingId: {
      id = R.id.ll_share_root;
      LinearLayout llShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (llShareRoot == null) {
        break missingId;
      }

      id = R.id.ll_share_content;
      LinearLayout llShareContent = ViewBindings.findChildViewById(rootView, id);
      if (llShareContent == null) {
        break missingId;
      }

      id = R.id.iv_close_card;
      ImageView ivCloseCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCard == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_moments;
      LinearLayout llShareMoments = ViewBindings.findChildViewById(rootView, id);
      if (llShareMoments == null) {
        break missingId;
      }

      id = R.id.tv_cancel_save;
      TextView tvCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSave == null) {
        break missingId;
      }

      // This line is reached only when all seven children exist; the cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new DialogRescueShareBinding((LinearLayout) rootView, llShareRoot, llShareContent, ivCloseCard, ivShareImage, llShareWechat, llShareMoments, tvCancelSave);
    }
    // Turns the failing ID into its package:type/name string for the message passed on below.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
