/*
 * Kotlin Function1 callback for the unpublished-route edit screen, with behavior chosen by caseId.
 * Cases 0 and the default exit video fullscreen, and 1 shows the given string as a toast. Case 2
 * turns a permission outcome into a file chooser, 3 exports the current route as GPX into a picked
 * folder, and 4 imports a picked GPX file. Case 2 chains into case 4 by registering a new instance
 * as the chooser's result callback. Each case returns Unit, and failures inside the export and
 * import try blocks end in a toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;

import cn.solmeza.tanxian.app.data.model.RoadBookGpxData;
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrack;
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrackSegment;
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint;
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean;
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean;
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest;
import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel;
import cn.solmeza.tanxian.app.util.RoadBookGpxExporter;
import cn.solmeza.tanxian.app.util.RoadBookGpxParser;
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RoadBookUnpublishedRouteEditCallback implements Function1 {
    public final int caseId;
    public final RoadBookUnpublishedRouteEditActivity activity;

    public RoadBookUnpublishedRouteEditCallback(RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity, int caseId) {
        this.caseId = caseId;
        this.activity = roadBookUnpublishedRouteEditActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoadBookGpxData roadBookGpxData = null;
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        RoadBookUnpublishedRouteEditActivity activity = this.activity;
        switch (caseId) {
            case 0:
                RoadBookImprintPlaybackRequest request = (RoadBookImprintPlaybackRequest) obj;
                activity.exitVideoFullscreen();
                return unit;
            case 1:
                String it = (String) obj;
                activity.showToast(it);
                return unit;
            case 2:
                PermissionOutcome outcome = (PermissionOutcome) obj;
                // Import goes on only if no permission was denied; any denial shows a toast and
                // stops.
                if (outcome.getDeniedPermissions().isEmpty()) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("*/*");
                    intent.addCategory("android.intent.category.OPENABLE");
                    Intent createChooser = Intent.createChooser(intent, activity.getString(2131953011));
                    // The chooser's result comes back to a new callback with caseId 4, which reads
                    // and parses the picked file.
                    activity.launchForResult(createChooser, new RoadBookUnpublishedRouteEditCallback(activity, 4));
                } else {
                    activity.showToast(activity.getString(2131953010));
                }
                return unit;
            case 3:
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled or failed pick does nothing, not even a
                // toast.
                if (result.getResultCode() == -1) {
                    Intent intent2 = result.getData();
                    Uri data = intent2 != null ? intent2.getData() : null;
                    if (data == null) {
                        activity.showToast(activity.getString(2131952957));
                    } else {
                        // Masking with 3 keeps only the read (1) and write (2) grant flags from
                        // the result. With neither flag set, there is nothing to persist.
                        int flags = intent2.getFlags() & 3;
                        if (flags != 0) {
                            // A SecurityException from persisting is swallowed, so the export
                            // still runs on the temporary grant that came with this result.
                            try {
                                activity.getContentResolver().takePersistableUriPermission(data, flags);
                            } catch (SecurityException ignored) {
                            }
                        }
                        // Route state is read once from the view model's current UI state, and all
                        // lists below are built from this one snapshot.
                        RoadBookUnpublishedRouteEditUiState value = (RoadBookUnpublishedRouteEditUiState) ((RoadBookUnpublishedRouteEditViewModel) activity.getViewModel()).getUiState().getValue();
                        Iterable iterable = value.getTrackPoints();
                        ArrayList arrayList = new ArrayList();
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            // Points that toGpxWaypoint turns into null are dropped, so the track
                            // segment holds only the converted points.
                            RoadBookGpxWaypoint gpxWaypoint = RoadBookUnpublishedRouteEditActivity.toGpxWaypoint((RoadBookLocalRoutePointBean) iterator.next());
                            if (gpxWaypoint != null) {
                                arrayList.add(gpxWaypoint);
                            }
                        }
                        // If no track point converts, roadBookGpxData stays null and the export
                        // ends in a toast without writing anything.
                        if (!arrayList.isEmpty()) {
                            Iterable<RoadBookLocalRouteNoteBean> iterable2 = value.getImprints();
                            ArrayList arrayList2 = new ArrayList();
                            for (RoadBookLocalRouteNoteBean roadBookLocalRouteNoteBean : iterable2) {
                                // getOrNull returns null for a routeIndex outside trackPoints, for
                                // example index 7 with 5 points, and such a note is skipped. A
                                // note whose point fails isValidCoordinate is skipped too.
                                RoadBookLocalRoutePointBean roadBookLocalRoutePointBean = (RoadBookLocalRoutePointBean) CollectionsKt.getOrNull(value.getTrackPoints(), roadBookLocalRouteNoteBean.getRouteIndex());
                                RoadBookGpxWaypoint roadBookGpxWaypoint = null;
                                if (roadBookLocalRoutePointBean != null && RoadBookUnpublishedRouteEditActivity.Companion.isValidCoordinate(roadBookLocalRoutePointBean.getLat(), roadBookLocalRoutePointBean.getLng())) {
                                    double lat = roadBookLocalRoutePointBean.getLat();
                                    double lng = roadBookLocalRoutePointBean.getLng();
                                    // The altitude is widened and boxed to a Double for the
                                    // waypoint constructor.
                                    Double valueOf = Double.valueOf((double) roadBookLocalRoutePointBean.getAltitude());
                                    String noteTitle = roadBookLocalRouteNoteBean.getText();
                                    String name = "";
                                    // The name resolves to the non-blank note text, else the
                                    // point's summary, else an empty string. A null text counts as
                                    // empty.
                                    if (noteTitle == null) {
                                        noteTitle = "";
                                    }
                                    // A blank note title falls back to the point's own name
                                    if (StringsKt.isBlank(noteTitle)) {
                                        String pointName = roadBookLocalRoutePointBean.getSummary();
                                        if (pointName != null) {
                                            name = pointName;
                                        }
                                    } else {
                                        name = noteTitle;
                                    }
                                    RoadBookGpxWaypoint roadBookGpxWaypoint2 = new RoadBookGpxWaypoint(lat, lng, valueOf, name, RoadBookUnpublishedRouteEditActivity.Companion.toIsoTime(roadBookLocalRoutePointBean.getMarkTime()));
                                    roadBookGpxWaypoint = roadBookGpxWaypoint2;
                                }
                                if (roadBookGpxWaypoint != null) {
                                    arrayList2.add(roadBookGpxWaypoint);
                                }
                            }
                            String trackName = value.getTitle();
                            // A blank route title falls back to a string resource as the track
                            // name.
                            if (StringsKt.isBlank(trackName)) {
                                trackName = activity.getString(2131952954);
                            }
                            // The GPX data gets the note waypoints as its waypoint list and one
                            // track with a single segment holding every converted track point.
                            roadBookGpxData = new RoadBookGpxData(arrayList2, CollectionsKt.listOf(new RoadBookGpxTrack(trackName, CollectionsKt.listOf(new RoadBookGpxTrackSegment(arrayList)))));
                        }
                        if (roadBookGpxData == null) {
                            activity.showToast(activity.getString(2131952956));
                        } else {
                            try {
                                // Any exception from these DocumentsContract calls, the stream
                                // handling or the writer lands in the outer catch and its failure
                                // toast.
                                Uri fromTreeUri = DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data));
                                ContentResolver contentResolver = activity.getContentResolver();
                                Uri createDocument = DocumentsContract.createDocument(contentResolver, fromTreeUri, "application/gpx+xml", activity.buildGpxFileName());
                                // createDocument returns null when the provider does not create
                                // the file, and that case gets its own toast.
                                if (createDocument == null) {
                                    activity.showToast(activity.getString(2131952955));
                                } else {
                                    OutputStream outputStream = activity.getContentResolver().openOutputStream(createDocument);
                                    try {
                                        // A null stream is raised as an exception so it takes the
                                        // same failure path as a write error.
                                        if (outputStream == null) {
                                            throw new IllegalStateException("Empty GPX output stream");
                                        }
                                        RoadBookGpxExporter.INSTANCE.writeGpx(roadBookGpxData, outputStream);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            CloseableKt.closeFinally(outputStream, th);
                                            throw th2;
                                        }
                                    }
                                    // On success the stream is closed before the success toast, so
                                    // a close error still ends in the failure toast.
                                    outputStream.close();
                                    activity.showToast(activity.getString(2131952959));
                                }
                            } catch (Exception e) {
                                activity.showToast(activity.getString(2131952958));
                            }
                        }
                    }
                }
                return unit;
            case 4:
                ActivityResult result2 = (ActivityResult) obj;
                // As with export, only RESULT_OK is handled, and a missing Uri gets its own toast.
                if (result2.getResultCode() == -1) {
                    Intent intent3 = result2.getData();
                    Uri data2 = intent3 != null ? intent3.getData() : null;
                    if (data2 == null) {
                        activity.showToast(activity.getString(2131953008));
                    } else {
                        try {
                            InputStream inputStream = activity.getContentResolver().openInputStream(data2);
                            RoadBookGpxData parsedGpxData;
                            try {
                                // openInputStream may return null, and that case is raised as
                                // IllegalArgumentException so it shares the parse-failure toast.
                                if (inputStream == null) {
                                    throw new IllegalArgumentException("Empty GPX input stream");
                                }
                                parsedGpxData = RoadBookGpxParser.INSTANCE.parseGpx(inputStream);
                            } catch (Throwable th3) {
                                try {
                                    throw th3;
                                } catch (Throwable th4) {
                                    CloseableKt.closeFinally(inputStream, th3);
                                    throw th4;
                                }
                            }
                            inputStream.close();
                            // The parsed data goes to RoadBookImportActivity as the extra_gpx_data
                            // extra, and the edit screen is not finished.
                            activity.startActivity(new Intent(activity, (Class<?>) RoadBookImportActivity.class).putExtra("extra_gpx_data", parsedGpxData));
                        } catch (Exception e) {
                            // Any Exception from opening, parsing or closing ends in this one
                            // toast; Errors are not caught.
                            activity.showToast(activity.getString(2131953009));
                        }
                    }
                }
                return unit;
            default:
                RoadBookImprintPlaybackRequest request2 = (RoadBookImprintPlaybackRequest) obj;
                // Behaves like case 0 for every caseId not listed above, ending fullscreen video.
                activity.exitVideoFullscreen();
                return unit;
        }
    }
}
