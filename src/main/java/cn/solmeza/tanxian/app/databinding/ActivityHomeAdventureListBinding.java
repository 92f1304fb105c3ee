/*
 * Holds typed references to the activity_home_adventure_list layout: a back icon, a search field,
 * two LinearLayout and TextView pairs, a progress bar, a refresh layout and a list. inflate
 * creates the tree and always delegates to bind. bind resolves the nine children in declaration
 * order and only then constructs the binding. If any child is absent, the first one in that order
 * has its resource name sent to ExceptionThrower3.fail.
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
 * View binding of {@code R.layout.activity_home_adventure_list}.
 */
public final class ActivityHomeAdventureListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;
  public final EditText etSearch;
  /**
   * ll_secondary and tv_secondary, like ll_third and tv_third, are looked up as separate required
   * views. bind checks each layout before its text.
   */
  public final LinearLayout llSecondary;
  public final TextView tvSecondary;
  public final LinearLayout llThird;
  public final TextView tvThird;
  public final ProgressBar progressBar;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvList;

  public ActivityHomeAdventureListBinding(LinearLayout rootView, ImageView ivBack, EditText etSearch, LinearLayout llSecondary, TextView tvSecondary, LinearLayout llThird, TextView tvThird, ProgressBar progressBar, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.llSecondary = llSecondary;
    this.tvSecondary = tvSecondary;
    this.llThird = llThird;
    this.tvThird = tvThird;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  /**
   * Returns LinearLayout rather than View, matching the field's type so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no parent-derived layout params and stays
   * detached.
   */
  public static ActivityHomeAdventureListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater's result as the layout root rather than the parent. addView
   * then attaches it only on request, and a null parent with attachToParent true throws
   * NullPointerException.
   */
  public static ActivityHomeAdventureListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_adventure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityHomeAdventureListBinding bind(View rootView) {
    int id;
    // Example: if tv_third is missing, the break leaves id as R.id.tv_third, so progress_bar and
    // the later views are not checked and the message names tv_third.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_secondary;
      LinearLayout llSecondary = ViewBindings.findChildViewById(rootView, id);
      if (llSecondary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeAdventureListBinding((LinearLayout) rootView, ivBack, etSearch, llSecondary, tvSecondary, llThird, tvThird, progressBar, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Callers receive null only when ExceptionThrower3.fail returns normally.
    return null;
  }
}
