/*
 * Binds the fragment_reporting_org layout, a LinearLayout root with twelve required children under
 * one-letter ids, to final fields typed as LinearLayout, TextView or RecyclerView. inflate builds
 * the tree and delegates to bind, which looks the children up in the order l, b, d, j, c, e, f, h,
 * i, k, g, m, the same order the constructor takes them. Construction happens only when all twelve
 * resolve; otherwise the first absent id in that order is named in the error message. Each field
 * is set once, so the binding stays tied to the tree it was built from.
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
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_reporting_org}.
 */
public final class FragmentReportingOrgBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Declared in the order bind searches and the constructor receives them, not alphabetically; the
   * constructor call in bind passes them positionally, so the orders must stay matched.
   */
  public final LinearLayout l;
  public final TextView b;
  public final LinearLayout d;
  public final TextView j;
  public final TextView c;
  public final TextView e;
  public final TextView f;
  public final TextView h;
  public final TextView i;
  public final LinearLayout k;
  public final RecyclerView g;
  public final TextView m;

  /**
   * Stores the references as given; bind calls it only after every lookup succeeded, so on that
   * path no field is null.
   */
  public FragmentReportingOrgBinding(LinearLayout rootView, LinearLayout l, TextView b, LinearLayout d, TextView j, TextView c, TextView e, TextView f, TextView h, TextView i, LinearLayout k, RecyclerView g, TextView m) {
    this.rootView = rootView;
    this.l = l;
    this.b = b;
    this.d = d;
    this.j = j;
    this.c = c;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.k = k;
    this.g = g;
    this.m = m;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReportingOrgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReportingOrgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false so bind receives the layout root; parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reporting_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentReportingOrgBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup; e.g. l, b
    // and d found but j absent yields R.id.j in the message, and the eight later ids are not
    // searched.
    missingId: {
      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.k;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.g;
      RecyclerView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's top.
      return new FragmentReportingOrgBinding((LinearLayout) rootView, l, b, d, j, c, e, f, h, i, k, g, m);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
