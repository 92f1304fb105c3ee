/*
 * Consumes back presses and does nothing with them, so while enabled the user stays on the
 * recording page.
 */
package cn.solmeza.tanxian.app.ui.activity

import androidx.activity.OnBackPressedCallback

/**
 * 返回键拦截
 */
class RoadBookRecordBackPressedCallback(
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // 记录页面禁用返回键
    }
}
