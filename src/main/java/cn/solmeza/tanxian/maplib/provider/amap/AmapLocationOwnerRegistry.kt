/*
 * Keeps insertion-ordered, de-duplicated location owner names; a blank name makes require throw
 * IllegalArgumentException.
 */
package cn.solmeza.tanxian.maplib.provider.amap

/**
 * 高德定位所有者注册表。
 */
internal class AmapLocationOwnerRegistry {

    val owners = linkedSetOf<String>()

    @Synchronized
    fun addOwner(owner: String) {
        require(owner.isNotBlank()) { "Location owner must not be blank." }
        owners += owner
    }
}
