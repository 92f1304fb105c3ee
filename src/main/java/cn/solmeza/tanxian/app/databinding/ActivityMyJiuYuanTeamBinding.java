/*
 * Holds typed references to a team page: a header, a logo image, title and badge texts, intro,
 * area and count texts, a LinearLayout, an empty-message text, and a RecyclerView. inflate
 * inflates the layout and calls bind on the result. bind looks the ten children up in a fixed
 * order inside a labelled block and builds the binding only when all are present. Otherwise it
 * reports the first absent ID by name.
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
 * View binding of {@code R.layout.activity_my_jiu_yuan_team}.
 */
public final class ActivityMyJiuYuanTeamBinding implements ViewBinding {
  /**
   * The view getRoot returns: the bound tree's root, after bind casts it to LinearLayout.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final ImageView logo;
  public final TextView titleText;
  public final TextView certifiedBadge;
  public final TextView teamIntroText;
  public final TextView areaText;
  public final TextView countText;
  public final LinearLayout layout;
  /**
   * Both emptyMessage and recycler must exist for bind to succeed. The binding sets no visibility
   * on either, so choosing which one shows is up to the caller.
   */
  public final TextView emptyMessage;
  public final RecyclerView recycler;

  /**
   * Stores the references unchecked. bind ensures they are non-null before calling this.
   */
  public ActivityMyJiuYuanTeamBinding(LinearLayout rootView, SecondaryHeaderView header, ImageView logo, TextView titleText, TextView certifiedBadge, TextView teamIntroText, TextView areaText, TextView countText, LinearLayout layout, TextView emptyMessage, RecyclerView recycler) {
    this.rootView = rootView;
    this.header = header;
    this.logo = logo;
    this.titleText = titleText;
    this.certifiedBadge = certifiedBadge;
    this.teamIntroText = teamIntroText;
    this.areaText = areaText;
    this.countText = countText;
    this.layout = layout;
    this.emptyMessage = emptyMessage;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyJiuYuanTeamBinding inflate(LayoutInflater inflater) {
    // The two-argument path: no parent, so no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMyJiuYuanTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Any attaching is done by
    // addView on the next lines.
    View root = inflater.inflate(R.layout.activity_my_jiu_yuan_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMyJiuYuanTeamBinding bind(View rootView) {
    // Keeps the ID under search. On a break it still names the missing child, for example
    // R.id.count_text if the count text view is absent.
    int id;
    // Any failed lookup breaks out of this block past the constructor call to the error path that
    // follows it.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.certified_badge;
      TextView certifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (certifiedBadge == null) {
        break missingId;
      }

      id = R.id.team_intro_text;
      TextView teamIntroText = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroText == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Built only when all ten lookups have succeeded. The cast needs a LinearLayout root, or
      // ClassCastException is thrown.
      return new ActivityMyJiuYuanTeamBinding((LinearLayout) rootView, header, logo, titleText, certifiedBadge, teamIntroText, areaText, countText, layout, emptyMessage, recycler);
    }
    // getResourceName converts the failing ID into its "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
