/*
 * Writes each new NumberPicker value into a shared IntRef so the caller can read the latest pick.
 * Both modes do the same thing.
 */
package unnamed

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class NumberPickerListener(
    val holder: Ref.IntRef,
    val switching_field: Int
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(numberPicker: NumberPicker, oldVal: Int, newVal: Int) {
        when (switching_field) {
            0 -> holder.element = newVal
            else -> holder.element = newVal
        }
    }
}
