/*
 * Internal singleton object in the discover package; it declares no members.
 */
package cn.solmeza.tanxian.app.feature.discover

internal object CommunityReplyComposeTargetResolver
