/*
 * Binds person check rows with role, name, status text and time, plus an action button whose
 * caption depends on viewMode. Tapping the button passes the item to the base adapter's listener.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.solmeza.tanxian.app.data.model.CheckOrgListItemBean
import cn.solmeza.tanxian.app.databinding.ItemPersonVerificationBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class PersonVerificationAdapter(
    val viewMode: Int
) : ViewBindingQuickAdapter<CheckOrgListItemBean, ItemPersonVerificationBinding>() {
    override fun onBindItem(
        binding: ItemPersonVerificationBinding,
        item: CheckOrgListItemBean,
        position: Int
    ) {
        binding.apply {
            roleText.text = item.role ?: ""
            nameText.text = item.realName ?: ""
            // Status 1 and 2 have their own labels, and any other value falls into the last
            // branch.
            statusText.text = when (item.checkStatus) {
                1 -> "已通过"
                2 -> "未通过"
                else -> "待核验"
            }
            timeText.text = item.checkTime ?: ""
            // viewMode 1 selects the first caption and every other mode gets the second.
            action.text = when (viewMode) {
                1 -> {
                    "查看"
                }
                else -> "核验"
            }
            action.setOnClickListener {
                listener?.invoke(item)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPersonVerificationBinding {
        return ItemPersonVerificationBinding.inflate(inflater, parent, false)
    }
}
