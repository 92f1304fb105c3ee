/*
 * Keeps the text label counter in step with the input, showing the current length over a fixed
 * 200, e.g. "37/200". Only afterTextChanged acts.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.text.Editable
import android.text.TextWatcher
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTextLabelBinding

/**
 * 文字标注字数统计监听
 */
class RoadBookRecordTextLabelWatcher(
    private val binding: DialogRoadBookRecordTextLabelBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.labelCount.text = "${binding.labelInput.length()}/200"
    }
}
