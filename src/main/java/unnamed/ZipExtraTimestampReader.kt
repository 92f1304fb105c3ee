/*
 * Reads timestamps from one zip extra-field record per call, given its id and length, pulling
 * bytes from the shared source into the three ObjectRef holders. Kind 0 reads the extended
 * timestamp record: a flags byte, then a 32-bit little-endian value for each set flag bit. Kind 1
 * reads NTFS tag 0x0001 as three 64-bit little-endian values. A malformed record calls
 * IoFailures.fail and returns null; otherwise Unit is returned.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * The two public constructors differ only in whether modifiedTime or source comes first, and that
 * order alone picks kind 1 or kind 0.
 */
class ZipExtraTimestampReader private constructor(
    val extraKind: Int,
    val modifiedTime: Ref.ObjectRef<Any?>,
    val source: BufferedSource,
    val accessTime: Ref.ObjectRef<Any?>,
    val createTime: Ref.ObjectRef<Any?>
) : (Int, Long) -> Unit? {

    /** Reads the NTFS extra attribute (tag 0x0001). */
    constructor(
        modifiedTime: Ref.ObjectRef<Any?>,
        source: BufferedSource,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) : this(1, modifiedTime, source, accessTime, createTime)

    /** Reads the extended timestamp extra. */
    constructor(
        source: BufferedSource,
        modifiedTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) : this(0, modifiedTime, source, accessTime, createTime)

    override fun invoke(itemId: Int, length: Long): Unit? {
        when (extraKind) {
            0 -> {
                // 21589 is the extended timestamp extra id (0x5455)
                if (itemId == 21589) {
                    if (length < 1L) {
                        IoFailures.fail("bad zip: extended timestamp extra too short")
                        return null
                    }
                    val flags = source.readByte().toInt()
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreateTime = (flags and 4) == 4
                    // requiredSize counts the flags byte plus four bytes per set flag. For a flags
                    // value of 3 it is 1 + 4 + 4 = 9, so a length of 5 is rejected before any
                    // timestamp is read.
                    var requiredSize = 1L
                    if (hasModifiedTime) requiredSize += 4L
                    if (hasAccessTime) requiredSize += 4L
                    if (hasCreateTime) requiredSize += 4L
                    if (length < requiredSize) {
                        IoFailures.fail("bad zip: extended timestamp extra too short")
                        return null
                    }
                    if (hasModifiedTime) modifiedTime.element = source.readIntLe()
                    if (hasAccessTime) accessTime.element = source.readIntLe()
                    if (hasCreateTime) createTime.element = source.readIntLe()
                }
                return Unit
            }
            else -> {
                if (itemId == 1) {
                    // A non-null modifiedTime is taken to mean tag 0x0001 was already read, so
                    // this check relies on the holder starting as null.
                    if (modifiedTime.element != null) {
                        IoFailures.fail("bad zip: NTFS extra attribute tag 0x0001 repeated")
                        return null
                    }
                    // 24 bytes is exactly the three 8-byte values read below.
                    if (length != 24L) {
                        IoFailures.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                        return null
                    }
                    modifiedTime.element = source.readLongLe()
                    accessTime.element = source.readLongLe()
                    createTime.element = source.readLongLe()
                }
                return Unit
            }
        }
    }
}
