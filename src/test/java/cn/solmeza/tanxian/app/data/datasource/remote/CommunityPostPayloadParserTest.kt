/*
 * Checks how CommunityPostPayloadParser picks the post list and reads loose numbers and badges.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CommunityPostPayloadParserTest {
    @Test
    fun postsAreReadFromTheFirstListKeyWithLenientNumbers() {
        val payload = JsonParser.parseString(
            """{"data":[{"id":9}],"rows":[{"id":"7","title":"雪山","visit_count":"12","hwzqznt":{"have":1,"icon":"b.png"}},
                {"id":8,"reply_count":"x","hwzqznt":"none"}, 3]}"""
        )

        val posts = CommunityPostPayloadParser.parsePosts(payload)

        // Posts come from rows, not data; the bare 3 is skipped, and the string id "7" is read as
        // a number.
        assertEquals(listOf(7, 8), posts.map { it.id })
        assertEquals(12, posts[0].visitCount)
        assertEquals(1, posts[0].helpBadge?.have)
        assertEquals("", posts[0].helpBadge?.text)
        // A non-numeric count reads as 0, and a badge that is not an object reads as null.
        assertEquals(0, posts[1].replyCount)
        assertNull(posts[1].helpBadge)
    }
}
