/*
 * Keeps a nonblank value, otherwise returns the fallback or an empty string when that is null.
 */
package cn.solmeza.tanxian.app.manager

object LoginSessionSnapshotMapper {

    fun fallbackIfBlank(value: String, fallback: String?): String {
        return if (value.isBlank()) fallback ?: "" else value
    }
}
