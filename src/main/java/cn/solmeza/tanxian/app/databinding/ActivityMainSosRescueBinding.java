/*
 * Wraps the activity_main_sos_rescue layout and gives its screen 24 required child views. These
 * are image buttons, three LinearLayout sections, a RecyclerView and many TextViews, held as final
 * fields next to the private LinearLayout root. Every field name drops the sos part of its layout
 * id, so ivBack comes from iv_sos_back and tvCloseSos from tv_sos_close. The inflate overloads
 * create the tree and always pass it to bind. bind checks the ids in one nested chain that follows
 * the constructor's parameter order and builds the binding only when every lookup returned a view.
 * On any miss it names the first absent id in an error passed to
 * ExceptionThrower3.throwWithMessage.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_main_sos_rescue} 的视图绑定辅助类。
 */
public final class ActivityMainSosRescueBinding implements ViewBinding {

    /**
     * Private, so callers reach it through getRoot, which returns it as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Bound to R.id.iv_sos_back. Searching the layout for a field's own name finds nothing,
     * because each id carries the sos part.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * Bound to R.id.iv_sos_play_audio. This ImageView and the TextView tvPlayAudio
     * (tv_sos_play_audio) are two separate required views.
     */
    @NonNull
    public final ImageView ivPlayAudio;
    /**
     * Bound to R.id.iv_sos_play_record.
     */
    @NonNull
    public final ImageView ivPlayRecord;
    /**
     * Bound to R.id.iv_sos_record_toggle.
     */
    @NonNull
    public final ImageView ivRecordToggle;
    /**
     * Bound to R.id.layout_sos_active. This and the next two LinearLayouts are containers, yet
     * bind requires them by id just like the leaf views.
     */
    @NonNull
    public final LinearLayout layoutActive;
    /**
     * Bound to R.id.layout_sos_recording.
     */
    @NonNull
    public final LinearLayout layoutRecording;
    /**
     * Bound to R.id.layout_sos_send.
     */
    @NonNull
    public final LinearLayout layoutSend;
    /**
     * Bound to R.id.rv_sos_situation. This class only finds the RecyclerView and sets neither an
     * adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSituation;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBattery;
    /**
     * Bound to R.id.tv_sos_close. The field puts Sos after Close while the id puts sos first.
     */
    @NonNull
    public final TextView tvCloseSos;
    @NonNull
    public final TextView tvCoordinate;
    /**
     * Bound to R.id.tv_sos_hold_to_record.
     */
    @NonNull
    public final TextView tvHoldToRecord;
    /**
     * Bound to R.id.tv_sos_pending_tip.
     */
    @NonNull
    public final TextView tvPendingTip;
    @NonNull
    public final TextView tvPlatform;
    @NonNull
    public final TextView tvPlayAudio;
    @NonNull
    public final TextView tvRecordLabel;
    /**
     * Bound to R.id.tv_sos_record_time.
     */
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvRecordTip;
    /**
     * Bound to R.id.tv_sos_send. As with tvCloseSos, the field and the id order their words
     * differently.
     */
    @NonNull
    public final TextView tvSendSos;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSignal;
    @NonNull
    public final TextView tvStopRecord;
    /**
     * Bound to R.id.tv_sos_team, the last id bind checks.
     */
    @NonNull
    public final TextView tvTeam;
    public ActivityMainSosRescueBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivPlayAudio,
            @NonNull ImageView ivPlayRecord,
            @NonNull ImageView ivRecordToggle,
            @NonNull LinearLayout layoutActive,
            @NonNull LinearLayout layoutRecording,
            @NonNull LinearLayout layoutSend,
            @NonNull RecyclerView rvSituation,
            @NonNull TextView tvAddress,
            @NonNull TextView tvBattery,
            @NonNull TextView tvCloseSos,
            @NonNull TextView tvCoordinate,
            @NonNull TextView tvHoldToRecord,
            @NonNull TextView tvPendingTip,
            @NonNull TextView tvPlatform,
            @NonNull TextView tvPlayAudio,
            @NonNull TextView tvRecordLabel,
            @NonNull TextView tvRecordTime,
            @NonNull TextView tvRecordTip,
            @NonNull TextView tvSendSos,
            @NonNull TextView tvShare,
            @NonNull TextView tvSignal,
            @NonNull TextView tvStopRecord,
            @NonNull TextView tvTeam
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPlayAudio = ivPlayAudio;
        this.ivPlayRecord = ivPlayRecord;
        this.ivRecordToggle = ivRecordToggle;
        this.layoutActive = layoutActive;
        this.layoutRecording = layoutRecording;
        this.layoutSend = layoutSend;
        this.rvSituation = rvSituation;
        this.tvAddress = tvAddress;
        this.tvBattery = tvBattery;
        this.tvCloseSos = tvCloseSos;
        this.tvCoordinate = tvCoordinate;
        this.tvHoldToRecord = tvHoldToRecord;
        this.tvPendingTip = tvPendingTip;
        this.tvPlatform = tvPlatform;
        this.tvPlayAudio = tvPlayAudio;
        this.tvRecordLabel = tvRecordLabel;
        this.tvRecordTime = tvRecordTime;
        this.tvRecordTip = tvRecordTip;
        this.tvSendSos = tvSendSos;
        this.tvShare = tvShare;
        this.tvSignal = tvSignal;
        this.tvStopRecord = tvStopRecord;
        this.tvTeam = tvTeam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainSosRescueBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainSosRescueBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so the addView below is the only attach. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main_sos_rescue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainSosRescueBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is set before each lookup and a success only moves it to the next id, so when
        // a check fails it still names the view that came back null.
        missingId = R.id.iv_sos_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, missingId);
        if (ivBack != null) {
            missingId = R.id.iv_sos_play_audio;
            ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, missingId);
            if (ivPlayAudio != null) {
                missingId = R.id.iv_sos_play_record;
                ImageView ivPlayRecord = ViewBindings.findChildViewById(rootView, missingId);
                if (ivPlayRecord != null) {
                    missingId = R.id.iv_sos_record_toggle;
                    ImageView ivRecordToggle = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivRecordToggle != null) {
                        missingId = R.id.layout_sos_active;
                        LinearLayout layoutActive = ViewBindings.findChildViewById(rootView, missingId);
                        // Example: if layout_sos_recording is absent, the first five lookups pass,
                        // missingId is R.id.layout_sos_recording at the failed test, and the error
                        // names that id.
                        if (layoutActive != null) {
                            missingId = R.id.layout_sos_recording;
                            LinearLayout layoutRecording = ViewBindings.findChildViewById(rootView, missingId);
                            if (layoutRecording != null) {
                                missingId = R.id.layout_sos_send;
                                LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, missingId);
                                if (layoutSend != null) {
                                    missingId = R.id.rv_sos_situation;
                                    RecyclerView rvSituation = ViewBindings.findChildViewById(rootView, missingId);
                                    // findChildViewById is generic, so the cast happens at this
                                    // assignment. A view of another type under rv_sos_situation
                                    // throws ClassCastException instead of being reported missing.
                                    if (rvSituation != null) {
                                        missingId = R.id.tv_sos_address;
                                        TextView tvAddress = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvAddress != null) {
                                            missingId = R.id.tv_sos_battery;
                                            TextView tvBattery = ViewBindings.findChildViewById(rootView, missingId);
                                            if (tvBattery != null) {
                                                missingId = R.id.tv_sos_close;
                                                TextView tvCloseSos = ViewBindings.findChildViewById(rootView, missingId);
                                                if (tvCloseSos != null) {
                                                    missingId = R.id.tv_sos_coordinate;
                                                    TextView tvCoordinate = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (tvCoordinate != null) {
                                                        missingId = R.id.tv_sos_hold_to_record;
                                                        TextView tvHoldToRecord = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (tvHoldToRecord != null) {
                                                            missingId = R.id.tv_sos_pending_tip;
                                                            TextView tvPendingTip = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvPendingTip != null) {
                                                                missingId = R.id.tv_sos_platform;
                                                                TextView tvPlatform = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (tvPlatform != null) {
                                                                    missingId = R.id.tv_sos_play_audio;
                                                                    TextView tvPlayAudio = ViewBindings.findChildViewById(rootView, missingId);
                                                                    // This is the TextView tv_sos_play_audio. Passing
                                                                    // the earlier ImageView check under
                                                                    // iv_sos_play_audio does not satisfy it.
                                                                    if (tvPlayAudio != null) {
                                                                        missingId = R.id.tv_sos_record_label;
                                                                        TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (tvRecordLabel != null) {
                                                                            missingId = R.id.tv_sos_record_time;
                                                                            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (tvRecordTime != null) {
                                                                                missingId = R.id.tv_sos_record_tip;
                                                                                TextView tvRecordTip = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (tvRecordTip != null) {
                                                                                    missingId = R.id.tv_sos_send;
                                                                                    TextView tvSendSos = ViewBindings.findChildViewById(rootView, missingId);
                                                                                    if (tvSendSos != null) {
                                                                                        missingId = R.id.tv_sos_share;
                                                                                        TextView tvShare = ViewBindings.findChildViewById(rootView, missingId);
                                                                                        if (tvShare != null) {
                                                                                            missingId = R.id.tv_sos_signal;
                                                                                            TextView tvSignal = ViewBindings.findChildViewById(rootView, missingId);
                                                                                            if (tvSignal != null) {
                                                                                                missingId = R.id.tv_sos_stop_record;
                                                                                                TextView tvStopRecord = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                if (tvStopRecord != null) {
                                                                                                    missingId = R.id.tv_sos_team;
                                                                                                    TextView tvTeam = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                    if (tvTeam != null) {
                                                                                                        // The innermost branch, reached only when all 24
                                                                                                        // lookups returned views. The root cast throws
                                                                                                        // ClassCastException if the root is not a
                                                                                                        // LinearLayout.
                                                                                                        return new ActivityMainSosRescueBinding((LinearLayout) rootView, ivBack, ivPlayAudio, ivPlayRecord, ivRecordToggle, layoutActive, layoutRecording, layoutSend, rvSituation, tvAddress, tvBattery, tvCloseSos, tvCoordinate, tvHoldToRecord, tvPendingTip, tvPlatform, tvPlayAudio, tvRecordLabel, tvRecordTime, tvRecordTip, tvSendSos, tvShare, tvSignal, tvStopRecord, tvTeam);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null at any depth leaves the nest and lands here. getResourceName turns missingId
        // into its package:type/entry form for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Runs only if throwWithMessage returns, so bind never returns without a binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
