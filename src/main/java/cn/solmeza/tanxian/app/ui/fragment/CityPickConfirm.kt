/*
 * Turns the current positions of three picker columns into a CityOption, passes it to the callback
 * and then dismisses the bottom sheet held in dialogRef.
 */
package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.data.model.AdventureCityBean
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog

import kotlin.jvm.internal.Ref

// Builds the option chosen in the three picker columns, hands it to the callback and closes the dialog
class CityPickConfirm(
    val cities: List<AdventureCityBean>,
    val firstIndex: Ref.IntRef,
    val secondIndex: Ref.IntRef,
    val thirdIndex: Ref.IntRef,
    val callback: (ReportingPlanFragment.CityOption) -> Unit,
    val dialogRef: Ref.ObjectRef<CommonBottomSheetDialog?>
) : Function0<Unit> {
    override fun invoke() {
        // Indices are read from the shared Ref holders at confirm time; only the first must be in
        // range, and the deeper lookups fall back to null.
        val category = cities[firstIndex.element]
        val firstItems = ReportingPlanFragment.getChildItems(cities, firstIndex)
        val transport = firstItems.getOrNull(secondIndex.element)
        val secondItems = ReportingPlanFragment.getChildItems(cities, firstIndex)
        val provinceRaw = secondItems.getOrNull(secondIndex.element)
        val thirdItems = provinceRaw?.children ?: emptyList()
        val city = thirdItems.getOrNull(thirdIndex.element)
        // Blank labels are dropped: with only category "A" matched, name is "A", cityId takes the
        // category value and countyId is 0.
        val option = ReportingPlanFragment.CityOption(
            name = listOf(category.label, transport?.label, city?.label)
                .filter { !it.isNullOrBlank() }
                .joinToString("-"),
            cityId = if (transport != null) transport.value else category.value,
            countyId = if (city != null) city.value else 0
        )
        callback(option)
        dialogRef.element?.dismiss()
    }
}
