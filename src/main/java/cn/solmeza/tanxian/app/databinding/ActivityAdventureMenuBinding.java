/*
 * Gives the adventure menu screen typed access to its header, its empty-state text and its menu
 * list. inflate builds the view tree and passes the root to bind, which finds each child and
 * creates the binding only when all three exist. The root is cast to LinearLayout, so the layout's
 * top view must be one.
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
 * View binding of {@code R.layout.activity_adventure_menu}.
 */
public final class ActivityAdventureMenuBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot hands out.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final TextView tvEmpty;
  public final RecyclerView rvMenu;

  public ActivityAdventureMenuBinding(LinearLayout rootView, SecondaryHeaderView headerView, TextView tvEmpty, RecyclerView rvMenu) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvEmpty = tvEmpty;
    this.rvMenu = rvMenu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAdventureMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdventureMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; the root is
    // added below, once.
    View root = inflater.inflate(R.layout.activity_adventure_menu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityAdventureMenuBinding bind(View rootView) {
    int id;
    // Labelled block: a missing child breaks out of it with id still set to that child's id.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ActivityAdventureMenuBinding((LinearLayout) rootView, headerView, tvEmpty, rvMenu);
    }
    // Turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
