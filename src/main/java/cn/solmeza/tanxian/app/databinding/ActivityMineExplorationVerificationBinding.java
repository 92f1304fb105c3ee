/*
 * Binds the views of the exploration verification layout: a QR code image, a scan button and a
 * header under a ConstraintLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind requires eight descendants in a fixed order but keeps only three, and it reports the
 * first absent one by resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_exploration_verification}.
 */
public final class ActivityMineExplorationVerificationBinding implements ViewBinding {
  /**
   * The layout root, which must be a ConstraintLayout for bind's cast to succeed.
   */
  public final ConstraintLayout rootView;

  /**
   * Only these three children are kept, out of the eight IDs that bind requires.
   */
  public final ImageView cardQrcode;
  public final TextView btnScanQr;
  public final SecondaryHeaderView header;

  /**
   * Arguments are stored as given, and no null check is made here.
   */
  public ActivityMineExplorationVerificationBinding(ConstraintLayout rootView, ImageView cardQrcode, TextView btnScanQr, SecondaryHeaderView header) {
    this.rootView = rootView;
    this.cardQrcode = cardQrcode;
    this.btnScanQr = btnScanQr;
    this.header = header;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMineExplorationVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  public static ActivityMineExplorationVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_exploration_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineExplorationVerificationBinding bind(View rootView) {
    // Set to each ID before its lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.card_qrcode;
      ImageView cardQrcode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrcode == null) {
        break missingId;
      }

      // This row, the second row and the three hint and title TextViews below must all exist, but
      // none is stored. They only gate whether a binding is built.
      id = R.id.ll_exploration_code;
      LinearLayout codeRow = ViewBindings.findChildViewById(rootView, id);
      if (codeRow == null) {
        break missingId;
      }

      id = R.id.ll_exploration_scan;
      LinearLayout scanRow = ViewBindings.findChildViewById(rootView, id);
      if (scanRow == null) {
        break missingId;
      }

      id = R.id.tv_exploration_code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.tv_exploration_code_hint;
      TextView codeHint = ViewBindings.findChildViewById(rootView, id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.btn_scan_qr;
      TextView btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.tv_exploration_scan_hint;
      TextView scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout root has
      // another type.
      return new ActivityMineExplorationVerificationBinding((ConstraintLayout) rootView, cardQrcode, btnScanQr, header);
    }
    // Resolves the numeric ID to its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
