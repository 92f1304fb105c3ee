/*
 * Decides whether an input string counts as a submittable mobile number.
 */
package cn.solmeza.tanxian.app.feature.login

/**
 * 登录表单校验器：手机号提交前的通用校验规则。
 */
internal object LoginFormValidator {
    /**
     * Eleven digits, "1" then 3–9: "13812345678" passes, "12812345678" fails.
     */
    private val mainlandMobilePattern = Regex("^1[3-9]\\d{9}$")

    /**
     * 校验当前手机号是否满足登录请求条件。
     */
    fun shouldSubmit(input: String): Boolean
        = input.matches(mainlandMobilePattern)
}
