package cn.solmeza.tanxian.baselib.network.cache

/**
 * 网络缓存值序列化契约。
 *
 * ### 核心概念（给初学者）
 * 把对象写入持久化缓存时，需要把它转换成字符串（如 JSON），
 * 这个序列化器就负责"转换"和"还原"的过程。
 * [valueType] 返回的稳定字符串用来标识缓存值的类型，
 * 反序列化时据此把 payload 还原为正确的对象。
 *
 * @param T 缓存对象的类型参数
 */
interface NetworkCacheSerializer<T> {
    /** 稳定类型标识，反序列化时用它定位正确的还原逻辑。 */
    val valueType: String

    /** 将缓存值序列化为字符串 payload。 */
    fun serialize(value: T): String

    /** 根据持久化 payload 还原缓存值。 */
    fun deserialize(payload: String): T?
}
