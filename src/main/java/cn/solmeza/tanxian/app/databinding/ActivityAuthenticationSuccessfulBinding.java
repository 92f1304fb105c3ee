/*
 * Binds the authentication success screen's header and back text. inflate creates the layout and
 * hands it to bind, which checks v_header and then tv_back and builds the binding only when both
 * exist. The root is cast to LinearLayout.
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
 * View binding of {@code R.layout.activity_authentication_successful}.
 */
public final class ActivityAuthenticationSuccessfulBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView vHeader;
  public final TextView tvBack;

  public ActivityAuthenticationSuccessfulBinding(LinearLayout rootView, SecondaryHeaderView vHeader, TextView tvBack) {
    this.rootView = rootView;
    this.vHeader = vHeader;
    this.tvBack = tvBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthenticationSuccessfulBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated against parent so its layout params apply, but attached only through the explicit
   * addView below.
   */
  public static ActivityAuthenticationSuccessfulBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authentication_successful, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityAuthenticationSuccessfulBinding bind(View rootView) {
    int id;
    // Any failed lookup leaves the block with id pointing at the missing child.
    missingId: {
      // Lookup order decides the report: if both views are absent, v_header is the id that gets
      // named.
      id = R.id.v_header;
      SecondaryHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityAuthenticationSuccessfulBinding((LinearLayout) rootView, vHeader, tvBack);
    }
    // Builds a readable name from the id; the message is "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
