/*
 * Splits agreement text into an effective date and a body, checking only the first non-empty line
 * for the date prefix. On a match, that line becomes the subtitle and the lines below it the
 * content. Otherwise the full trimmed text is kept, with the fallback date and no subtitle.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 救援协议正文解析入口。
 *
 * 只识别正文首个非空行中的“生效日期”，并把日期与其余正文拆分返回。
 */
object RescueAgreementContent {

    private const val EFFECTIVE_DATE_PREFIX_ASCII = "生效日期:"
    private const val EFFECTIVE_DATE_PREFIX_CN = "生效日期"

    /**
     * 解析协议正文，提取首个非空行中的“生效日期”。
     *
     * @param content 原始协议内容。
     * @param fallbackSubtitle 未解析出日期时使用的日期文本兜底值。
     * @return 结构化结果；无日期行时保留完整原文不截断。
     */
    fun parseContent(content: String, fallbackSubtitle: String): RescueAgreementContentResult {
        val normalizedContent = content.trim()
        if (normalizedContent.isBlank()) return RescueAgreementContentResult(fallbackSubtitle, "", null)

        val candidateLine = normalizedContent.lineSequence()
            .map { it.trim() }
            .firstOrNull { it.isNotEmpty() }

        if (candidateLine == null ||
            !candidateLine.startsWith(EFFECTIVE_DATE_PREFIX_CN) && !candidateLine.startsWith(EFFECTIVE_DATE_PREFIX_ASCII)
        ) {
            return RescueAgreementContentResult(fallbackSubtitle, normalizedContent, null)
        }

        // 优先取全角冒号后的文本，没有时再取半角冒号后的文本
        val rawDateText = candidateLine
            .substringAfter("：", "")
            .takeIf(String::isNotBlank)
            ?: candidateLine.substringAfter(":", "")
        // For "生效日期：X" this yields "X", while a bare "生效日期" yields an empty string, which falls
        // back below.
        val extractedDateText = rawDateText.trim()

        // Because the text is already trimmed, the first match is the opening line itself;
        // afterwards only line breaks are stripped, not spaces.
        val contentWithoutDate = normalizedContent
            .substringAfter(candidateLine, normalizedContent)
            .trim('\r', '\n')

        return RescueAgreementContentResult(
            dateText = extractedDateText.ifEmpty { fallbackSubtitle },
            content = contentWithoutDate,
            subtitle = candidateLine,
        )
    }
}
