/*
 * Handles every click on the add-vehicle reporting screen, where the id set at construction
 * selects the action for one view. Ids 0 and 1 step a count, ids 2 to 4 pick, preview or clear the
 * modification image, and any id above 5 opens the guidance screen. Id 5 reads the form into a
 * ReportingVehicleSaveRequest and checks it in a fixed order. It then either shows the first
 * failing message as a toast or passes the request to the view model's saveVehicle.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.data.model.ReportingVehicleSaveRequest
import cn.solmeza.tanxian.app.ui.activity.ReportingAddVehicleActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingGuidanceOpinionsActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig

class ReportingAddVehicleClickListener(private val activity: ReportingAddVehicleActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // Ids 0 and 1 only differ in the step passed to adjustCount, -1 or 1.
                activity.adjustCount(-1)
            }
            1 -> {
                activity.adjustCount(1)
            }
            2 -> {
                // With no image picker set, the safe call does nothing; the config passes null
                // crop options.
                activity.imagePicker?.showSourceDialog(
                    MediaPickerConfig(
                        ImageCropOptions(
                            null
                        )
                    )
                )
            }
            3 -> {
                val imageUrl = activity.modifyImageUrl
                // An empty or whitespace-only URL opens no preview.
                if (!imageUrl.isBlank()) {
                    activity.startActivity(ReportingImagePreviewActivity.createIntent(activity, imageUrl))
                }
            }
            4 -> {
                // Clearing the URL matters because id 5 sends modifyImageUrl as is, so a later
                // save carries an empty string.
                activity.modifyImageUrl = ""
                activity.binding.layoutModifyImage.setVisibility(View.GONE)
            }
            5 -> {
                // The radio choices become codes, and each group falls back to "1" when nothing is
                // checked. For the last group, yes is "1", no is "0", and none is "1". A blank
                // tire number also becomes "1", so it always passes the numeric check below.
                val reportingVehicleSaveRequest = ReportingVehicleSaveRequest(
                    activity.reportingCode,
                    activity.vehicleId.toString(),
                    activity.reportingCategory.toString(),
                    activity.getTrimmedText(
                        activity.binding.etCarBrand
                    ),
                    activity.getTrimmedText(
                        activity.binding.etPlateNumber
                    ),
                    activity.getTrimmedText(
                        activity.binding.etCarType
                    ),
                    if (activity.binding.rbDriveOptionOne.isChecked) "1" else if (activity.binding.rbDriveOptionTwo.isChecked) "2" else "1",
                    if (activity.binding.rbTireOptionOne.isChecked) "1" else if (activity.binding.rbTireOptionTwo.isChecked) "2" else if (activity.binding.rbTireOptionThree.isChecked) "3" else "1",
                    activity.getTrimmedText(
                        activity.binding.etTireNumber
                    ).let {
                        if (it.isBlank()) "1" else it
                    },
                    if (activity.binding.rbRadiYes.isChecked) "1" else if (activity.binding.rbRadiNo.isChecked) "0" else "1",
                    activity.getTrimmedText(
                        activity.binding.etModifyRemark
                    ),
                    activity.modifyImageUrl
                )
                // The first failing check wins, in this order: code, brand, plate, type, then tire
                // number. For example, "-2" parses to -2 and gets the below-zero message, while
                // "abc" parses to null and gets the message for a non-number.
                val errorMessage =
                    if (reportingVehicleSaveRequest.code.isBlank()) "\u8bf7\u5148\u4fdd\u5b58\u62a5\u5907\u8ba1\u5212" else if (
                        reportingVehicleSaveRequest.carBrand.isBlank()
                    ) "\u8bf7\u8f93\u5165\u8f66\u8f86\u54c1\u724c" else if (
                        reportingVehicleSaveRequest.plateNumber.isBlank()
                    ) "\u8bf7\u8f93\u5165\u8f66\u724c\u53f7" else if (
                        reportingVehicleSaveRequest.carType.isBlank()
                    ) "\u8bf7\u8f93\u5165\u8f66\u8f86\u7c7b\u578b" else {
                        val tireCount =
                            reportingVehicleSaveRequest.tireNumber.toIntOrNull()
                        if (tireCount != null) {
                            if (tireCount < 0) {
                                "\u8f66\u8f86\u5907\u80ce\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e0"
                            } else {
                                null
                            }
                        } else {
                            "\u8f66\u8f86\u5907\u80ce\u6570\u91cf\u5fc5\u987b\u4e3a\u6570\u5b57"
                        }
                    }
                // The view model gets the request only when every check passed.
                if (errorMessage != null) {
                    activity.showToast(errorMessage)
                } else {
                    (activity.getViewModel() as ReportingFormViewModel).saveVehicle(
                        reportingVehicleSaveRequest
                    )
                }
            }
            else -> {
                // Any id other than 0 to 5 opens the guidance screen for the current reporting
                // category.
                activity.startActivity(
                    ReportingGuidanceOpinionsActivity.createIntent(
                        activity,
                        activity.reportingCategory
                    )
                )
            }
        }
    }
}
