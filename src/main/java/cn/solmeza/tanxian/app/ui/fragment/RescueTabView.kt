/*
 * Groups the container, title and indicator views that make up one rescue tab.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

internal data class RescueTabView(
    val container: LinearLayout,
    val title: TextView,
    val indicator: View,
)
