/*
 * Binds the fragment_mine_reporting layout, whose root is a FrameLayout, to typed fields for its
 * four required children, including a SmartRefreshLayout and a RecyclerView. inflate builds the
 * view tree and passes it to bind, which checks the children in a fixed order and constructs the
 * binding only when all four are present; otherwise the first absent id is reported by resource
 * name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_mine_reporting}.
 */
public final class FragmentMineReportingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final LinearLayout emptyContainer;
  public final TextView emptyText;

  public FragmentMineReportingBinding(FrameLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout emptyContainer, TextView emptyText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMineReportingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineReportingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; attaching happens below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentMineReportingBinding bind(View rootView) {
    int id;
    // Any break skips the return at the end of this block and reaches the error path with id still
    // holding the lookup that failed.
    missingId: {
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

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        // E.g. refresh_layout and recycler_view found but empty_container absent breaks here with
        // id at R.id.empty_container, and empty_text is never searched.
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast needs a FrameLayout at the layout's top; any other root type throws
      // ClassCastException.
      return new FragmentMineReportingBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyContainer, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
