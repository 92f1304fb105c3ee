/*
 * A two-argument callback whose meaning depends on switching_field, with handler and onPick cast
 * to different types in each mode. Mode 0 confirms a choice from a bottom list dialog. Mode 1
 * starts the camera or gallery for a media picker, based on the chosen list item. Any other mode
 * stores a route choice on the reporting plan fragment. A handler or argument of the wrong type
 * for the mode fails at its cast.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.solmeza.tanxian.app.data.model.AdventureAreaRouteBean
import cn.solmeza.tanxian.app.databinding.FragmentReportingPlanBinding
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment
import cn.solmeza.tanxian.baselib.ui.dialog.BottomListSelectDialog
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogItem
import cn.solmeza.tanxian.baselib.ui.media.MediaImageSource
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult

class SelectionHandler(
    val switching_field: Int,
    val handler: Any?,
    val onPick: Any?
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (switching_field) {
            0 -> {
                val dialog = handler as BottomListSelectDialog
                val onConfirm = onPick as Function2<ListSelectDialogItem, Int, Unit>
                val item = obj as ListSelectDialogItem
                val position = obj2 as Int
                // The dialog is dismissed before the confirm callback receives the item and
                // position.
                dialog.dismiss()
                onConfirm.invoke(item, position)
                return Unit
            }
            1 -> {
                val launcher = handler as MediaPickerLauncher
                val context = launcher.context
                val config = onPick as MediaPickerConfig
                val item = obj as ListSelectDialogItem
                val id = item.id
                // The item id picks the source, and ids other than "camera" and "gallery" do
                // nothing. Config and image source are stored on the launcher before any launch or
                // failure report.
                if (id == "camera") {
                    launcher.config = config
                    launcher.imageSource = MediaImageSource.CAMERA
                    // Without a camera feature, a failure carrying a string resource goes straight
                    // to onResult. If CAMERA is already granted (0 is PERMISSION_GRANTED), the
                    // camera opens at once. Otherwise only the permission request is launched.
                    if (!context.packageManager.hasSystemFeature("android.hardware.camera.any")) {
                        launcher.onResult.invoke(MediaPickerResult.Failure(context.getString(2131951681)))
                    } else if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        launcher.launchCamera()
                    } else {
                        launcher.permissionLauncher.launch("android.permission.CAMERA")
                    }
                } else if (id == "gallery") {
                    launcher.config = config
                    launcher.imageSource = MediaImageSource.GALLERY
                    // Without any photo picker, fall back to the system pick intent
                    if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)) {
                        val intent = Intent("android.intent.action.PICK")
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. If no app handles the pick
                        // intent, or launching it throws a SecurityException, launchGallery is
                        // used instead.
                        intent.addFlags(1)
                        try {
                            launcher.activityLauncher.launch(intent)
                        } catch (e: ActivityNotFoundException) {
                            launcher.launchGallery()
                        } catch (e: SecurityException) {
                            launcher.launchGallery()
                        }
                    } else {
                        launcher.launchGallery()
                    }
                }
                return Unit
            }
            else -> {
                val fragment = handler as ReportingPlanFragment
                val list = onPick as List<*>
                val index = obj as Int
                val displayName = obj2 as String
                // obj is an index into the onPick list and must be in range. That entry's id
                // becomes routeId, and obj2 is shown as the district text.
                fragment.routeId = (list[index] as AdventureAreaRouteBean).id
                (fragment.binding as FragmentReportingPlanBinding).tvDistrict.setText(displayName)
                return Unit
            }
        }
    }
}
