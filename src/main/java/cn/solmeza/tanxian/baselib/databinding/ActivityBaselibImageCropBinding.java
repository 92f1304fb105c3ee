/*
 * Binds the image crop screen's layout to typed fields. inflate() inflates the layout without
 * attaching it, attaches it by hand when asked, and always passes the root to bind(). bind() looks
 * up each child by id and builds the binding only when every one is found, so every field of a
 * returned binding is non-null.
 */
package cn.solmeza.tanxian.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.baselib.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import com.canhub.cropper.CropImageView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_baselib_image_crop}: the image crop screen: header, crop view, keep-original switch, done button and progress.
 */
public final class ActivityBaselibImageCropBinding implements ViewBinding {
  /**
   * The layout's root is cast in bind(), so the layout must have a LinearLayout at its root.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final CropImageView cropImageView;
  public final ProgressBar progress;
  public final LinearLayout originalContainer;
  public final SwitchCompat originalSwitch;
  public final TextView originalText;
  public final TextView doneButton;

  /**
   * Private: instances come only from bind().
   */
  private ActivityBaselibImageCropBinding(LinearLayout rootView, SecondaryHeaderView header, CropImageView cropImageView, ProgressBar progress, LinearLayout originalContainer, SwitchCompat originalSwitch, TextView originalText, TextView doneButton) {
    this.rootView = rootView;
    this.header = header;
    this.cropImageView = cropImageView;
    this.progress = progress;
    this.originalContainer = originalContainer;
    this.originalSwitch = originalSwitch;
    this.originalText = originalText;
    this.doneButton = doneButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBaselibImageCropBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  public static ActivityBaselibImageCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's root view, which
    // bind() needs; it is added to parent afterwards. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_baselib_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityBaselibImageCropBinding bind(View rootView) {
    // Holds the id being looked up, so the failure path knows which view was missing.
    int id;
    // Any break jumps past the return to the failure path.
    missingId: {
      id = R.id.header;
      // findChildViewById searches below rootView, not rootView itself. Ids are checked in
      // declaration order, so that order decides which missing view is named.
      SecondaryHeaderView header = (SecondaryHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.original_container;
      LinearLayout originalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (originalContainer == null) {
        break missingId;
      }

      id = R.id.original_switch;
      SwitchCompat originalSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (originalSwitch == null) {
        break missingId;
      }

      id = R.id.original_text;
      TextView originalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new ActivityBaselibImageCropBinding((LinearLayout) rootView, header, cropImageView, progress, originalContainer, originalSwitch, originalText, doneButton);
    }
    // getResourceName gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns.
    return null;
  }
}
