/*
 * Gives typed access to the message board dialog's text input, its close control, two layout
 * sections and two text actions. inflate builds the layout and hands its root to bind. bind looks
 * up each of the six children by id, in turn, and either builds the binding or reports the first
 * absent id by resource name. The fields are final and set once, so a binding stays tied to the
 * tree it was built from.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the dialog_home_message_board layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class DialogHomeMessageBoardBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final EditText messageInput;

  public final ImageView closeButton;

  public final LinearLayout draftLayout;

  public final LinearLayout resultLayout;

  public final TextView cancelText;

  public final TextView btnPublish;

  public DialogHomeMessageBoardBinding(LinearLayout rootView,
      EditText messageInput,
      ImageView closeButton,
      LinearLayout draftLayout,
      LinearLayout resultLayout,
      TextView cancelText,
      TextView btnPublish) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.closeButton = closeButton;
    this.draftLayout = draftLayout;
    this.resultLayout = resultLayout;
    this.cancelText = cancelText;
    this.btnPublish = btnPublish;
  }

  /**
   * Declared to return View, so callers that need LinearLayout methods use the public rootView
   * field or cast.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no parent layout params and is not attached.
   */
  public static DialogHomeMessageBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static DialogHomeMessageBoardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_message_board, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static DialogHomeMessageBoardBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null. For example, a
    // missing draft_layout leaves R.id.draft_layout here after message_input and the close button
    // were already found.
    int id;
    missingId: {
      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // The layout id carries a home_message_board prefix that the field name drops.
      id = R.id.home_message_board_close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.draft_layout;
      LinearLayout draftLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast here, so a non-LinearLayout
      // root fails at this point.
      return new DialogHomeMessageBoardBinding((LinearLayout) rootView,
          messageInput,
          closeButton,
          draftLayout,
          resultLayout,
          cancelText,
          btnPublish);
    }
    // Maps the id to a name of the form "<package>:id/draft_layout", so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
