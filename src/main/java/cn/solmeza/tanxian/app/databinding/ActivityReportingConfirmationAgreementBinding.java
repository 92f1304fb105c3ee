/*
 * Gives typed access to the five children of the activity_reporting_confirmation_agreement layout
 * under its LinearLayout root. An inflate overload inflates the layout and passes the root to
 * bind, or a caller hands bind a root it already has. bind looks the children up in a fixed order
 * and passes them, with the root, to the constructor. All fields are final, so a binding keeps the
 * views that were found at bind time.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_reporting_confirmation_agreement}.
 */
public final class ActivityReportingConfirmationAgreementBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout whose top view is of another type
   * throws ClassCastException there.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView f;
  public final RecyclerView e;
  public final CheckBox d;
  public final TextView b;
  public final TextView c;

  public ActivityReportingConfirmationAgreementBinding(LinearLayout rootView, SecondaryHeaderView f, RecyclerView e, CheckBox d, TextView b, TextView c) {
    this.rootView = rootView;
    this.f = f;
    this.e = e;
    this.d = d;
    this.b = b;
    this.c = c;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportingConfirmationAgreementBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityReportingConfirmationAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, so LayoutInflater returns the layout's own root
    // rather than parent, while parent still supplies layout params; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reporting_confirmation_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityReportingConfirmationAgreementBinding bind(View rootView) {
    int id;
    // id is rewritten before each lookup, so a break leaves it holding the first ID that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.f;
      SecondaryHeaderView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      CheckBox d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ActivityReportingConfirmationAgreementBinding((LinearLayout) rootView, f, e, d, b, c);
    }
    // getResourceName gives the package:type/entry form, so a missing R.id.e is reported as the
    // app package followed by :id/e.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally; the caller then gets null instead
    // of a binding.
    return null;
  }
}
