/*
 * One click listener class serving the SOS rescue screen, with the action chosen by the kind given
 * at construction. Kinds 0 to 6 call into the activity: submitting the SOS, requesting microphone
 * permission, stopping or starting recording, and playing either the local recording or the path
 * held in the view model's current UI state. Any other kind builds and shows a close-call dialog
 * by inflating its layout, checking each required child view, filling a reason list from the
 * activity's shared reasonOptions and wiring the dialog's buttons and result callback.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.data.model.MainSosRescueUiState;
import cn.solmeza.tanxian.app.databinding.ItemSosCallReasonBinding;
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.PermissionResultHandler;
import cn.solmeza.tanxian.app.ui.adapter.CloseSosCallReasonAdapter;
import cn.solmeza.tanxian.app.ui.dialog.rescue.CloseSosCallDialog;
import cn.solmeza.tanxian.app.ui.viewmodel.MainSosRescueViewModel;
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SosRescueClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 6 takes the dialog branch.
     */
    public final int kind;
    public final MainSosRescueActivity activity;

    public SosRescueClickListener(MainSosRescueActivity mainSosRescueActivity, int kind) {
        this.kind = kind;
        this.activity = mainSosRescueActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List list;
        switch (this.kind) {
            case 0:
                list = MainSosRescueActivity.reasonOptions;
                this.activity.submitSos();
                break;
            // The permission outcome goes to a PermissionResultHandler for this activity with kind
            // 0, the same handler case 2 uses.
            case 1:
                list = MainSosRescueActivity.reasonOptions;
                this.activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, new PermissionResultHandler(this.activity, 0));
                break;
            // Acts as a toggle: while the activity's isRecording flag is set it stops recording,
            // otherwise it makes the same permission request as case 1.
            case 2:
                if (this.activity.isRecording) {
                    this.activity.stopRecording();
                    break;
                } else {
                    this.activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, new PermissionResultHandler(this.activity, 0));
                    break;
                }
            // Only stops; a click while not recording does nothing.
            case 3:
                if (this.activity.isRecording) {
                    this.activity.stopRecording();
                    break;
                }
                break;
            // Playback of recordedPath starts only when no recording is running, so a click during
            // recording is ignored.
            case 4:
                if (!this.activity.isRecording) {
                    this.activity.playRecording(this.activity.recordedPath);
                    break;
                }
                break;
            // Cases 5 and 6 behave alike, playing the path read from the UI state value current at
            // click time.
            case 5:
                list = MainSosRescueActivity.reasonOptions;
                this.activity.playRecording(((MainSosRescueUiState) ((MainSosRescueViewModel) this.activity.getViewModel()).getUiState().getValue()).getEau());
                break;
            case 6:
                list = MainSosRescueActivity.reasonOptions;
                this.activity.playRecording(((MainSosRescueUiState) ((MainSosRescueViewModel) this.activity.getViewModel()).getUiState().getValue()).getEau());
                break;
            default:
                list = MainSosRescueActivity.reasonOptions;
                List reasons = MainSosRescueActivity.reasonOptions;
                CloseSosCallDialog closeSosCallDialog = new CloseSosCallDialog(this.activity);
                // Inflate the dialog layout and look up its required views
                View root = LayoutInflater.from(this.activity).inflate(2131558554, null, false);
                // missingId is moved to each id just before that id is looked up, so when any
                // lookup returns null, control drops to the fail call holding the id that was
                // missing; e.g. if the RecyclerView lookup fails, the message names the
                // RecyclerView id.
                int missingId = 2131361973;
                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131361973) != null) {
                    missingId = 2131361983;
                    View firstButton = (TextView) ViewBindings.findChildViewById(root, 2131361983);
                    if (firstButton != null) {
                        missingId = 2131362086;
                        View secondButton = (TextView) ViewBindings.findChildViewById(root, 2131362086);
                        if (secondButton != null) {
                            missingId = 2131363274;
                            RecyclerView reasonList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363274);
                            if (reasonList != null) {
                                missingId = 2131363690;
                                if ((ImageView) ViewBindings.findChildViewById(root, 2131363690) != null) {
                                    missingId = 2131363694;
                                    if ((TextView) ViewBindings.findChildViewById(root, 2131363694) != null) {
                                        // Reached only after all six lookups succeed; the inflated
                                        // root must be a ConstraintLayout for this cast.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        // The dialog's phoneNumber field starts as the first entry
                                        // of reasonOptions, or null when that list is empty.
                                        closeSosCallDialog.phoneNumber = (String) CollectionsKt.firstOrNull(reasons);
                                        // The adapter gets an ActionDispatcher of kind 9 bound to
                                        // this dialog as its callback.
                                        ActionDispatcher dialogCallback = new ActionDispatcher(closeSosCallDialog, 9);
                                        ViewBindingQuickAdapter<String, ItemSosCallReasonBinding> adapter = new CloseSosCallReasonAdapter(dialogCallback);
                                        closeSosCallDialog.setContentView(layout);
                                        Window window = closeSosCallDialog.getWindow();
                                        if (window != null) {
                                            // ColorDrawable(0) is fully transparent, so only the
                                            // inflated layout's own drawing shows.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        Window layoutWindow = closeSosCallDialog.getWindow();
                                        // The window is fetched and null-checked again; e.g. on a
                                        // display 1080 pixels wide the width is 864, and any
                                        // fractional product is truncated by the int cast.
                                        if (layoutWindow != null) {
                                            // 80% of the screen width, wrap content height
                                            layoutWindow.setLayout((int) (this.activity.getResources().getDisplayMetrics().widthPixels
                                                    * 0.8), -2);
                                        }
                                        reasonList.setLayoutManager(new LinearLayoutManager(this.activity));
                                        reasonList.setAdapter(adapter);
                                        // The rows come from the same reasonOptions list that
                                        // supplied the initial phoneNumber.
                                        adapter.submitList(reasons);
                                        firstButton.setOnClickListener(new CloseSosCallDialogClickListener(closeSosCallDialog, 0));
                                        secondButton.setOnClickListener(new CloseSosCallDialogClickListener(closeSosCallDialog, 1));
                                        // The result callback is set before show, so it is in
                                        // place before the user can act on the dialog.
                                        closeSosCallDialog.callback = new SosCallResultListener(this.activity, 1);
                                        closeSosCallDialog.show();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into
                // its resource name for the message.
                ExceptionThrower3.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                break;
        }
    }
}
