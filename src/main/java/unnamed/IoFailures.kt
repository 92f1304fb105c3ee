package unnamed

import java.io.IOException

/** Failure of a zip read (called by ZipExtraTimestampReader): throws the IOException with the message. */
object IoFailures {
    fun fail(message: String): Nothing = throw IOException(message)
}
