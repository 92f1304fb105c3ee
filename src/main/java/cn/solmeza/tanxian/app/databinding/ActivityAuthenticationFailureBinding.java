/*
 * Binds the authentication failure screen's header and its single action text. inflate creates the
 * layout, and bind looks up both children in order and builds the binding only when each one is
 * present. The root must be a LinearLayout for the cast to succeed.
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
 * View binding of {@code R.layout.activity_authentication_failure}.
 */
public final class ActivityAuthenticationFailureBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final TextView tvAction;

  /**
   * Takes views that were already found; bind is where their presence is checked.
   */
  public ActivityAuthenticationFailureBinding(LinearLayout rootView, SecondaryHeaderView headerView, TextView tvAction) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvAction = tvAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthenticationFailureBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityAuthenticationFailureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authentication_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityAuthenticationFailureBinding bind(View rootView) {
    int id;
    // Leaving this block by break skips construction and falls through to the error, with id
    // naming the absent view.
    missingId: {
      // The header is checked first, so if both children are missing, the message names
      // header_view.
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_failure_action; // not the header's own tv_action, which a search from the root finds first
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActivityAuthenticationFailureBinding((LinearLayout) rootView, headerView, tvAction);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
