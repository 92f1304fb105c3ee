package cn.solmeza.tanxian.app.feature.main

/**
 * 主壳公共配置页内容解析器。
 */
internal object MainSosInfoPageParser {

    /**
     * 把公共配置页的 HTML 片段解析为 SOS 救援中心可展示的纯文本信息列表。
     */
    fun parseRescueInfoList(
        html: String?,
        normalizeSeparator: String,
        urlPattern: Regex
    ): List<String>
        = html
            ?.split("<br><br>")
            ?.asSequence()
            ?.mapNotNull { rawLine ->
                rawLine
                    .replace(urlPattern, normalizeSeparator)
                    .trim()
                    .takeIf(String::isNotEmpty)
            }
            ?.mapIndexed { index, info -> "${index + 1}.$info" }
            ?.toList()
            ?: emptyList()
}
