/*
 * Gives the POI search layout typed access to its EditText, a ProgressBar, a RecyclerView and five
 * TextViews, all as public final fields. inflate builds the tree and bind fills the fields after
 * checking each id in turn, so a binding returned by bind has every field set.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_home_search_poi layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityHomeSearchPoiBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etSearch;

  /**
   * Held as a TextView, as is ivMapSelect. The views under these ids must be TextViews, or the
   * assignment in bind throws ClassCastException.
   */
  public final TextView ivClear;

  public final TextView tvSearch;

  public final TextView ivMapSelect;

  public final ProgressBar progressBar;

  public final RecyclerView rvPoi;

  public final TextView tvBack;

  public final TextView tvAdventure;

  /**
   * Stores references only; the rule that none is null comes from bind.
   */
  public ActivityHomeSearchPoiBinding(LinearLayout rootView,
      EditText etSearch,
      TextView ivClear,
      TextView tvSearch,
      TextView ivMapSelect,
      ProgressBar progressBar,
      RecyclerView rvPoi,
      TextView tvBack,
      TextView tvAdventure) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.ivMapSelect = ivMapSelect;
    this.progressBar = progressBar;
    this.rvPoi = rvPoi;
    this.tvBack = tvBack;
    this.tvAdventure = tvAdventure;
  }

  /**
   * Declared to return View, while the value is the LinearLayout root that bind cast to.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityHomeSearchPoiBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityHomeSearchPoiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_search_poi, parent, false);
    // parent.addView runs here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityHomeSearchPoiBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is read only after a break, when it names the
    // absent child.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      TextView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.iv_map_select;
      TextView ivMapSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSelect == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_poi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_adventure;
      TextView tvAdventure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdventure == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ActivityHomeSearchPoiBinding((LinearLayout) rootView,
          etSearch,
          ivClear,
          tvSearch,
          ivMapSelect,
          progressBar,
          rvPoi,
          tvBack,
          tvAdventure);
    }
    // The local String reuses the label's name. For example, with rv_poi absent, id is R.id.rv_poi
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
