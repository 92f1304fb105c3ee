/*
 * Binds the information view layout, exposing a SecondaryHeaderView, fifteen TextViews, two
 * LinearLayouts, two ImageViews and a RecyclerView as public fields. bind looks up twenty-one ids
 * in a fixed order, each field taking the R.id constant of the same name. It builds the binding
 * only once all are found. The first absent id is named in the message passed to
 * ExceptionThrower3.fail, and null is returned if that call returns. inflate creates the tree and
 * hands its root to bind.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_information_view}.
 */
public final class ActivityInformationViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Each one-letter field is filled in bind from the R.id constant with the same letter. The
   * layout ids, not these names, are what tie a field to a view.
   */
  public final SecondaryHeaderView v;
  public final TextView b;
  public final LinearLayout c;
  public final TextView d;
  public final ImageView e;
  public final ImageView f;
  public final LinearLayout g;
  public final TextView i;
  public final TextView j;
  public final TextView k;
  public final TextView l;
  public final TextView m;
  public final TextView n;
  public final TextView o;
  public final TextView p;
  public final TextView q;
  public final TextView r;
  public final TextView s;
  public final TextView t;
  public final TextView u;
  /**
   * Declared last and passed last to the constructor even though its letter comes before i. bind
   * likewise checks R.id.h after R.id.u.
   */
  public final RecyclerView h;

  /**
   * Parameter order is not alphabetical, since h comes last. A new view must go in the same
   * position here, in the field list and in the call at the end of bind.
   */
  public ActivityInformationViewBinding(LinearLayout rootView, SecondaryHeaderView v, TextView b, LinearLayout c, TextView d, ImageView e, ImageView f, LinearLayout g, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, RecyclerView h) {
    this.rootView = rootView;
    this.v = v;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.h = h;
  }

  /**
   * Returns the LinearLayout that bind cast the inflated root to.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInformationViewBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityInformationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value equal to the layout root. With true it
    // would return parent, which is not the root bind expects.
    View root = inflater.inflate(R.layout.activity_information_view, parent, false);
    // parent.addView is called here, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityInformationViewBinding bind(View rootView) {
    // id holds the lookup in progress and, after a break, the absent child's id.
    int id;
    missingId: {
      // Checks run in the same order as the constructor parameters, and that order decides which
      // missing id is reported. For example, if both R.id.k and R.id.r are absent, k is named.
      id = R.id.v;
      SecondaryHeaderView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.h;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only with all twenty-one views found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityInformationViewBinding((LinearLayout) rootView, v, b, c, d, e, f, g, i, j, k, l, m, n, o, p, q, r, s, t, u, h);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns, in which case callers receive null.
    return null;
  }
}
