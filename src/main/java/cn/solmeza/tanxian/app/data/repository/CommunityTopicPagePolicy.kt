/*
 * Declares an empty internal class with no members or behavior.
 */
package cn.solmeza.tanxian.app.data.repository

internal class CommunityTopicPagePolicy
