/*
 * Groups the container, title text and indicator view that make up one report tab.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

internal data class MineReportTabView(
    val container: LinearLayout,
    val title: TextView,
    val indicator: View,
)
