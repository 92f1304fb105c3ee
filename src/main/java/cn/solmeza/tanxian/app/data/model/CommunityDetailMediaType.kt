/*
 * The two kinds of entry a detail media list can hold.
 */
package cn.solmeza.tanxian.app.data.model

enum class CommunityDetailMediaType {
    IMAGE,
    VIDEO
}
