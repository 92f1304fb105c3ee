/*
 * Binds the root and thirteen required child views of the activity_home_article_detail layout into
 * final fields the screen reads directly. The children run from header, banner, title, visit text
 * and HTML content, through reply, switch and empty-state views, to a refresh container and a
 * list. inflate inflates the layout and passes its root to bind. bind checks the children in the
 * order the fields are declared and builds the binding only after all thirteen lookups succeed.
 * The first absent view stops the search, and its resource name is handed to
 * ExceptionThrower3.fail.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_home_article_detail layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityHomeArticleDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView secondaryHeader;

  public final LinearLayout topArea;

  public final ImageView ivBanner;

  /**
   * Holds the view found at R.id.tv_article_title, so the field name does not match its id.
   */
  public final TextView tvTitle;

  public final TextView tvVisit;

  /**
   * Typed as HtmlTextView from the htmltextview library. The view at tv_content must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  public final HtmlTextView tvContent;

  public final ImageView ivReplyAvatar;

  public final TextView tvHistoryReply;

  public final TextView tvSwitchOff;

  public final ImageView ivSwitch;

  public final TextView emptyTextView;

  /**
   * A SmartRefreshLayout, looked up at R.id.container.
   */
  public final SmartRefreshLayout container;

  public final RecyclerView recyclerView;

  public ActivityHomeArticleDetailBinding(LinearLayout rootView,
      SecondaryHeaderView secondaryHeader,
      LinearLayout topArea,
      ImageView ivBanner,
      TextView tvTitle,
      TextView tvVisit,
      HtmlTextView tvContent,
      ImageView ivReplyAvatar,
      TextView tvHistoryReply,
      TextView tvSwitchOff,
      ImageView ivSwitch,
      TextView emptyTextView,
      SmartRefreshLayout container,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.secondaryHeader = secondaryHeader;
    this.topArea = topArea;
    this.ivBanner = ivBanner;
    this.tvTitle = tvTitle;
    this.tvVisit = tvVisit;
    this.tvContent = tvContent;
    this.ivReplyAvatar = ivReplyAvatar;
    this.tvHistoryReply = tvHistoryReply;
    this.tvSwitchOff = tvSwitchOff;
    this.ivSwitch = ivSwitch;
    this.emptyTextView = emptyTextView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityHomeArticleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityHomeArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_home_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityHomeArticleDetailBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks here with id left on that view's resource id. Only reaching the
    // return at the block's end builds the binding.
    missingId: {
      id = R.id.secondary_header;
      SecondaryHeaderView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_article_title; // not the header's own tv_title, which a search from the root finds first
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatar;
      ImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_history_reply;
      TextView tvHistoryReply = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryReply == null) {
        break missingId;
      }

      id = R.id.tv_switch_off;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Looked up after empty_text_view and before recycler_view. If both container and
      // recycler_view are missing, only container is reported.
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast needs the layout root to be a
      // LinearLayout.
      return new ActivityHomeArticleDetailBinding((LinearLayout) rootView,
          secondaryHeader,
          topArea,
          ivBanner,
          tvTitle,
          tvVisit,
          tvContent,
          ivReplyAvatar,
          tvHistoryReply,
          tvSwitchOff,
          ivSwitch,
          emptyTextView,
          container,
          recyclerView);
    }
    // Example: with iv_banner present but tv_article_title absent, id is R.id.tv_article_title and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
