/*
 * Binds the dialog_road_book_record_audio layout, whose root is a RelativeLayout, to typed fields
 * for the close text, play button, duration text and save text. inflate creates the layout and
 * hands the root to bind. bind runs a nested chain of id lookups, checking more ids than the four
 * fields it keeps, and constructs the binding only when every lookup in the chain succeeds.
 * Otherwise it raises an error naming the first id that was not found.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_record_audio} 的视图绑定辅助类。
 */
public final class DialogRoadBookRecordAudioBinding implements ViewBinding {

    /**
     * Root type is RelativeLayout, unlike the LinearLayout roots of the sibling bindings; getRoot
     * returns this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView saveText;

    public DialogRoadBookRecordAudioBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView closeText,
            @NonNull ImageView playButton,
            @NonNull TextView durationText,
            @NonNull TextView saveText
    ) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.playButton = playButton;
        this.durationText = durationText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoadBookRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoadBookRecordAudioBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only lends LayoutParams during inflation. Attachment happens below, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_road_book_record_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoadBookRecordAudioBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is assigned before each search and not reset on failure, so it identifies the
        // first lookup that returned null. For example, if close_text and play_button are found
        // but duration_text is not, missingId is R.id.duration_text.
        missingId = R.id.close_text;
        TextView closeText = ViewBindings.findChildViewById(rootView, missingId);
        if (closeText != null) {
            missingId = R.id.play_button;
            ImageView playButton = ViewBindings.findChildViewById(rootView, missingId);
            if (playButton != null) {
                missingId = R.id.duration_text;
                TextView durationText = ViewBindings.findChildViewById(rootView, missingId);
                if (durationText != null) {
                    missingId = R.id.rl_record_top;
                    RelativeLayout rlRecordTop = ViewBindings.findChildViewById(rootView, missingId);
                    if (rlRecordTop != null) {
                        missingId = R.id.rl_record_bottom;
                        RelativeLayout rlRecordBottom = ViewBindings.findChildViewById(rootView, missingId);
                        if (rlRecordBottom != null) {
                            missingId = R.id.save_text;
                            TextView saveText = ViewBindings.findChildViewById(rootView, missingId);
                            if (saveText != null) {
                                missingId = R.id.tv_record_title;
                                TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvRecordTitle != null) {
                                    // Only after every lookup in the chain succeeded. The cast
                                    // needs the view passed to bind to be a RelativeLayout;
                                    // anything else throws ClassCastException.
                                    return new DialogRoadBookRecordAudioBinding((RelativeLayout) rootView, closeText, playButton, durationText, saveText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry name of the missing id, e.g. ending in
        // id/duration_text.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Guarantees the method never returns normally on this path, whatever throwWithMessage
        // does, so the NonNull result holds.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
