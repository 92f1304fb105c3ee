/*
 * Binds the car verification list screen's header, total text and list. inflate creates the view
 * tree, and bind finds the three children in order and builds the binding only if all of them are
 * present. The root view is cast to LinearLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_car_verification}.
 */
public final class ActivityCarVerificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView vHeader;
  public final TextView tvTotal;
  public final RecyclerView rvList;

  /**
   * Plain field assignment that does not check its arguments, so bind is the checked path.
   */
  public ActivityCarVerificationBinding(LinearLayout rootView, SecondaryHeaderView vHeader, TextView tvTotal, RecyclerView rvList) {
    this.rootView = rootView;
    this.vHeader = vHeader;
    this.tvTotal = tvTotal;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCarVerificationBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root.
    return inflate(inflater, null, false);
  }

  public static ActivityCarVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityCarVerificationBinding bind(View rootView) {
    int id;
    // A lookup that fails breaks out of this block with id left on that child's id.
    missingId: {
      id = R.id.v_header;
      SecondaryHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The returned type follows the variable, so a view under rv_list that is not a RecyclerView
      // fails with ClassCastException at this assignment.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityCarVerificationBinding((LinearLayout) rootView, vHeader, tvTotal, rvList);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
