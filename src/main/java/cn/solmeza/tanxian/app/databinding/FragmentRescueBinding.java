/*
 * Inflates the rescue screen layout and binds its title, two tab groups (each a LinearLayout, a
 * TextView label and an indicator View) and a ViewPager2 into final fields. Callers either use
 * inflate, which builds the tree and then hands it to bind, or call bind on a tree they already
 * have. bind resolves every required child before it constructs the binding, so a built binding
 * never holds a null view. A missing child is passed by resource name to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_rescue}.
 */
public final class FragmentRescueBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one or the cast
   * throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final TextView tvTitle;
  public final LinearLayout layoutTab1;
  public final TextView tvTab1;
  /**
   * Indicators are typed only as View, so a widget of any class under that id satisfies the
   * lookup.
   */
  public final View indicatorTab1;
  public final LinearLayout layoutTab2;
  public final TextView tvTab2;
  public final View indicatorTab2;
  public final ViewPager2 viewPager;

  public FragmentRescueBinding(LinearLayout rootView, TextView tvTitle, LinearLayout layoutTab1, TextView tvTab1, View indicatorTab1, LinearLayout layoutTab2, TextView tvTab2, View indicatorTab2, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutTab1 = layoutTab1;
    this.tvTab1 = tvTab1;
    this.indicatorTab1 = indicatorTab1;
    this.layoutTab2 = layoutTab2;
    this.tvTab2 = tvTab2;
    this.indicatorTab2 = indicatorTab2;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRescueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRescueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the inflated root, not the parent, as the
    // value passed to bind. With attachToParent true the parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_rescue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentRescueBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the first absent child. For example,
    // if tv_title and ll_rescue_tabs exist but layout_tab1 does not, the message carries
    // layout_tab1's resource name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The tab row must exist, but it is not kept in a field; only its children are exposed.
      id = R.id.ll_rescue_tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.layout_tab1;
      LinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.indicator_tab1;
      View indicatorTab1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab1 == null) {
        break missingId;
      }

      id = R.id.layout_tab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.indicator_tab2;
      View indicatorTab2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRescueBinding((LinearLayout) rootView, tvTitle, layoutTab1, tvTab1, indicatorTab1, layoutTab2, tvTab2, indicatorTab2, viewPager);
    }
    // Reached only by a break out of the labelled block. It turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
