package cn.solmeza.tanxian.app.startup

/**
 * SDK 初始化步骤。
 */
class SdkInitializationStep(
    val name: String,
    val action: () -> Unit,
)
