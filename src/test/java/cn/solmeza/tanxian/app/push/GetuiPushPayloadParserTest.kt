/*
 * Checks GetuiPushPayloadParser on raw JSON strings. A padded, mixed-case payload comes back
 * normalised, and blank or unparsable text yields null.
 */
package cn.solmeza.tanxian.app.push

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetuiPushPayloadParserTest {
    private val parser = GetuiPushPayloadParser(Gson())

    @Test
    fun parsesPayloadAndNormalisesFields() {
        // The type " SOS " becomes "sos", and the empty body makes bodyOrDefault return its
        // argument.
        val payload = parser.parse("""{"title":" 救援 ","body":"","type":" SOS ","page":" rescue ","url":""}""")!!
        assertEquals("sos", payload.getType())
        assertEquals("rescue", payload.getPage())
        assertEquals("救援", payload.titleOrDefault("默认"))
        assertEquals("默认正文", payload.bodyOrDefault("默认正文"))
    }

    @Test
    fun blankOrMalformedPayloadGivesNull() {
        assertNull(parser.parse("   "))
        assertNull(parser.parse("{not json"))
    }
}
