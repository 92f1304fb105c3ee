/*
 * Binds the road book record settings screen. inflate builds the view tree from its layout, and
 * bind looks up sixteen required children, exposing each as a public final field: the header, then
 * the route, minimum time and distance, speech and SOS controls. The lookups are nested null
 * checks in a fixed order, with missingId set before each one, so the first absent child is the
 * one named in the exception. Each child found is stored, none is optional, and the root must be a
 * LinearLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_record_settings} 的视图绑定辅助类。
 */
public final class ActivityRoadBookRecordSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView secondaryHeaderView;

    @NonNull
    public final LinearLayout containerRouteColor;

    @NonNull
    public final FrameLayout containerRouteBg;

    @NonNull
    public final LinearLayout containerRouteWidth;

    @NonNull
    public final FrameLayout containerCurrentBg;

    @NonNull
    public final LinearLayout containerMinTime;

    /**
     * Found separately from containerMinTime. bind does not require it to sit inside that
     * container, only somewhere under the root.
     */
    @NonNull
    public final TextView tvMinTime;

    @NonNull
    public final LinearLayout containerMinDistance;

    @NonNull
    public final TextView tvMinDistance;

    @NonNull
    public final CheckBox cbSpeechEnable;

    /**
     * Stored next to rbTime and rbDistance as separate fields. bind finds each by its own id under
     * the root, not by searching inside the group.
     */
    @NonNull
    public final RadioGroup rgSpeechType;

    @NonNull
    public final RadioButton rbTime;

    @NonNull
    public final RadioButton rbDistance;

    @NonNull
    public final LinearLayout containerSpeechInterval;

    @NonNull
    public final TextView tvSpeechInterval;

    @NonNull
    public final CheckBox cbSos;

    /**
     * Assigns the views without checks. The parameter order must match the order bind passes them
     * in: several share a type, such as the two CheckBoxes and two RadioButtons, so a swap would
     * still compile.
     */
    public ActivityRoadBookRecordSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView secondaryHeaderView,
            @NonNull LinearLayout containerRouteColor,
            @NonNull FrameLayout containerRouteBg,
            @NonNull LinearLayout containerRouteWidth,
            @NonNull FrameLayout containerCurrentBg,
            @NonNull LinearLayout containerMinTime,
            @NonNull TextView tvMinTime,
            @NonNull LinearLayout containerMinDistance,
            @NonNull TextView tvMinDistance,
            @NonNull CheckBox cbSpeechEnable,
            @NonNull RadioGroup rgSpeechType,
            @NonNull RadioButton rbTime,
            @NonNull RadioButton rbDistance,
            @NonNull LinearLayout containerSpeechInterval,
            @NonNull TextView tvSpeechInterval,
            @NonNull CheckBox cbSos
    ) {
        this.rootView = rootView;
        this.secondaryHeaderView = secondaryHeaderView;
        this.containerRouteColor = containerRouteColor;
        this.containerRouteBg = containerRouteBg;
        this.containerRouteWidth = containerRouteWidth;
        this.containerCurrentBg = containerCurrentBg;
        this.containerMinTime = containerMinTime;
        this.tvMinTime = tvMinTime;
        this.containerMinDistance = containerMinDistance;
        this.tvMinDistance = tvMinDistance;
        this.cbSpeechEnable = cbSpeechEnable;
        this.rgSpeechType = rgSpeechType;
        this.rbTime = rbTime;
        this.rbDistance = rbDistance;
        this.containerSpeechInterval = containerSpeechInterval;
        this.tvSpeechInterval = tvSpeechInterval;
        this.cbSos = cbSos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoadBookRecordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoadBookRecordSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind later casts to LinearLayout. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_road_book_record_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoadBookRecordSettingsBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.secondary_header_view;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
        // returns null rather than throwing when the id is absent.
        SecondaryHeaderView secondaryHeaderView = ViewBindings.findChildViewById(rootView, missingId);
        if (secondaryHeaderView != null) {
            missingId = R.id.container_route_color;
            LinearLayout containerRouteColor = ViewBindings.findChildViewById(rootView, missingId);
            if (containerRouteColor != null) {
                missingId = R.id.container_route_bg;
                FrameLayout containerRouteBg = ViewBindings.findChildViewById(rootView, missingId);
                if (containerRouteBg != null) {
                    missingId = R.id.container_route_width;
                    LinearLayout containerRouteWidth = ViewBindings.findChildViewById(rootView, missingId);
                    if (containerRouteWidth != null) {
                        missingId = R.id.container_current_bg;
                        FrameLayout containerCurrentBg = ViewBindings.findChildViewById(rootView, missingId);
                        if (containerCurrentBg != null) {
                            missingId = R.id.container_min_time;
                            LinearLayout containerMinTime = ViewBindings.findChildViewById(rootView, missingId);
                            if (containerMinTime != null) {
                                missingId = R.id.tv_min_time;
                                TextView tvMinTime = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvMinTime != null) {
                                    missingId = R.id.container_min_distance;
                                    LinearLayout containerMinDistance = ViewBindings.findChildViewById(rootView, missingId);
                                    if (containerMinDistance != null) {
                                        missingId = R.id.tv_min_distance;
                                        TextView tvMinDistance = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvMinDistance != null) {
                                            missingId = R.id.cb_speech_enable;
                                            CheckBox cbSpeechEnable = ViewBindings.findChildViewById(rootView, missingId);
                                            if (cbSpeechEnable != null) {
                                                missingId = R.id.rg_speech_type;
                                                RadioGroup rgSpeechType = ViewBindings.findChildViewById(rootView, missingId);
                                                if (rgSpeechType != null) {
                                                    missingId = R.id.rb_time;
                                                    // Both radio buttons are required one by one, so a
                                                    // layout missing either fails bind even when
                                                    // rg_speech_type exists.
                                                    RadioButton rbTime = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (rbTime != null) {
                                                        missingId = R.id.rb_distance;
                                                        RadioButton rbDistance = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (rbDistance != null) {
                                                            missingId = R.id.container_speech_interval;
                                                            LinearLayout containerSpeechInterval = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (containerSpeechInterval != null) {
                                                                missingId = R.id.tv_speech_interval;
                                                                TextView tvSpeechInterval = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (tvSpeechInterval != null) {
                                                                    missingId = R.id.cb_sos;
                                                                    // cb_sos is the last lookup; reaching it means the
                                                                    // fifteen lookups before it all succeeded.
                                                                    CheckBox cbSos = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (cbSos != null) {
                                                                        // Arguments follow the constructor's parameter
                                                                        // order. The cast needs a LinearLayout root;
                                                                        // otherwise ClassCastException is thrown.
                                                                        return new ActivityRoadBookRecordSettingsBinding((LinearLayout) rootView, secondaryHeaderView, containerRouteColor, containerRouteBg, containerRouteWidth, containerCurrentBg, containerMinTime, tvMinTime, containerMinDistance, tvMinDistance, cbSpeechEnable, rgSpeechType, rbTime, rbDistance, containerSpeechInterval, tvSpeechInterval, cbSos);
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
                    }
                }
            }
        }
        // Any failed check falls through to here with missingId on that child. For example, if
        // tv_min_time is absent, the lookups stop there, the message names tv_min_time's full
        // resource name, and later ids such as container_min_distance are never queried.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // bind therefore never returns null: it either returns a full binding or throws.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
