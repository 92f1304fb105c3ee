/*
 * Groups one tab's clickable container, title text and selection indicator so they can be styled
 * together.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

internal data class RoadBookMineTabView(
    val container: LinearLayout,
    val title: TextView,
    val indicator: View
)
