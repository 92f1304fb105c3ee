/*
 * Walks a GPX document with a pull parser, collecting every wpt and trk start tag that the
 * top-level loop sees. Each reader remembers the depth of its opening tag and consumes events up
 * to the matching end tag, so the outer loop resumes after the element it handed off. Tracks
 * delegate to readSegment, and both waypoints and track points go through readPoint.
 */
package cn.solmeza.tanxian.app.util

import android.util.Xml
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrack
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrackSegment
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads a GPX 1.1 document into [RoadBookGpxData]: its waypoints (`wpt`) and its tracks (`trk`/`trkseg`/`trkpt`).
 * Callers close the stream; a malformed document throws, which the callers show as an invalid-file toast.
 */
object RoadBookGpxParser {

    @JvmStatic
    fun parseGpx(inputStream: InputStream): RoadBookGpxData {
        val parser = Xml.newPullParser()
        // Namespace processing is off, so names arrive with any prefix, such as "gpx:wpt", and
        // localName() strips it.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null encoding lets the parser take it from the document.
        parser.setInput(inputStream, null)
        val waypoints = ArrayList<RoadBookGpxWaypoint>()
        val tracks = ArrayList<RoadBookGpxTrack>()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (localName(parser.name)) {
                    "wpt" -> waypoints.add(readPoint(parser))
                    "trk" -> tracks.add(readTrack(parser))
                }
            }
            event = parser.next()
        }
        return RoadBookGpxData(waypoints, tracks)
    }

    private fun readTrack(parser: XmlPullParser): RoadBookGpxTrack {
        // An END_TAG back at this depth is the track's own closing tag.
        val depth = parser.depth
        var name: String? = null
        val segments = ArrayList<RoadBookGpxTrackSegment>()
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.depth == depth)) break
            if (event != XmlPullParser.START_TAG) continue
            when (localName(parser.name)) {
                "name" -> if (parser.depth == depth + 1) name = parser.nextText().trim()
                "trkseg" -> segments.add(readSegment(parser))
            }
        }
        return RoadBookGpxTrack(name, segments)
    }

    private fun readSegment(parser: XmlPullParser): RoadBookGpxTrackSegment {
        val depth = parser.depth
        val points = ArrayList<RoadBookGpxWaypoint>()
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.depth == depth)) break
            // trkpt is accepted at any depth inside the segment; other elements are skipped.
            if (event == XmlPullParser.START_TAG && localName(parser.name) == "trkpt") points.add(readPoint(parser))
        }
        return RoadBookGpxTrackSegment(points)
    }

    private fun readPoint(parser: XmlPullParser): RoadBookGpxWaypoint {
        // A missing lat throws IllegalArgumentException, and non-numeric text throws
        // NumberFormatException; " 39.9 " is trimmed and read as 39.9.
        val latitude = parser.getAttributeValue(null, "lat")?.trim()?.toDouble()
            ?: throw IllegalArgumentException("GPX point without lat")
        val longitude = parser.getAttributeValue(null, "lon")?.trim()?.toDouble()
            ?: throw IllegalArgumentException("GPX point without lon")
        // Depth is read at the point's start tag; reading the attributes does not move the parser.
        val depth = parser.depth
        var elevation: Double? = null
        var name: String? = null
        var time: String? = null
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.depth == depth)) break
            // Only direct children are read; deeper elements, such as the contents of nested
            // elements, are passed over.
            if (event != XmlPullParser.START_TAG || parser.depth != depth + 1) continue
            // An ele that is not a number becomes null, a blank name or time becomes null, and
            // time is kept as text.
            when (localName(parser.name)) {
                "ele" -> elevation = parser.nextText().trim().toDoubleOrNull()
                "name" -> name = parser.nextText().trim().ifEmpty { null }
                "time" -> time = parser.nextText().trim().ifEmpty { null }
            }
        }
        return RoadBookGpxWaypoint(latitude, longitude, elevation, name, time)
    }

    /**
     * Returns the text after the first colon: "gpx:trk" gives "trk", and a name without a colon is
     * returned whole.
     */
    private fun localName(name: String): String = name.substringAfter(':')
}
