/*
 * Binds the activity_safety_class layout. inflate builds the tree, then bind checks five required
 * children in order and stops at the first absent one. When all are found, bind passes them with
 * the root to the constructor's final fields. A missing child is reported by its resource name
 * through ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_safety_class layout: a LinearLayout root holding the views its screen reads,
 * all required.
 */
public final class ActivitySafetyClassBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;

  public final EditText searchInput;

  public final TextView emptyText;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Assigns the views in the order bind passes them; none are checked for null here.
   */
  public ActivitySafetyClassBinding(LinearLayout rootView,
      SecondaryHeaderView headerView,
      EditText searchInput,
      TextView emptyText,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root typed as View, although the field is a LinearLayout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySafetyClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivitySafetyClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safety_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivitySafetyClassBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing child.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set. For example, an
    // absent refresh_layout leaves id as R.id.refresh_layout, and the code after the block names
    // it. The label shares its name with the String below without conflict, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySafetyClassBinding((LinearLayout) rootView,
          headerView,
          searchInput,
          emptyText,
          refreshLayout,
          recyclerView);
    }
    // getResourceName yields the package:type/entry name for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
