package cn.solmeza.tanxian.app.ui.viewmodel

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Pairs the container left after a removal with the removed entry.
 */
internal data class RoadBookLocalNoteContainerDeleteResult(
    val container: JsonArray,
    val removedNote: JsonObject,
    val isEmpty: Boolean,
)
