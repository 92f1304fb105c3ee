/*
 * Gives typed access to the activity_community_search layout: a LinearLayout root and fourteen
 * required children. They include a search EditText, three mode TextViews, two RecyclerViews, and
 * the two LinearLayouts searchHomeLayout and searchResultLayout. inflate produces the tree and
 * delegates to bind, which checks each ID in a fixed order and builds the holder of final fields
 * only when none is missing. The binding only finds views; switching between the two layouts,
 * filling the lists and handling input are left to the code that holds it. On the first missing
 * child, bind sends its resource name to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_community_search layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityCommunitySearchBinding implements ViewBinding {
  /**
   * This is the root that bind received; searchHomeLayout and searchResultLayout are separate
   * views found beneath it, not this root.
   */
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final EditText etSearch;

  public final TextView tvSearch;

  public final TextView tvModeContent;

  public final TextView tvModeRoute;

  public final TextView tvModeMaster;

  public final TextView tvEmpty;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvResult;

  public final ImageView ivClear;

  public final LinearLayout searchHomeLayout;

  public final TextView tvClearHistory;

  public final RecyclerView rvHistory;

  public final LinearLayout searchResultLayout;

  /**
   * Stores fifteen references as passed. rvResult and rvHistory are both RecyclerViews, and
   * tvModeContent, tvModeRoute and tvModeMaster are all TextViews, so argument order must follow
   * field order.
   */
  public ActivityCommunitySearchBinding(LinearLayout rootView,
      ImageView ivBack,
      EditText etSearch,
      TextView tvSearch,
      TextView tvModeContent,
      TextView tvModeRoute,
      TextView tvModeMaster,
      TextView tvEmpty,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvResult,
      ImageView ivClear,
      LinearLayout searchHomeLayout,
      TextView tvClearHistory,
      RecyclerView rvHistory,
      LinearLayout searchResultLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.tvModeContent = tvModeContent;
    this.tvModeRoute = tvModeRoute;
    this.tvModeMaster = tvModeMaster;
    this.tvEmpty = tvEmpty;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.ivClear = ivClear;
    this.searchHomeLayout = searchHomeLayout;
    this.tvClearHistory = tvClearHistory;
    this.rvHistory = rvHistory;
    this.searchResultLayout = searchResultLayout;
  }

  /**
   * Returns the root as a View to satisfy ViewBinding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCommunitySearchBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityCommunitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_community_search, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when attachToParent is true the root is already inside
      // parent while its children are checked. parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityCommunitySearchBinding bind(View rootView) {
    // Updated before every lookup so that it names the failing ID after a break.
    int id;
    missingId: {
      // Fourteen lookups run in field order. If iv_back is present but et_search and rv_history
      // are both missing, the message names et_search.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The cast to EditText happens at this assignment, so a non-EditText view with this ID
      // throws ClassCastException instead of being reported as missing.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_mode_content;
      TextView tvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvModeContent == null) {
        break missingId;
      }

      id = R.id.tv_mode_route;
      TextView tvModeRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvModeRoute == null) {
        break missingId;
      }

      id = R.id.tv_mode_master;
      TextView tvModeMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvModeMaster == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      // Each RecyclerView is looked up by its own ID, so rv_result and rv_history are independent
      // checks.
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.search_home_layout;
      LinearLayout searchHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; casting the root assumes bind received a
      // LinearLayout.
      return new ActivityCommunitySearchBinding((LinearLayout) rootView,
          ivBack,
          etSearch,
          tvSearch,
          tvModeContent,
          tvModeRoute,
          tvModeMaster,
          tvEmpty,
          refreshLayout,
          rvResult,
          ivClear,
          searchHomeLayout,
          tvClearHistory,
          rvHistory,
          searchResultLayout);
    }
    // Names the missing view by its full resource name, for example one ending in
    // id/search_result_layout if only the final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
