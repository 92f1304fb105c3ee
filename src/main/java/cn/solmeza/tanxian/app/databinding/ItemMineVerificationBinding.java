/*
 * Holds typed references to one verification row: a ConstraintLayout root whose area, title, code,
 * status and date text views become fields. inflate creates the tree from
 * R.layout.item_mine_verification and passes it to bind. bind checks nine children in a fixed
 * order: an arrow icon, an info row and two label texts besides the five fields. It gives up at
 * the first absent child, so all nine must exist for a binding to be built.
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
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_mine_verification}.
 */
public final class ItemMineVerificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvVerificationArea;
  public final TextView tvVerificationTitle;
  public final TextView tvVerificationCode;
  public final TextView tvVerificationStatus;
  public final TextView tvVerificationDate;

  public ItemMineVerificationBinding(ConstraintLayout rootView, TextView tvVerificationArea, TextView tvVerificationTitle, TextView tvVerificationCode, TextView tvVerificationStatus, TextView tvVerificationDate) {
    this.rootView = rootView;
    this.tvVerificationArea = tvVerificationArea;
    this.tvVerificationTitle = tvVerificationTitle;
    this.tvVerificationCode = tvVerificationCode;
    this.tvVerificationStatus = tvVerificationStatus;
    this.tvVerificationDate = tvVerificationDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMineVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMineVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is attached by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemMineVerificationBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it holding the ID of the
    // child that was not found. The code after the block turns it into a name.
    missingId: {
      // The order of these checks decides what gets reported. A layout missing both the arrow and
      // tv_verification_date_label reports only the arrow, because it is checked first.
      id = R.id.iv_verification_arrow;
      ImageView ivVerificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationArrow == null) {
        break missingId;
      }

      id = R.id.ll_verification_info;
      LinearLayout llVerificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_verification_label;
      TextView tvVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationLabel == null) {
        break missingId;
      }

      id = R.id.tv_verification_area;
      TextView tvVerificationArea = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationArea == null) {
        break missingId;
      }

      id = R.id.tv_verification_title;
      TextView tvVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_verification_status;
      TextView tvVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_verification_date;
      TextView tvVerificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDate == null) {
        break missingId;
      }

      id = R.id.tv_verification_date_label;
      TextView tvVerificationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDateLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new ItemMineVerificationBinding((ConstraintLayout) rootView, tvVerificationArea, tvVerificationTitle, tvVerificationCode, tvVerificationStatus, tvVerificationDate);
    }
    // getResourceName converts the numeric ID into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // null reaches callers only if fail returns normally.
    return null;
  }
}
