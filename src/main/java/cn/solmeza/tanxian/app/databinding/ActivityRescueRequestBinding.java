/*
 * Gives typed access to the eighteen children of the activity_rescue_request layout under a
 * LinearLayout root: one SecondaryHeaderView, three EditTexts, twelve TextViews, a RecyclerView
 * and a CheckBox. An inflate overload inflates the layout and passes the root to bind. bind looks
 * up each child in a fixed order, which differs from alphabetical order, and passes them in that
 * same order to the constructor. All fields are final, so a binding keeps the views found at bind
 * time.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_rescue_request}.
 */
public final class ActivityRescueRequestBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type throws ClassCastException there.
   */
  public final LinearLayout rootView;

  /**
   * The fields are declared in the same order as the lookups in bind and the constructor
   * parameters, so adding a view means keeping all three lists in step.
   */
  public final SecondaryHeaderView s;
  public final EditText j;
  public final EditText i;
  public final EditText k;
  public final TextView e;
  public final TextView d;
  public final TextView m;
  public final TextView l;
  public final TextView h;
  public final TextView g;
  public final TextView o;
  public final TextView n;
  public final TextView r;
  public final TextView q;
  public final RecyclerView f;
  public final TextView p;
  public final CheckBox b;
  public final TextView c;

  /**
   * Twelve TextView parameters are spread across this list, ten of them back to back, so passing
   * two of them in swapped order would still compile without complaint.
   */
  public ActivityRescueRequestBinding(LinearLayout rootView, SecondaryHeaderView s, EditText j, EditText i, EditText k, TextView e, TextView d, TextView m, TextView l, TextView h, TextView g, TextView o, TextView n, TextView r, TextView q, RecyclerView f, TextView p, CheckBox b, TextView c) {
    this.rootView = rootView;
    this.s = s;
    this.j = j;
    this.i = i;
    this.k = k;
    this.e = e;
    this.d = d;
    this.m = m;
    this.l = l;
    this.h = h;
    this.g = g;
    this.o = o;
    this.n = n;
    this.r = r;
    this.q = q;
    this.f = f;
    this.p = p;
    this.b = b;
    this.c = c;
  }

  /**
   * Returns the constructor's root, narrowed to LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRescueRequestBinding inflate(LayoutInflater inflater) {
    // A null parent means no attach and no container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityRescueRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that LayoutInflater returns the inflated root rather than parent, and
    // addView attaches it afterwards; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rescue_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityRescueRequestBinding bind(View rootView) {
    int id;
    // Each step sets id just before its lookup, so a break leaves id at the first missing ID; for
    // example, if R.id.k is absent, id stays R.id.k and the fourteen later lookups never run.
    missingId: {
      id = R.id.s;
      SecondaryHeaderView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.j;
      EditText j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.i;
      EditText i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.k;
      EditText k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // Between two TextView lookups is the only RecyclerView; findChildViewById is generic, so a
      // view of another class under this ID would throw ClassCastException at this assignment
      // instead of breaking out.
      id = R.id.f;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.b;
      CheckBox b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The argument order here must mirror both the lookup order above and the constructor's
      // parameter order.
      return new ActivityRescueRequestBinding((LinearLayout) rootView, s, j, i, k, e, d, m, l, h, g, o, n, r, q, f, p, b, c);
    }
    // The failed ID is turned into its package:type/entry name, such as the app package followed
    // by :id/k.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally, in which case the caller receives
    // null.
    return null;
  }
}
