/*
 * Binds the person verification list layout: a header, a count TextView and a RecyclerView under a
 * LinearLayout root. inflate passes the inflated root to bind. bind finds the three children in
 * order and stops at the first missing one.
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
 * View binding of {@code R.layout.activity_person_verification}.
 */
public final class ActivityPersonVerificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final TextView countText;
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored unchanged; bind passes them in lookup order.
   */
  public ActivityPersonVerificationBinding(LinearLayout rootView, SecondaryHeaderView header, TextView countText, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.countText = countText;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; addView attaches it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityPersonVerificationBinding bind(View rootView) {
    int id;
    // id is assigned before each search so that after a break it names the missing child; for
    // example, without recycler_view it holds R.id.recycler_view.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new ActivityPersonVerificationBinding((LinearLayout) rootView, header, countText, recyclerView);
    }
    // Builds the message from the full resource name, of the form package:id/count_text; if fail
    // returns normally, bind yields null.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
