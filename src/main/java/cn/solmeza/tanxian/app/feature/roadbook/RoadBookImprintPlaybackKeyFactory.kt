/*
 * Builds string keys that tell playback items apart. Blank folders and missing ids get fixed
 * placeholders, so localKey("", 2, 0, VIDEO) gives "local:local:2:0:video". Remote keys use the
 * folder id, or index_N when it is blank.
 */
package cn.solmeza.tanxian.app.feature.roadbook

object RoadBookImprintPlaybackKeyFactory {
    fun localKey(
        folderPath: String,
        recordIndex: Int,
        ordinal: Int,
        type: RoadBookImprintMediaType,
    ): String = "local:${folderPath.trim().ifBlank { "local" }}:$recordIndex:$ordinal:${type.name.lowercase()}"

    fun remoteKey(
        folderPath: String,
        folderId: String?,
        recordIndex: Int,
        type: RoadBookImprintMediaType,
    ): String {
        val id = folderId.orEmpty().trim().ifBlank { "index_$recordIndex" }
        val path = folderPath.trim().ifBlank { "remote" }
        return "remote:$path:$id:${type.name.lowercase()}"
    }
}
