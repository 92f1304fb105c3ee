/*
 * Gives typed access to the activity_reporting_send_member layout: a SecondaryHeaderView, two
 * success labels and a close control, all under a LinearLayout root. An inflate overload inflates
 * the layout and passes the root to bind. bind looks up the four children in declaration order and
 * hands them, with the root, to the constructor.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_send_member}.
 */
public final class ActivityReportingSendMemberBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final TextView successLabelOne;
  public final TextView successLabelTwo;
  /**
   * Typed as TextView, which matches the type bind requests for R.id.close_button.
   */
  public final TextView closeButton;

  public ActivityReportingSendMemberBinding(LinearLayout rootView, SecondaryHeaderView header, TextView successLabelOne, TextView successLabelTwo, TextView closeButton) {
    this.rootView = rootView;
    this.header = header;
    this.successLabelOne = successLabelOne;
    this.successLabelTwo = successLabelTwo;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingSendMemberBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityReportingSendMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not parent, comes back; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reporting_send_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingSendMemberBinding bind(View rootView) {
    int id;
    // A break leaves id at the first ID not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.success_label_one;
      TextView successLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (successLabelOne == null) {
        break missingId;
      }

      id = R.id.success_label_two;
      TextView successLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (successLabelTwo == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // successLabelOne, successLabelTwo and closeButton are all TextViews, so their order here
      // must match the constructor's parameter order, because a swap would still compile.
      return new ActivityReportingSendMemberBinding((LinearLayout) rootView, header, successLabelOne, successLabelTwo, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns; the caller then receives null.
    return null;
  }
}
