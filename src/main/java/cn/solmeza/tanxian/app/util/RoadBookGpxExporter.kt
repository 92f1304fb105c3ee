/*
 * Streams a RoadBookGpxData through Android's XmlSerializer. It writes the gpx root with its
 * version and namespace, then every waypoint as wpt, then each track as trk with its segments as
 * trkseg holding trkpt points. writePoint and writeText are shared by waypoints and track points,
 * so both carry the same optional children.
 */
package cn.solmeza.tanxian.app.util

import android.util.Xml
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import org.xmlpull.v1.XmlSerializer
import java.io.OutputStream

/**
 * Writes [RoadBookGpxData] as a GPX 1.1 document (waypoints, then tracks), the form [RoadBookGpxParser] reads back.
 * Callers open and close the stream.
 */
object RoadBookGpxExporter {

    private const val GPX_NAMESPACE = "http://www.topografix.com/GPX/1/1"

    @JvmStatic
    fun writeGpx(data: RoadBookGpxData, outputStream: OutputStream) {
        val serializer = Xml.newSerializer()
        serializer.setOutput(outputStream, "UTF-8")
        serializer.startDocument("UTF-8", null)
        serializer.startTag(null, "gpx")
        serializer.attribute(null, "version", "1.1")
        serializer.attribute(null, "creator", "RoadBook")
        // The namespace is written as a plain xmlns attribute, so elements are emitted unprefixed
        // under it.
        serializer.attribute(null, "xmlns", GPX_NAMESPACE)
        data.waypoints.forEach { writePoint(serializer, "wpt", it) }
        data.tracks.forEach { track ->
            serializer.startTag(null, "trk")
            // A null track name writes no name element at all, rather than an empty one.
            track.name?.let { writeText(serializer, "name", it) }
            track.segments.forEach { segment ->
                serializer.startTag(null, "trkseg")
                segment.points.forEach { writePoint(serializer, "trkpt", it) }
                serializer.endTag(null, "trkseg")
            }
            serializer.endTag(null, "trk")
        }
        serializer.endTag(null, "gpx")
        serializer.endDocument()
        // flush pushes buffered output to the stream; the stream itself stays open.
        serializer.flush()
    }

    private fun writePoint(serializer: XmlSerializer, tag: String, point: RoadBookGpxWaypoint) {
        serializer.startTag(null, tag)
        // Coordinates use Double.toString; for example, 39.9 is written as "39.9".
        serializer.attribute(null, "lat", point.latitude.toString())
        serializer.attribute(null, "lon", point.longitude.toString())
        // Children are written in the order ele, time, name, and each is skipped when null.
        point.elevation?.let { writeText(serializer, "ele", it.toString()) }
        point.time?.let { writeText(serializer, "time", it) }
        point.name?.let { writeText(serializer, "name", it) }
        serializer.endTag(null, tag)
    }

    private fun writeText(serializer: XmlSerializer, tag: String, text: String) {
        serializer.startTag(null, tag)
        serializer.text(text)
        serializer.endTag(null, tag)
    }
}
