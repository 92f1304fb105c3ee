/*
 * Inflates and binds the record panel layout, holding a private LinearLayout root and nine
 * required TextViews in final fields assigned by the constructor. inflate creates the view tree
 * without attaching, adds it to the parent when asked, and passes it to bind. bind checks the
 * children through nested null tests in a fixed order and records each id before its lookup. On a
 * failed lookup, the last recorded id is therefore the missing one and goes into the error
 * message.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.layout_road_book_record_panel} 的视图绑定辅助类（记录中面板）。
 */
public final class LayoutRoadBookRecordPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView mileageText;

    @NonNull
    public final TextView paceText;

    @NonNull
    public final TextView altitudeText;

    @NonNull
    public final TextView audioButton;

    @NonNull
    public final TextView cameraButton;

    @NonNull
    public final TextView pauseButton;

    @NonNull
    public final TextView resumeButton;

    @NonNull
    public final TextView stopButton;

    public LayoutRoadBookRecordPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView timerText,
            @NonNull TextView mileageText,
            @NonNull TextView paceText,
            @NonNull TextView altitudeText,
            @NonNull TextView audioButton,
            @NonNull TextView cameraButton,
            @NonNull TextView pauseButton,
            @NonNull TextView resumeButton,
            @NonNull TextView stopButton
    ) {
        this.rootView = rootView;
        this.timerText = timerText;
        this.mileageText = mileageText;
        this.paceText = paceText;
        this.altitudeText = altitudeText;
        this.audioButton = audioButton;
        this.cameraButton = cameraButton;
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.stopButton = stopButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoadBookRecordPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoadBookRecordPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false returns the layout's own root, and a non-null parent only
        // supplies layout params. The root is added by hand below so that bind still receives the
        // inflated view rather than the parent.
        View root = inflater.inflate(R.layout.layout_road_book_record_panel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent at this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoadBookRecordPanelBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each nested level assigns the next id before looking it up. If timer_text, mileage_text
        // and pace_text exist but altitude_text does not, missingId stays R.id.altitude_text, the
        // nest unwinds without returning, and audio_button and the later ids are never searched.
        missingId = R.id.timer_text;
        TextView timerText = ViewBindings.findChildViewById(rootView, missingId);
        if (timerText != null) {
            missingId = R.id.mileage_text;
            TextView mileageText = ViewBindings.findChildViewById(rootView, missingId);
            if (mileageText != null) {
                missingId = R.id.pace_text;
                TextView paceText = ViewBindings.findChildViewById(rootView, missingId);
                if (paceText != null) {
                    missingId = R.id.altitude_text;
                    TextView altitudeText = ViewBindings.findChildViewById(rootView, missingId);
                    if (altitudeText != null) {
                        missingId = R.id.audio_button;
                        TextView audioButton = ViewBindings.findChildViewById(rootView, missingId);
                        if (audioButton != null) {
                            missingId = R.id.camera_button;
                            TextView cameraButton = ViewBindings.findChildViewById(rootView, missingId);
                            if (cameraButton != null) {
                                missingId = R.id.pause_button;
                                TextView pauseButton = ViewBindings.findChildViewById(rootView, missingId);
                                if (pauseButton != null) {
                                    missingId = R.id.resume_button;
                                    TextView resumeButton = ViewBindings.findChildViewById(rootView, missingId);
                                    if (resumeButton != null) {
                                        missingId = R.id.stop_button;
                                        TextView stopButton = ViewBindings.findChildViewById(rootView, missingId);
                                        if (stopButton != null) {
                                            // The innermost level holds the only return, reached
                                            // when all nine lookups found a view; the cast throws
                                            // ClassCastException if the root is not a
                                            // LinearLayout.
                                            return new LayoutRoadBookRecordPanelBinding((LinearLayout) rootView, timerText, mileageText, paceText, altitudeText, audioButton, cameraButton, pauseButton, resumeButton, stopButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for any failed lookup and converts the recorded id to its full resource name for
        // the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Java requires every path of a non-void method to return or throw, so this throw ends the
        // method whatever throwWithMessage does, and bind never returns null on this path.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
