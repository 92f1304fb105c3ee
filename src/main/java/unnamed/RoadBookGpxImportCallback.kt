/*
 * Drives a two-step GPX import from the road book screen. The instance with actionId 0 receives
 * the storage permission outcome and opens a system file chooser. It registers a fresh instance
 * with actionId 1 to receive the chosen file. That second step reads the file through the content
 * resolver, parses it as GPX and opens the import page with the track.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment
import cn.solmeza.tanxian.app.util.RoadBookGpxParser
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome

class RoadBookGpxImportCallback(
    val fragment: RoadBookMineFragment,
    val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val outcome = value as PermissionOutcome
                if (outcome.deniedPermissions.isEmpty()) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        // Any MIME type is accepted, so a file that is not GPX is only turned away
                        // if parsing fails.
                        type = "*/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }
                    val chooser = Intent.createChooser(
                        intent,
                        fragment.getString(R.string.roadbook_gpx_import)
                    )
                    fragment.launchForResult(chooser, RoadBookGpxImportCallback(fragment, 1))
                } else {
                    fragment.showToast(
                        fragment.getString(R.string.mine_gpx_import_permission_denied)
                    )
                }
            }
            else -> {
                val result = value as ActivityResult
                // A cancelled or failed pick leaves resultCode other than RESULT_OK and ends
                // silently, with no toast.
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data
                    if (uri == null) {
                        fragment.showToast(
                            fragment.getString(R.string.roadbook_import_no_file)
                        )
                    } else {
                        // use closes the stream even when parsing throws. A null stream makes
                        // requireNotNull throw, and that, any parse error and any error from
                        // opening the import page all end in the parse-fail toast.
                        try {
                            val track = fragment.requireContext().contentResolver
                                .openInputStream(uri)
                                .use { input ->
                                    RoadBookGpxParser.parseGpx(
                                        requireNotNull(input) { "Empty GPX input stream" }
                                    )
                                }
                            fragment.appNavigator.openRoadBookImport(
                                fragment.requireContext(),
                                track
                            )
                        } catch (_: Exception) {
                            fragment.showToast(
                                fragment.getString(R.string.roadbook_import_parse_fail)
                            )
                        }
                    }
                }
            }
        }
    }
}
