/*
 * Applies the province, city and district chosen in a bottom-sheet picker to
 * RescueRequestActivity: it stores their codes, shows the joined labels and dismisses the dialog.
 */
package unnamed

import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import kotlin.jvm.internal.Ref

class RescueRequestAction(
    private val provinceItems: List<RescueAreaBean>,
    private val selectedProvinceIndex: Ref.IntRef,
    private val selectedCityIndex: Ref.IntRef,
    private val selectedDistrictIndex: Ref.IntRef,
    private val activity: RescueRequestActivity,
    private val dialog: Ref.ObjectRef<CommonBottomSheetDialog?>,
) : () -> Unit {
    override fun invoke() {
        // The province index is read directly, so it must be in range. The city and district use
        // getOrNull and may be absent.
        val province = provinceItems[selectedProvinceIndex.element]
        val city =
            RescueRequestActivity.getChildAreas(provinceItems, selectedProvinceIndex)
                .getOrNull(selectedCityIndex.element)
        val district =
            RescueRequestActivity.getChildAreas(provinceItems, selectedProvinceIndex)
                .getOrNull(selectedCityIndex.element)
                ?.children
                .orEmpty()
                .getOrNull(selectedDistrictIndex.element)

        activity.provinceCode = province.value
        // A missing city or district stores 0 as its code.
        activity.cityCode = city?.value ?: 0
        activity.districtCode = district?.value ?: 0

        // Blank or missing labels are dropped before joining with "-", so a province and city with
        // no district show as "Province-City".
        activity.binding.e.text = listOf(province.label, city?.label, district?.label)
            .filter { !it.isNullOrBlank() }
            .joinToString("-")
        dialog.element?.dismiss()
    }
}
