/*
 * Binds the activity_home_address_search layout to final fields for its cancel icon, keyword
 * field, clear text, loading bar, refresh layout and result list, so the screen reads them without
 * its own lookups. inflate produces the view tree and passes its root to bind, which searches for
 * the six children in a fixed order. bind returns a binding only when all six are present.
 * Otherwise the first one absent is named to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_home_address_search layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityHomeAddressSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root it was given, so that root must be a
   * LinearLayout.
   */
  public final LinearLayout rootView;

  public final ImageView ivCancel;

  public final EditText etKeyword;

  public final TextView tvClear;

  public final ProgressBar pbLoading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvSearch;

  public ActivityHomeAddressSearchBinding(LinearLayout rootView,
      ImageView ivCancel,
      EditText etKeyword,
      TextView tvClear,
      ProgressBar pbLoading,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvSearch) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.etKeyword = etKeyword;
    this.tvClear = tvClear;
    this.pbLoading = pbLoading;
    this.refreshLayout = refreshLayout;
    this.rvSearch = rvSearch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityHomeAddressSearchBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityHomeAddressSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, the view bind expects.
    // Attachment is done separately by addView.
    View root = inflater.inflate(R.layout.activity_home_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityHomeAddressSearchBinding bind(View rootView) {
    int id;
    // A break anywhere in the block skips the constructor and lands on the error path, with id
    // naming the missing view.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      return new ActivityHomeAddressSearchBinding((LinearLayout) rootView,
          ivCancel,
          etKeyword,
          tvClear,
          pbLoading,
          refreshLayout,
          rvSearch);
    }
    // Example: if iv_cancel and et_keyword exist but tv_clear does not, id is R.id.tv_clear and
    // the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
