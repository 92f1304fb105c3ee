/*
 * Exposes typed references to the verification screen: a header, three tab groups, and a
 * ViewPager2. Each tab group is a LinearLayout with a title TextView and an indicator View. Both
 * inflate overloads inflate the layout and pass the tree to bind. bind searches for every required
 * ID in sequence inside one labelled block, and any miss jumps to a shared error path that reports
 * the missing resource name. The instance is created only when all lookups succeed.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_verification}.
 */
public final class ActivityMineVerificationBinding implements ViewBinding {
  /**
   * The same view getRoot returns: the bound tree's root, cast to LinearLayout in bind.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView titleBar;
  public final LinearLayout llSubmitted;
  public final TextView tvSubmittedTitle;
  /**
   * Typed as plain View, as are the token and chain indicators, so bind accepts any view class
   * under these IDs.
   */
  public final View vSubmittedIndicator;
  public final LinearLayout llToken;
  public final TextView tvTokenTitle;
  public final View vTokenIndicator;
  public final LinearLayout llChain;
  public final TextView tvChainTitle;
  public final View vChainIndicator;
  /**
   * bind only confirms this ViewPager2 exists. It attaches no adapter, which is left to the
   * caller.
   */
  public final ViewPager2 vpVerification;

  /**
   * Stores the given views unchecked. bind is the path that ensures none is null.
   */
  public ActivityMineVerificationBinding(LinearLayout rootView, SecondaryHeaderView titleBar, LinearLayout llSubmitted, TextView tvSubmittedTitle, View vSubmittedIndicator, LinearLayout llToken, TextView tvTokenTitle, View vTokenIndicator, LinearLayout llChain, TextView tvChainTitle, View vChainIndicator, ViewPager2 vpVerification) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llSubmitted = llSubmitted;
    this.tvSubmittedTitle = tvSubmittedTitle;
    this.vSubmittedIndicator = vSubmittedIndicator;
    this.llToken = llToken;
    this.tvTokenTitle = tvTokenTitle;
    this.vTokenIndicator = vTokenIndicator;
    this.llChain = llChain;
    this.tvChainTitle = tvChainTitle;
    this.vChainIndicator = vChainIndicator;
    this.vpVerification = vpVerification;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineVerificationBinding inflate(LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMineVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent. Attaching,
    // when requested, is done separately with addView.
    View root = inflater.inflate(R.layout.activity_mine_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineVerificationBinding bind(View rootView) {
    // Tracks the ID currently being searched for. When a lookup fails and breaks out, id still
    // names that child, for example R.id.ll_token if only the token tab container is absent.
    int id;
    // A break from anywhere in this block skips the constructor and continues at the error path
    // below it.
    missingId: {
      id = R.id.title_bar;
      SecondaryHeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_verification_tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.ll_submitted;
      LinearLayout llSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitted == null) {
        break missingId;
      }

      id = R.id.tv_submitted_title;
      TextView tvSubmittedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedTitle == null) {
        break missingId;
      }

      id = R.id.v_submitted_indicator;
      View vSubmittedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vSubmittedIndicator == null) {
        break missingId;
      }

      id = R.id.ll_token;
      LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
      if (llToken == null) {
        break missingId;
      }

      id = R.id.tv_token_title;
      TextView tvTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTitle == null) {
        break missingId;
      }

      id = R.id.v_token_indicator;
      View vTokenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTokenIndicator == null) {
        break missingId;
      }

      id = R.id.ll_chain;
      LinearLayout llChain = ViewBindings.findChildViewById(rootView, id);
      if (llChain == null) {
        break missingId;
      }

      id = R.id.tv_chain_title;
      TextView tvChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChainTitle == null) {
        break missingId;
      }

      id = R.id.v_chain_indicator;
      View vChainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vChainIndicator == null) {
        break missingId;
      }

      id = R.id.vp_verification;
      ViewPager2 vpVerification = ViewBindings.findChildViewById(rootView, id);
      if (vpVerification == null) {
        break missingId;
      }

      // Reached only when every lookup in the block found its view. The cast requires a
      // LinearLayout root, or ClassCastException is thrown.
      return new ActivityMineVerificationBinding((LinearLayout) rootView, titleBar, llSubmitted, tvSubmittedTitle, vSubmittedIndicator, llToken, tvTokenTitle, vTokenIndicator, llChain, tvChainTitle, vChainIndicator, vpVerification);
    }
    // getResourceName resolves the int ID left in id to its "package:type/entry" name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
