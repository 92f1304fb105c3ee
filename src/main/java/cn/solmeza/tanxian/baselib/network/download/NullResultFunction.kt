/*
 * Function object whose invoke takes no arguments and always returns null.
 */
package cn.solmeza.tanxian.baselib.network.download

private class NullResultFunction : () -> Any? {
    override fun invoke(): Any? = null
}
