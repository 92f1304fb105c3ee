/*
 * Bottom sheet holding a titled list and a cancel button, whose dim level comes from the
 * constructor: dimmed gives 0.3, otherwise 0, which makes the base class clear the dim-behind
 * flag.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import cn.solmeza.tanxian.baselib.databinding.DialogBaselibBottomListSelectBinding

class BottomListSelectDialog(context: Context, dimmed: Boolean) : CommonBottomSheetDialog(context) {
    var handled: Boolean = false
    val binding: DialogBaselibBottomListSelectBinding = DialogBaselibBottomListSelectBinding.inflate(LayoutInflater.from(context))
    override fun getDimAmount(): Float = dimFactor
    private val dimFactor: Float = if (dimmed) 0.3f else 0f

    init {
        setContentView(binding.root)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
