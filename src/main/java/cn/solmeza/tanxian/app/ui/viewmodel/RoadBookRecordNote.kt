/*
 * Holds one note attached to a recorded point, with text, image, audio and video kept as strings.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class RoadBookRecordNote(
    val text: String,
    val img: String,
    val audio: String,
    val video: String
)
