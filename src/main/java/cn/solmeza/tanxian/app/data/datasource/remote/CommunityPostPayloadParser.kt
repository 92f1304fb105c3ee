/*
 * Turns a loosely shaped Gson payload into a list of community post beans. parsePosts first
 * settles on the item array: a bare JSON array, the first array found under a known key of an
 * object, or the object itself as one post. It then maps each object element through readString
 * and readInt. These fall back to "" or 0 instead of throwing, so missing or malformed fields
 * never abort the parse.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.CommunityHelpBadgeBean
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal object CommunityPostPayloadParser {
    /**
     * Key order decides ties: an object holding arrays under both "rows" and "data" is read from
     * "rows".
     */
    private val listKeys = listOf("list", "rows", "items", "data")

    fun parsePosts(payload: JsonElement?): List<CommunityPostBean> {
        val arrayItems = when {
            // A null, JSON null or primitive payload (the else branch) yields an empty list rather
            // than an error.
            payload == null || payload.isJsonNull -> emptyList()
            payload.isJsonArray -> payload.asJsonArray.toList()
            payload.isJsonObject -> {
                val root = payload.asJsonObject
                // Without a known list key the object itself is treated as a single post.
                listKeys
                    .firstNotNullOfOrNull { key ->
                        root.get(key)?.takeIf { it.isJsonArray }?.asJsonArray
                    }
                    ?.toList()
                    ?: listOf(root)
            }
            else -> emptyList()
        }

        // Elements that are not objects are skipped, so [1, {...}] produces one post.
        return arrayItems.mapNotNull { item ->
            if (!item.isJsonObject) return@mapNotNull null
            val obj = item.asJsonObject
            // The badge is built only when this field is a JSON object; any other value leaves
            // helpBadge null.
            val helpBadge = obj.get("hwzqznt")
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject
                ?.let { badge ->
                    CommunityHelpBadgeBean(
                        have = badge.readInt("have"),
                        icon = badge.readString("icon"),
                        text = badge.readString("text")
                    )
                }
            CommunityPostBean(
                id = obj.readInt("id"),
                cate = obj.readInt("cate"),
                title = obj.readString("title"),
                cover = obj.readString("cover"),
                coverSize = obj.readString("cover_size"),
                visitCount = obj.readInt("visit_count"),
                replyCount = obj.readInt("reply_count"),
                collectCount = obj.readInt("collect_count"),
                shareCount = obj.readInt("share_count"),
                userNickname = obj.readString("user_nickname"),
                userAvatar = obj.readString("user_avatar"),
                userMemberNo = obj.readString("user_member_no"),
                helpBadge = helpBadge
            )
        }
    }

    /**
     * A missing or JSON-null key gives "". A value whose asString throws is caught and also gives
     * "".
     */
    private fun JsonObject.readString(key: String): String =
        get(key)?.takeIf { !it.isJsonNull }?.let { value ->
            runCatching { value.asString }.getOrDefault("")
        }.orEmpty()

    /**
     * A missing or null key returns 0 at once. Otherwise the value is read as an Int, then as a
     * string parsed to Int, and a value like "abc" fails both and ends as 0.
     */
    private fun JsonObject.readInt(key: String): Int {
        val value = get(key)?.takeIf { !it.isJsonNull } ?: return 0
        return runCatching { value.asInt }.getOrElse {
            runCatching { value.asString.toInt() }.getOrDefault(0)
        }
    }
}
