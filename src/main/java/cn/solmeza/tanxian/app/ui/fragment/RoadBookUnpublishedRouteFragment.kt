package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

private val routeTimePatterns = listOf(
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd HH:mm",
    "yyyy.MM.dd HH:mm:ss",
    "yyyy.MM.dd HH:mm"
)

// Parses the text strictly with each known pattern; returns the trimmed text unchanged when none matches.
fun formatRouteTime(text: String): String {
    val value = text.trim()
    if (value.isBlank()) {
        return ""
    }
    val date = routeTimePatterns.firstNotNullOfOrNull { pattern ->
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        // Strict parsing rejects out-of-range fields instead of rolling them over.
        format.isLenient = false
        val position = ParsePosition(0)
        // The whole text must be consumed, so a minutes-only value fails the seconds pattern and
        // falls through to the next one.
        format.parse(value, position)?.takeIf { position.index == value.length }
    } ?: return value
    // Output always drops seconds and uses dots.
    return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(date)
}

// Label string resource for a route that has an id; null when the id is blank.
fun routeStatusTextRes(bean: RoadBookMineRouteBean): Int? {
    // A route without an id gets no status label.
    if (bean.id.isBlank()) {
        return null
    }
    if (bean.status == 1) {
        return 2131953049
    }
    return 2131953079
}
