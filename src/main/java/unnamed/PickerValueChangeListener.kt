/*
 * Reacts to a new index in a parent picker column by storing it, resetting both dependent indices
 * to zero and refilling the dependent pickers. In mode 0, ReportingPlanFragment does the refill
 * with city data. Any other mode refills from the rescue area tree in this class. The Ref holders
 * come from the listener's creator, so it sees the updated indices.
 */
package unnamed

import android.widget.NumberPicker

import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.app.data.model.AdventureCityBean
import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment

import kotlin.jvm.internal.Ref

class PickerValueChangeListener(
    private val selectedRef: Ref.IntRef,
    private val firstResetRef: Ref.IntRef,
    private val secondResetRef: Ref.IntRef,
    private val options: List<*>,
    private val owner: Any,
    private val picker: NumberPicker,
    private val subPicker: NumberPicker?,
    private val mode: Int,
) : NumberPicker.OnValueChangeListener {
    /**
     * The picker argument is the column that changed, while this.picker is the dependent column
     * that gets refilled.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newValue: Int) {
        when (this.mode) {
            0 -> {
                val fragment = this.owner as ReportingPlanFragment
                val sizeRef = this.selectedRef
                sizeRef.element = newValue
                this.firstResetRef.element = 0
                this.secondResetRef.element = 0
                @Suppress("UNCHECKED_CAST")
                ReportingPlanFragment.refreshCityPickers(
                    this.options as List<AdventureCityBean>,
                    sizeRef,
                    fragment,
                    this.picker,
                    firstResetRef,
                    subPicker,
                    secondResetRef
                )
            }

            else -> {
                val activity = this.owner as RescueRequestActivity
                val selectedNum = this.selectedRef
                selectedNum.element = newValue
                this.firstResetRef.element = 0
                this.secondResetRef.element = 0
                // RescueRequestActivity fills its columns in its own dialog code; the columns are
                // refilled here the same way from its area tree (city column, then district).
                @Suppress("UNCHECKED_CAST")
                val cities = (this.options as List<RescueAreaBean>).getOrNull(selectedNum.element)?.children.orEmpty()
                ReportingPlanFragment.bindPickerValues(this.picker, cities.map { it.label })
                // The index was just reset to 0, so after the clamp the first entry of the rebound
                // column is selected.
                firstResetRef.element = firstResetRef.element.coerceIn(0, this.picker.maxValue)
                this.picker.value = firstResetRef.element
                subPicker?.let {
                    // The last column follows the chosen entry of the middle one, so it is rebound
                    // only after that index is settled.
                    ReportingPlanFragment.bindPickerValues(it, cities.getOrNull(firstResetRef.element)?.children.orEmpty().map { d -> d.label })
                    secondResetRef.element = secondResetRef.element.coerceIn(0, it.maxValue)
                    it.value = secondResetRef.element
                }
            }
        }
    }
}
