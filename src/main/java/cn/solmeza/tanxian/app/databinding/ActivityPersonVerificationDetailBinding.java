/*
 * Holds the person verification detail layout's LinearLayout root and thirteen required children.
 * They come either from inflating the layout or from binding an existing root. bind looks the
 * children up in the fixed order n, b, h, e, m, l, i, c, f, g, d, j, k. It quits at the first one
 * missing, and otherwise passes all of them to the constructor in that same order.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_person_verification_detail}.
 */
public final class ActivityPersonVerificationDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The thirteen children fall into one SecondaryHeaderView, three LinearLayouts (b, g, d), one
   * ImageView (c) and eight TextViews.
   */
  public final SecondaryHeaderView n;
  public final LinearLayout b;
  public final TextView h;
  public final TextView e;
  public final TextView m;
  public final TextView l;
  public final TextView i;
  public final ImageView c;
  public final TextView f;
  public final LinearLayout g;
  public final LinearLayout d;
  public final TextView j;
  public final TextView k;

  /**
   * Parameter order matches field and lookup order. Because eight arguments are TextViews, a swap
   * compiles and silently binds the wrong view.
   */
  public ActivityPersonVerificationDetailBinding(LinearLayout rootView, SecondaryHeaderView n, LinearLayout b, TextView h, TextView e, TextView m, TextView l, TextView i, ImageView c, TextView f, LinearLayout g, LinearLayout d, TextView j, TextView k) {
    this.rootView = rootView;
    this.n = n;
    this.b = b;
    this.h = h;
    this.e = e;
    this.m = m;
    this.l = l;
    this.i = i;
    this.c = c;
    this.f = f;
    this.g = g;
    this.d = d;
    this.j = j;
    this.k = k;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonVerificationDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityPersonVerificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; a true attachToParent
    // requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_person_verification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityPersonVerificationDetailBinding bind(View rootView) {
    int id;
    // Every break leaves this block with id naming the child just searched; reaching the end of
    // the block is impossible because it ends in a return.
    missingId: {
      id = R.id.n;
      SecondaryHeaderView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.b;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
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

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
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

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the LinearLayout cast is checked only
      // here.
      return new ActivityPersonVerificationDetailBinding((LinearLayout) rootView, n, b, h, e, m, l, i, c, f, g, d, j, k);
    }
    // If, say, f is absent, id still holds R.id.f and the message ends with a name of the form
    // package:id/f.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally.
    return null;
  }
}
