package cn.solmeza.tanxian.app.ui.web

// Fallback base for resolving relative links in article content.
internal const val SAFETY_GUIDE_START_URL = "https://app.guide-portal.example/"
