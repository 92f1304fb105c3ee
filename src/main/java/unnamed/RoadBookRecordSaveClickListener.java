package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTextLabelBinding;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordNote;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordPoint;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel;
import cn.solmeza.tanxian.maplib.core.GeoPoint;
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Save button of the text-label dialog. It adds one note point to the recording at the current or
 * last known position.
 */
public final class RoadBookRecordSaveClickListener implements View.OnClickListener {
    public final RoadBookRecordActivity activity;
    public final DialogRoadBookRecordTextLabelBinding binding;
    public final Dialog dialog;
    public final String noteCategory;
    public final String noteContent;
    public final String noteTitle;
    public final boolean requireText;

    public RoadBookRecordSaveClickListener(DialogRoadBookRecordTextLabelBinding dialogRoadBookRecordTextLabelBinding, boolean z, RoadBookRecordActivity roadBookRecordActivity, String str, String str2, String str3, Dialog dialog) {
        this.binding = dialogRoadBookRecordTextLabelBinding;
        this.requireText = z;
        this.activity = roadBookRecordActivity;
        this.noteCategory = str;
        this.noteTitle = str2;
        this.noteContent = str3;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = RoadBookRecordActivity.REQUEST_CODE;
        Editable text = this.binding.labelInput.getText();
        Object found = null;
        String obj = text != null ? text.toString() : null;
        if (obj == null) {
            obj = "";
        }
        // When requireText is set, blank input shows a toast and keeps the dialog open; nothing is
        // saved.
        if (this.requireText && StringsKt.isBlank(obj)) {
            this.activity.showToast(this.activity.getString(2131953142));
            return;
        }
        this.activity.hideSoftInput();
        RoadBookRecordViewModel recordViewModel = this.activity.getRecordViewModel();
        ArrayList<RoadBookRecordPoint> points = recordViewModel.points;
        String description = StringsKt.trim((CharSequence) obj).toString();
        if (description == null) {
            description = "";
        }
        // Empty or whitespace-only input is stored with a fixed placeholder description instead of
        // blank text.
        if (StringsKt.isBlank(description)) {
            description = "暂无描述";
        }
        MapLocationSnapshot mapLocationSnapshot = recordViewModel.lastSnapshot;
        GeoPoint geoPoint = mapLocationSnapshot != null ? mapLocationSnapshot.point : null;
        if (geoPoint == null) {
            // Fall back to the most recent track point
            ListIterator<RoadBookRecordPoint> listIterator = points.listIterator(points.size());
            Object previousTrack = null;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                RoadBookRecordPoint previous = listIterator.previous();
                if (previous.trackPoint) {
                    previousTrack = previous;
                    break;
                }
            }
            RoadBookRecordPoint roadBookRecordPoint = (RoadBookRecordPoint) previousTrack;
            geoPoint = roadBookRecordPoint != null ? roadBookRecordPoint.point : null;
        }
        // Altitude uses the same fallback as the position: the snapshot first, then the newest
        // track point, else 0.0. The position falls back when the point is null; the altitude
        // falls back only when the snapshot itself is null.
        double altitude = mapLocationSnapshot != null ? mapLocationSnapshot.altitude : 0.0d;
        if (mapLocationSnapshot == null) {
            ListIterator<RoadBookRecordPoint> listIterator2 = points.listIterator(points.size());
            while (true) {
                if (!listIterator2.hasPrevious()) {
                    break;
                }
                Object previous2 = listIterator2.previous();
                if (((RoadBookRecordPoint) previous2).trackPoint) {
                    found = previous2;
                    break;
                }
            }
            RoadBookRecordPoint roadBookRecordPoint2 = (RoadBookRecordPoint) found;
            altitude = roadBookRecordPoint2 != null ? roadBookRecordPoint2.altitude : 0.0d;
        }
        // With no position at all, no point is added and only a toast event is emitted. The dialog
        // still closes below.
        if (geoPoint == null) {
            recordViewModel.toastEvent.emit("\u5b9a\u4f4d\u5931\u8d25");
        } else {
            // The timestamp is the largest of now, the first fix and the last point, so the new
            // point never sorts before earlier ones. For example, now 1000 with lastPointMillis
            // 1500 gives 1500.
            long max = Math.max(System.currentTimeMillis(), Math.max(recordViewModel.firstFixMillis, recordViewModel.lastPointMillis));
            String str2 = this.noteContent;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = this.noteTitle;
            if (str3 == null) {
                str3 = "";
            }
            // The point is saved with trackPoint false, so the track-point fallbacks above skip it
            // later. A null title or content becomes an empty string, while the category is passed
            // as it is.
            points.add(new RoadBookRecordPoint(geoPoint, max, altitude, description, CollectionsKt.B(new RoadBookRecordNote(description, str2, this.noteCategory, str3)), false));
            // The list is changed in place, so observers learn of the new point only through this
            // call.
            recordViewModel.notifyPointsChanged();
        }
        this.dialog.dismiss();
    }
}
