/*
 * Binds the road book recording screen, whose root is a FrameLayout. inflate creates the view
 * tree, and bind resolves twelve required children in a fixed nested order and returns them as
 * public final fields. The last child is an included panel that is bound again through
 * LayoutRoadBookRecordPanelBinding.bind, so this object holds a second binding rather than a plain
 * view. missingId is set before each lookup, so it stays on the first missing child when control
 * falls out of the nesting to build the exception message.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_record} 的视图绑定辅助类。
 */
public final class ActivityRoadBookRecordBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final LinearLayout leftControls;

    @NonNull
    public final TextView locationButton;

    @NonNull
    public final TextView settingsButton;

    @NonNull
    public final LinearLayout rightControls;

    @NonNull
    public final TextView zoomInButton;

    @NonNull
    public final TextView zoomOutButton;

    @NonNull
    public final TextView trackButton;

    @NonNull
    public final LinearLayout startPanel;

    @NonNull
    public final TextView startButton;

    /**
     * A nested binding over the included panel, made from the record_panel view that bind found.
     * The panel's own views are reached through it, not through this class.
     */
    @NonNull
    public final LayoutRoadBookRecordPanelBinding recordPanel;

    public ActivityRoadBookRecordBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout mapContainer,
            @NonNull TextView backButton,
            @NonNull LinearLayout leftControls,
            @NonNull TextView locationButton,
            @NonNull TextView settingsButton,
            @NonNull LinearLayout rightControls,
            @NonNull TextView zoomInButton,
            @NonNull TextView zoomOutButton,
            @NonNull TextView trackButton,
            @NonNull LinearLayout startPanel,
            @NonNull TextView startButton,
            @NonNull LayoutRoadBookRecordPanelBinding recordPanel
    ) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.backButton = backButton;
        this.leftControls = leftControls;
        this.locationButton = locationButton;
        this.settingsButton = settingsButton;
        this.rightControls = rightControls;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.trackButton = trackButton;
        this.startPanel = startPanel;
        this.startButton = startButton;
        this.recordPanel = recordPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoadBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoadBookRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false and adds the root itself, so a parent only lends layout
        // parameters. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_road_book_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoadBookRecordBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.map_container;
        FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, missingId);
        if (mapContainer != null) {
            missingId = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, missingId);
            if (backButton != null) {
                missingId = R.id.left_controls;
                LinearLayout leftControls = ViewBindings.findChildViewById(rootView, missingId);
                if (leftControls != null) {
                    missingId = R.id.location_button;
                    TextView locationButton = ViewBindings.findChildViewById(rootView, missingId);
                    if (locationButton != null) {
                        missingId = R.id.settings_button;
                        TextView settingsButton = ViewBindings.findChildViewById(rootView, missingId);
                        if (settingsButton != null) {
                            missingId = R.id.right_controls;
                            LinearLayout rightControls = ViewBindings.findChildViewById(rootView, missingId);
                            if (rightControls != null) {
                                missingId = R.id.zoom_in_button;
                                TextView zoomInButton = ViewBindings.findChildViewById(rootView, missingId);
                                if (zoomInButton != null) {
                                    missingId = R.id.zoom_out_button;
                                    TextView zoomOutButton = ViewBindings.findChildViewById(rootView, missingId);
                                    if (zoomOutButton != null) {
                                        missingId = R.id.track_button;
                                        TextView trackButton = ViewBindings.findChildViewById(rootView, missingId);
                                        if (trackButton != null) {
                                            missingId = R.id.start_panel;
                                            LinearLayout startPanel = ViewBindings.findChildViewById(rootView, missingId);
                                            if (startPanel != null) {
                                                missingId = R.id.start_button;
                                                TextView startButton = ViewBindings.findChildViewById(rootView, missingId);
                                                if (startButton != null) {
                                                    missingId = R.id.record_panel;
                                                    // Looked up as a plain View because only its
                                                    // presence matters here; typing its contents is left
                                                    // to the nested binding.
                                                    View recordPanelView = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (recordPanelView != null) {
                                                        // Runs only after all eleven other children were
                                                        // found. What this call checks inside the panel is
                                                        // decided by that class, not here.
                                                        LayoutRoadBookRecordPanelBinding recordPanel = LayoutRoadBookRecordPanelBinding.bind(recordPanelView);
                                                        // The cast needs the layout's root to be a
                                                        // FrameLayout, matching getRoot's return type;
                                                        // otherwise ClassCastException is thrown.
                                                        return new ActivityRoadBookRecordBinding((FrameLayout) rootView, mapContainer, backButton, leftControls, locationButton, settingsButton, rightControls, zoomInButton, zoomOutButton, trackButton, startPanel, startButton, recordPanel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is the last id assigned. For example, if every lookup up to track_button
        // succeeds and start_panel is absent, it is R.id.start_panel, and start_button and
        // record_panel are never queried.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Makes sure bind never returns null, even if the previous call returns normally.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
