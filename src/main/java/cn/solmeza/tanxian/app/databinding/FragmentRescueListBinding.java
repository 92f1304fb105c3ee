/*
 * Inflates the rescue list layout and binds six of its descendants into final fields named after
 * their ids: a TextView, two LinearLayouts, an EditText, a SmartRefreshLayout and a RecyclerView.
 * inflate builds the tree, optionally adds it to a parent afterwards, and delegates to bind. bind
 * must find every child before the binding is constructed.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_rescue_list}.
 */
public final class FragmentRescueListBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this is the layout's root element.
   */
  public final LinearLayout rootView;

  public final TextView g;
  public final LinearLayout f;
  public final EditText b;
  public final LinearLayout c;
  public final SmartRefreshLayout e;
  public final RecyclerView d;

  public FragmentRescueListBinding(LinearLayout rootView, TextView g, LinearLayout f, EditText b, LinearLayout c, SmartRefreshLayout e, RecyclerView d) {
    this.rootView = rootView;
    this.g = g;
    this.f = f;
    this.b = b;
    this.c = c;
    this.e = e;
    this.d = d;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRescueListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is added only after inflation, so
   * bind receives the layout root rather than the parent.
   */
  public static FragmentRescueListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rescue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentRescueListBinding bind(View rootView) {
    // Lookups run in the order g, f, b, c, e, d, and each assigns id first, so a break leaves id
    // on the first missing child. If g and f exist but b does not, the error names b and the later
    // ids are not searched.
    int id;
    missingId: {
      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.f;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.b;
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      SmartRefreshLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new FragmentRescueListBinding((LinearLayout) rootView, g, f, b, c, e, d);
    }
    // Resolves the numeric id into its package-qualified resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
