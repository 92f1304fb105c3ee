/*
 * Sealed result type: a Topic or a Mention carrying a string value, or the Invalid object carrying
 * none.
 */
package cn.solmeza.tanxian.app.feature.discover

internal sealed interface CommunityDetailTagTarget {
    data class Topic(val value: String) : CommunityDetailTagTarget

    data class Mention(val value: String) : CommunityDetailTagTarget

    data object Invalid : CommunityDetailTagTarget
}
