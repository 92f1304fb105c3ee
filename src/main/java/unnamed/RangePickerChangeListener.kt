/*
 * Drives a dependent NumberPicker column from a parent column: each change stores the new parent
 * index in minRef, resets the child selection in maxRef to 0, and refills the child picker.
 * kindValue chooses between ReportingPlanFragment's county refresh and a two-level walk through a
 * RescueAreaBean tree.
 */
package unnamed

import android.widget.NumberPicker
import cn.solmeza.tanxian.app.data.model.AdventureCityBean
import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment
import kotlin.jvm.internal.Ref

class RangePickerChangeListener(
    val minRef: Ref.IntRef,
    val maxRef: Ref.IntRef,
    kind: Any?,
    val picker: NumberPicker,
    val values: List<*>,
    val indexRef: Ref.IntRef,
    val kindValue: Int,
) : android.widget.NumberPicker.OnValueChangeListener {

    /**
     * The picker parameter is the column that changed, while this.picker is the dependent column
     * being refilled.
     */
    override fun onValueChange(picker: android.widget.NumberPicker, oldVal: Int, newVal: Int) {
        when (kindValue) {
            0 -> {
                minRef.element = newVal
                maxRef.element = 0
                @Suppress("UNCHECKED_CAST")
                ReportingPlanFragment.refreshCountyPicker(minRef, this.picker, maxRef, values as List<AdventureCityBean>, indexRef)
            }
            else -> {
                minRef.element = newVal
                maxRef.element = 0
                // The district column is refilled from RescueRequestActivity's area tree, as
                // refreshCountyPicker does for ReportingPlanFragment.
                @Suppress("UNCHECKED_CAST")
                val districts = (values as List<RescueAreaBean>).getOrNull(indexRef.element)?.children.orEmpty()
                    .getOrNull(minRef.element)?.children.orEmpty()
                ReportingPlanFragment.bindPickerValues(this.picker, districts.map { it.label })
                // With maxRef just reset, clamping keeps the selection at 0, the first district.
                maxRef.element = maxRef.element.coerceIn(0, this.picker.maxValue)
                this.picker.value = maxRef.element
            }
        }
    }
}
