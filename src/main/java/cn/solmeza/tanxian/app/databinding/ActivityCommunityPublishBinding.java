/*
 * Wraps the activity_community_publish layout's LinearLayout root and ten required children as
 * final typed fields, including three EditTexts for tags and a RecyclerView for images. inflate
 * creates the tree and always finishes in bind, the one place that searches by ID. The constructor
 * runs only after every child is found, and a missing child is reported by resource name through
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_community_publish layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityCommunityPublishBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root it receives; getRoot returns this same
   * object.
   */
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final TextView tvPublish;

  public final EditText etCustomTitle;

  public final EditText etContent;

  public final RecyclerView rvImages;

  public final ImageView ivAddImage;

  public final EditText etTag1;

  public final EditText etTag2;

  public final EditText etTag3;

  public final TextView tvMediaFavorites;

  /**
   * Copies each argument into its field without checks. etTag1, etTag2 and etTag3 share a type, so
   * passing them out of order compiles but swaps which field refers to which input.
   */
  public ActivityCommunityPublishBinding(LinearLayout rootView,
      ImageView ivBack,
      TextView tvPublish,
      EditText etCustomTitle,
      EditText etContent,
      RecyclerView rvImages,
      ImageView ivAddImage,
      EditText etTag1,
      EditText etTag2,
      EditText etTag3,
      TextView tvMediaFavorites) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.etCustomTitle = etCustomTitle;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.ivAddImage = ivAddImage;
    this.etTag1 = etTag1;
    this.etTag2 = etTag2;
    this.etTag3 = etTag3;
    this.tvMediaFavorites = tvMediaFavorites;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCommunityPublishBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityCommunityPublishBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_community_publish, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityCommunityPublishBinding bind(View rootView) {
    // Holds the ID being searched; a break leaves the failing one here for the message below.
    int id;
    missingId: {
      // Order matters only for reporting: if et_tag2 and et_tag3 were both absent, et_tag2 is
      // named because it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.et_custom_title;
      EditText etCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (etCustomTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.et_tag1;
      // The EditText type is enforced by the assignment cast, so a plain TextView with the ID
      // et_tag1 throws ClassCastException rather than being reported as missing.
      EditText etTag1 = ViewBindings.findChildViewById(rootView, id);
      if (etTag1 == null) {
        break missingId;
      }

      id = R.id.et_tag2;
      EditText etTag2 = ViewBindings.findChildViewById(rootView, id);
      if (etTag2 == null) {
        break missingId;
      }

      id = R.id.et_tag3;
      EditText etTag3 = ViewBindings.findChildViewById(rootView, id);
      if (etTag3 == null) {
        break missingId;
      }

      id = R.id.tv_media_favorites;
      TextView tvMediaFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaFavorites == null) {
        break missingId;
      }

      return new ActivityCommunityPublishBinding((LinearLayout) rootView,
          ivBack,
          tvPublish,
          etCustomTitle,
          etContent,
          rvImages,
          ivAddImage,
          etTag1,
          etTag2,
          etTag3,
          tvMediaFavorites);
    }
    // Runs only after a break. The resource name of the last ID tried, for example one ending in
    // id/tv_media_favorites, is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
