/*
 * Serves as one callback for the route detail screen, where the type code given at construction
 * decides how the incoming value is cast and handled. Its branches show a toast, leave video
 * fullscreen, open a note's media, react to location or storage permission results, export the
 * route as GPX into a folder the user picked, or read a GPX file the user picked. The storage
 * branch (5) opens a file chooser and registers a new instance with type 7, so the picked file
 * arrives in the final branch, which parses it and hands it to the import activity. Each branch
 * casts obj without checking, so a value of the wrong type throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResult
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrack
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrackSegment
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRoutePointBean
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.util.RoadBookGpxExporter
import cn.solmeza.tanxian.app.util.RoadBookGpxParser
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus

class RoadBookRouteDetailCallback(
    val activity: RoadBookRouteDetailActivity,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        val roadBookRouteDetailActivity = activity
        when (type) {
            0 -> {
                val str = obj as String
                roadBookRouteDetailActivity.showToast(str)
            }
            1 -> {
                // The playback request is only cast and never read, but the cast still throws if
                // another type arrives. Branch 3 does exactly the same.
                obj as RoadBookImprintPlaybackRequest
                roadBookRouteDetailActivity.exitVideoFullscreen()
            }
            2 -> {
                val permissionOutcome = obj as PermissionOutcome
                // Any denied permission ends in the denial toast, and only a full grant tries to
                // recenter the map.
                if (!permissionOutcome.deniedPermissions.isEmpty()) {
                    roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.location_permission_denied))
                } else {
                    val centerOnCurrentLocation = roadBookRouteDetailActivity.mapFragment.recenter()
                    // A recenter that reports UNAVAILABLE after a full grant reuses the same
                    // permission-denied message.
                    if (centerOnCurrentLocation.status == MapRecenterStatus.UNAVAILABLE) {
                        roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.location_permission_denied))
                    }
                }
            }
            3 -> {
                obj as RoadBookImprintPlaybackRequest
                roadBookRouteDetailActivity.exitVideoFullscreen()
            }
            4 -> {
                val detailNote = obj as RoadBookRouteNoteBean
                roadBookRouteDetailActivity.openRouteNoteMedia(detailNote)
            }
            5 -> {
                val permissionOutcome2 = obj as PermissionOutcome
                // Every requested permission must be granted before the picker opens, and
                // otherwise a toast asks for storage permission.
                if (permissionOutcome2.deniedPermissions.isEmpty()) {
                    val contentIntent = Intent("android.intent.action.GET_CONTENT")
                    // The MIME filter accepts any type, so the chooser does not limit picks to GPX
                    // files, and the parser decides validity later.
                    contentIntent.setType("*/*")
                    contentIntent.addCategory("android.intent.category.OPENABLE")
                    val intent = Intent.createChooser(contentIntent, roadBookRouteDetailActivity.getString(R.string.road_book_choose_gpx_file))
                    // Type 7 falls into the else branch of this same method, which parses the
                    // picked file.
                    roadBookRouteDetailActivity.launchForResult(intent, RoadBookRouteDetailCallback(roadBookRouteDetailActivity, 7))
                } else {
                    roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_storage_permission_required))
                }
            }
            6 -> {
                val result = obj as ActivityResult
                // -1 is Activity.RESULT_OK, and a cancelled or failed pick returns quietly with no
                // toast.
                if (result.resultCode == -1) {
                    val data = result.data
                    // The returned URI is handled as a document tree, meaning a folder, and the
                    // GPX file is created inside it.
                    val treeUri: Uri? = data?.data
                    if (treeUri == null) {
                        roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_gpx_output_folder_missing))
                    } else {
                        // Keep only the read/write grant flags
                        val flags = data!!.flags and 3
                        // When neither grant flag is set, the persist call is skipped. A
                        // SecurityException from it is ignored, and the export goes on with the
                        // grant the result already carries.
                        if (flags != 0) {
                            try {
                                roadBookRouteDetailActivity.contentResolver.takePersistableUriPermission(treeUri, flags)
                            } catch (e: SecurityException) {
                                // ignored
                            }
                        }
                        // Route points with invalid coordinates are dropped. For example, 3 points
                        // with one invalid give a 2-point track segment, and each point is stamped
                        // with its markTime formatted as UTC.
                        val waypoints = roadBookRouteDetailActivity.uiState.points.mapNotNull { point: RoadBookRoutePointBean ->
                            if (!RoadBookRouteDetailActivity.isValidCoordinate(point.lat, point.lng)) {
                                null
                            } else {
                                RoadBookGpxWaypoint(point.lat, point.lng, point.altitude, null, RoadBookRouteDetailActivity.formatUtcTime(point.markTime))
                            }
                        }
                        val exportData: RoadBookGpxData?
                        if (!waypoints.isEmpty()) {
                            val noteWaypoints = roadBookRouteDetailActivity.uiState.notes.mapNotNull { note: RoadBookRouteNoteBean ->
                                if (!RoadBookRouteDetailActivity.isValidCoordinate(note.lat, note.lng)) {
                                    null
                                } else {
                                    // Each note waypoint carries the summary as its name, with a
                                    // null summary written as an empty string, and its altitude is
                                    // converted to Double.
                                    RoadBookGpxWaypoint(note.lat, note.lng, note.altitude.toDouble(), note.summary ?: "", RoadBookRouteDetailActivity.formatUtcTime(note.markTime))
                                }
                            }
                            var trackName = roadBookRouteDetailActivity.uiState.title
                            // A blank title, including one made only of whitespace, falls back to
                            // the generic route detail string.
                            if (trackName.isBlank()) {
                                trackName = roadBookRouteDetailActivity.getString(R.string.road_book_route_detail)
                            }
                            val segments = listOf(RoadBookGpxTrackSegment(waypoints))
                            val tracks = listOf(RoadBookGpxTrack(trackName, segments))
                            // The exported data is a single track holding a single segment of
                            // route points, with the note waypoints passed alongside it.
                            exportData = RoadBookGpxData(noteWaypoints, tracks)
                        } else {
                            exportData = null
                        }
                        if (exportData == null) {
                            roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.no_export_gpx_data))
                        } else {
                            try {
                                // The tree URI is first turned into a document URI for the folder
                                // itself, because createDocument needs a parent document and not a
                                // tree.
                                val treeDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
                                val document = DocumentsContract.createDocument(roadBookRouteDetailActivity.contentResolver, treeDocumentUri, "application/gpx+xml", roadBookRouteDetailActivity.buildGpxFileName())
                                if (document == null) {
                                    roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_create_gpx_failed))
                                    // This return leaves invoke entirely and skips the success
                                    // toast.
                                    return
                                }
                                // use closes the stream even when writing throws. A null stream is
                                // turned into an exception so that it reaches the failure toast
                                // below.
                                roadBookRouteDetailActivity.contentResolver.openOutputStream(document).use { outputStream ->
                                    if (outputStream == null) {
                                        throw IllegalStateException("Empty GPX output stream")
                                    }
                                    RoadBookGpxExporter.writeGpx(exportData, outputStream)
                                }
                                roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_export_gpx_success))
                            } catch (e: Exception) {
                                // Any exception from resolving the tree, creating the file or
                                // writing to it ends in this one generic failure toast.
                                roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_export_gpx_failed))
                            }
                        }
                    }
                }
            }
            else -> {
                // Reached for type 7 from the chooser above, and also for any unlisted type code.
                val result2 = obj as ActivityResult
                if (result2.resultCode == -1) {
                    val data2 = result2.data
                    val gpxUri: Uri? = data2?.data
                    if (gpxUri == null) {
                        roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_gpx_file_unavailable))
                    } else {
                        try {
                            // use closes the stream before the next activity starts, and a null
                            // stream or a parse error both end in the invalid-file toast.
                            val parsedGpx: RoadBookGpxData = roadBookRouteDetailActivity.contentResolver.openInputStream(gpxUri).use { inputStream ->
                                if (inputStream == null) {
                                    throw IllegalArgumentException("Empty GPX input stream")
                                }
                                RoadBookGpxParser.parseGpx(inputStream)
                            }
                            // The parsed data reaches the import screen as the extra_gpx_data
                            // intent extra, which requires RoadBookGpxData to be Parcelable or
                            // Serializable.
                            roadBookRouteDetailActivity.startActivity(Intent(roadBookRouteDetailActivity, RoadBookImportActivity::class.java).putExtra("extra_gpx_data", parsedGpx))
                        } catch (e: Exception) {
                            roadBookRouteDetailActivity.showToast(roadBookRouteDetailActivity.getString(R.string.road_book_gpx_file_invalid))
                        }
                    }
                }
            }
        }
    }
}
