/*
 * Binds the fragment_mine_verification layout, a LinearLayout root with seven required children
 * looked up by one-letter ids, to final fields of matching view types. inflate creates the view
 * tree and delegates to bind, which resolves children in the order b, g, h, c, f, d, e and builds
 * the binding only when every one is found. The first absent child is reported by its resource
 * name, so the message depends on this lookup order.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_mine_verification}.
 */
public final class FragmentMineVerificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Field names match the R.id entries bind looks them up by, and the constructor takes them in
   * the same b, g, h, c, f, d, e order.
   */
  public final LinearLayout b;
  public final TextView g;
  public final TextView h;
  public final LinearLayout c;
  public final TextView f;
  public final SmartRefreshLayout d;
  public final RecyclerView e;

  public FragmentMineVerificationBinding(LinearLayout rootView, LinearLayout b, TextView g, TextView h, LinearLayout c, TextView f, SmartRefreshLayout d, RecyclerView e) {
    this.rootView = rootView;
    this.b = b;
    this.g = g;
    this.h = h;
    this.c = c;
    this.f = f;
    this.d = d;
    this.e = e;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMineVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentMineVerificationBinding bind(View rootView) {
    int id;
    // A break leaves id at the failing lookup; e.g. b and g found but h absent gives R.id.h, and c
    // through e are never searched.
    missingId: {
      id = R.id.b;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.d;
      SmartRefreshLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element.
      return new FragmentMineVerificationBinding((LinearLayout) rootView, b, g, h, c, f, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message tells which of the seven ids was missing.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
