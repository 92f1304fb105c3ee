/*
 * Holds one user's account and session fields as an immutable value, with equality, copy and
 * destructuring generated by the data class.
 */
package cn.solmeza.tanxian.app.manager

data class UserSessionProfile(
    val userId: Int,
    val memberCate: Int,
    val memberNo: String,
    val realName: String,
    val nickname: String,
    val avatar: String,
    val phone: String,
    val momentId: String,
    val ryToken: String,
    val inviteCode: String,
    val rescuer: Int,
    val rescuerTeamId: Int,
    val authReal: Int,
    val authLeader: Int
)
