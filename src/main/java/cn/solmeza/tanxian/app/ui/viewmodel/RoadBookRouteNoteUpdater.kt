/*
 * Deletes or rewrites one note of one point in a local route's points JSON, with two function
 * objects that take a route and return either that same route or a copy with new points. Both
 * address the note by the bean's routeIndex and noteIndex, and both leave a route unchanged while
 * its upload is active. They report results through Ref holders owned by the caller, so the caller
 * reads those flags after invoke returns. A point's "note" field may be null, an array, an object,
 * or a string that holds JSON, and the string form is written back as a string. Any parse error,
 * out-of-range index or unsupported note shape keeps the route as it is.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref

/**
 * Removes one note from a point of the route's points JSON and reports the removed note.
 */
class RoadBookRouteNoteRemover(
    private val uploadedFlag: Ref.BooleanRef,
    private val viewModel: RoadBookUnpublishedRouteEditViewModel,
    private val noteBean: RoadBookLocalRouteNoteBean,
    private val changedFlag: Ref.BooleanRef,
    private val deletedNoteRef: Ref.ObjectRef<Any?>
) : (RoadBookLocalRouteBean) -> RoadBookLocalRouteBean? {
    /**
     * Returns only the input route or a copy of it, never null. changedFlag is the only signal
     * that an edit happened.
     */
    override fun invoke(value: RoadBookLocalRouteBean): RoadBookLocalRouteBean? {
        val route = value
        // While an upload is active, editing is refused and uploadedFlag records why the route
        // came back unchanged.
        return if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
            uploadedFlag.element = true
            route
        } else {
            val gson = viewModel.gson
            // Blank points, or a negative index checked before any parsing, give a null payload,
            // so the route is kept.
            val payload = route.points.takeIf { it.isNotBlank() }?.let block@{ json ->
                if (noteBean.routeIndex < 0 || noteBean.noteIndex < 0) return@block null
                // runCatching turns malformed JSON and failed element casts into null rather than
                // an exception.
                runCatching {
                    val items = JsonParser.parseString(json)
                    // routeIndex must fall inside the array: with 3 points, index 3 is rejected.
                    if (!items.isJsonArray || noteBean.routeIndex >= items.asJsonArray.size()) return@runCatching null
                    val item = items.asJsonArray.get(noteBean.routeIndex)
                    if (!item.isJsonObject) return@runCatching null
                    val itemObject = item.asJsonObject
                    val noteValue = itemObject.get("note")
                    // removedNote stays null when the point holds no notes. Then the only change
                    // is clearing the summary through clearDefaultSummary, and a false result from
                    // it abandons the edit.
                    val removedNote: JsonObject? = when {
                        noteValue == null || noteValue.isJsonNull -> {
                            if (!itemObject.clearDefaultSummary(noteBean)) return@runCatching null
                            null
                        }
                        noteValue.isJsonArray -> {
                            if (noteValue.asJsonArray.size() == 0) {
                                if (!itemObject.clearDefaultSummary(noteBean)) return@runCatching null
                                null
                            } else {
                                val result = noteValue.deleteNoteAt(noteBean.noteIndex) ?: return@runCatching null
                                // The container returned by deleteNoteAt replaces the field, so
                                // the stored form stays a JSON array or object.
                                itemObject.add("note", result.container)
                                // The summary is cleared only once no notes remain.
                                if (result.isEmpty) {
                                    itemObject.addProperty("summary", "")
                                }
                                result.removedNote
                            }
                        }
                        noteValue.isJsonObject -> {
                            val result = noteValue.deleteNoteAt(noteBean.noteIndex) ?: return@runCatching null
                            itemObject.add("note", result.container)
                            // For an object-shaped note, the summary is always cleared after a
                            // deletion.
                            itemObject.addProperty("summary", "")
                            result.removedNote
                        }
                        noteValue.isJsonPrimitive && noteValue.asJsonPrimitive.isString -> {
                            val noteText = noteValue.asString
                            if (noteText.isBlank()) {
                                if (!itemObject.clearDefaultSummary(noteBean)) return@runCatching null
                                null
                            } else {
                                // The note may be stored as a JSON string holding the note container
                                val parsedNote = JsonParser.parseString(noteText)
                                if (parsedNote.isJsonArray && parsedNote.asJsonArray.size() == 0) {
                                    if (!itemObject.clearDefaultSummary(noteBean)) return@runCatching null
                                    null
                                } else {
                                    val result = parsedNote.deleteNoteAt(noteBean.noteIndex) ?: return@runCatching null
                                    // The container is serialized back into a string so the point
                                    // keeps its string-encoded form.
                                    itemObject.addProperty("note", gson.toJson(result.container))
                                    if (result.isEmpty) {
                                        itemObject.addProperty("summary", "")
                                    }
                                    result.removedNote
                                }
                            }
                        }
                        else -> return@runCatching null
                    }
                    // If the removed note can't be decoded into a bean, noteBean supplies the
                    // media paths instead.
                    val removedBean: RoadBookLocalRouteNoteBean? = removedNote?.let { note ->
                        runCatching {
                            gson.fromJson(note, RoadBookLocalRouteNoteBean::class.java)
                        }.getOrNull()
                    }
                    // itemObject is part of items, so serializing items carries the edit. Null and
                    // blank media paths are dropped: img "a.jpg", audio "" and video null give
                    // {"a.jpg"}.
                    RoadBookLocalImprintDeletePayload(gson.toJson(items), (removedBean ?: noteBean).let { setOfNotNull(it.img, it.audio, it.video).filter(String::isNotBlank).toSet() })
                }.getOrNull()
            }
            if (payload == null) route else {
                changedFlag.element = true
                // deletedNoteRef receives the set of removed media paths, not the note itself.
                deletedNoteRef.element = payload.removedMediaPaths
                route.copy(points = payload.pointsJson)
            }
        }
    }
}

/**
 * Replaces the text of one note of a point in the route's points JSON.
 */
class RoadBookRouteNoteUpdater(
    private val uploadedFlag: Ref.BooleanRef,
    private val viewModel: RoadBookUnpublishedRouteEditViewModel,
    private val noteBean: RoadBookLocalRouteNoteBean,
    private val text: String,
    private val changedFlag: Ref.BooleanRef
) : (RoadBookLocalRouteBean) -> RoadBookLocalRouteBean? {
    /**
     * Follows the same contract as the remover: the route comes back as is unless changedFlag is
     * set.
     */
    override fun invoke(value: RoadBookLocalRouteBean): RoadBookLocalRouteBean? {
        val route = value
        return if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
            uploadedFlag.element = true
            route
        } else {
            val patchedJson = viewModel.gson.let { gson ->
                route.points.takeIf { it.isNotBlank() }?.let block@{ json ->
                    if (noteBean.routeIndex < 0 || noteBean.noteIndex < 0) return@block null
                    runCatching {
                        val items = JsonParser.parseString(json)
                        if (!items.isJsonArray || noteBean.routeIndex >= items.asJsonArray.size()) return@runCatching null
                        val item = items.asJsonArray.get(noteBean.routeIndex)
                        if (!item.isJsonObject) return@runCatching null
                        val itemObject = item.asJsonObject
                        val noteValue = itemObject.get("note")
                        when {
                            // A missing note yields EMPTY, which is resolved against the summary
                            // below.
                            noteValue == null || noteValue.isJsonNull -> ImprintTextPatchResult.EMPTY
                            // An array note is patched in place inside items.
                            noteValue.isJsonArray -> noteValue.patchText(noteBean.noteIndex, text)
                            noteValue.isJsonPrimitive && noteValue.asJsonPrimitive.isString -> {
                                val noteText = noteValue.asString
                                if (noteText.isBlank()) {
                                    ImprintTextPatchResult.EMPTY
                                } else {
                                    val parsedNote = JsonParser.parseString(noteText)
                                    parsedNote.patchText(noteBean.noteIndex, text).also { result ->
                                        if (result == ImprintTextPatchResult.UPDATED) {
                                            // The parsed copy is written back as a string only
                                            // when the patch succeeded.
                                            itemObject.addProperty("note", gson.toJson(parsedNote))
                                        }
                                    }
                                }
                            }
                            else -> ImprintTextPatchResult.INVALID
                        }.let { result ->
                            when (result) {
                                ImprintTextPatchResult.UPDATED -> gson.toJson(items)
                                ImprintTextPatchResult.EMPTY -> {
                                    // A non-primitive or missing summary counts as "".
                                    val currentSummary = itemObject.get("summary")
                                        ?.takeIf { element -> element.isJsonPrimitive }
                                        ?.asString
                                        .orEmpty()
                                    // With no notes, the summary stands in for note 0 and is
                                    // replaced only while it still equals the old text. For
                                    // example, summary "Bridge" with noteBean.text "Bridge" and
                                    // new text "Old bridge" becomes "Old bridge". A summary that
                                    // differs gives null.
                                    if (
                                        noteBean.noteIndex == 0 &&
                                        currentSummary == (noteBean.text ?: "")
                                    ) {
                                        itemObject.addProperty("summary", text)
                                        gson.toJson(items)
                                    } else {
                                        null
                                    }
                                }
                                ImprintTextPatchResult.INVALID -> null
                            }
                        }
                    }.getOrNull()
                }
            }
            if (patchedJson == null) route else {
                changedFlag.element = true
                route.copy(points = patchedJson)
            }
        }
    }
}
