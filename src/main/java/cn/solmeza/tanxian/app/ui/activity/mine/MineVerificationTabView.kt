/*
 * Holds the container, title and indicator of one custom verification tab for index-based styling.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

internal data class MineVerificationTabView(
    val container: LinearLayout,
    val title: TextView,
    val indicator: View
)
