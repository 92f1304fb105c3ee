/*
 * Holds the views of one inflated layout: inflate builds the view tree and passes it to bind. bind
 * looks up three required children under the root and stores them with the root in final fields.
 * An empty lookup leaves the labeled block early, and the error message is then built from the id
 * tried last.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_rescuer_agreement_list}.
 */
public final class ActivityRescuerAgreementListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView d;
  public final LinearLayout c;
  public final RecyclerView b;

  public ActivityRescuerAgreementListBinding(LinearLayout rootView, SecondaryHeaderView d, LinearLayout c, RecyclerView b) {
    this.rootView = rootView;
    this.d = d;
    this.c = c;
    this.b = b;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRescuerAgreementListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because it receives addView. The inflater
   * itself never attaches, so a parent only supplies layout parameters.
   */
  public static ActivityRescuerAgreementListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rescuer_agreement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityRescuerAgreementListBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of the block leaves id on the
    // child that was not found.
    missingId: {
      id = R.id.d;
      SecondaryHeaderView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRescuerAgreementListBinding((LinearLayout) rootView, d, c, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
