package cn.solmeza.tanxian.app.router

/**
 * Intent extra keys that AppRouter writes and the opened screens read.
 */
object AppExtras {
    /** The topic of CommunityTopicActivity, as openCommunityTopic puts it. */
    const val EXTRA_TOPIC = "topic_str"
}
