package cn.solmeza.tanxian.app.ui.viewmodel

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Private to this file; pairs the container left after a removal with the removed entry.
 */
private data class RoadBookLocalNoteContainerDeleteResult(
    val updatedContainer: JsonArray,
    val removed: JsonObject,
    val isEmpty: Boolean,
)
