package cn.solmeza.tanxian.app.ui.viewmodel

/** Outcome of patching one note's text in a point's note JSON (see patchText). */
enum class ImprintTextPatchResult {
    UPDATED,
    EMPTY,
    INVALID
}
