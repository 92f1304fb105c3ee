package cn.solmeza.tanxian.app.data.model

import android.app.Activity
import android.content.Context
import cn.solmeza.tanxian.app.R

/**
 * One choice of the safety guide filters: name is shown, value is sent with the page request
 * (the manual type id as cid, or the sort order).
 */
data class SafetyGuideFilterOption(
    val name: String,
    val value: Int
) {
    companion object {
        /**
         * The default type (value 2, the screen's starting filterType) first, then the manual types the
         * discover tab passed under "manual_types", dashes stripped unless the name is only dashes.
         */
        fun typeOptions(activity: Activity): List<SafetyGuideFilterOption> {
            val types = activity.intent.getSerializableExtra("manual_types") as? List<*>
            return listOf(SafetyGuideFilterOption(activity.getString(R.string.safety_guide_type_default), 2)) +
                types.orEmpty().filterIsInstance<CommunityManualTypeBean>()
                    .map { SafetyGuideFilterOption(it.title.replace("-", "").ifBlank { it.title }, it.id) }
        }

        /** The three sort presets: order 1 lists the most visited articles first, order 2 the newest. */
        fun sortOptions(context: Context): List<SafetyGuideFilterOption> = listOf(
            SafetyGuideFilterOption(context.getString(R.string.safety_guide_sort_hot), 1),
            SafetyGuideFilterOption(context.getString(R.string.safety_guide_sort_new), 2),
            SafetyGuideFilterOption(context.getString(R.string.safety_guide_sort_mixed), 3)
        )
    }
}
