package cn.solmeza.tanxian.app.ui.adapter

/**
 * What a tap on a row of MineReportingAdapter asks the list page to do.
 */
enum class MineReportingAction {
    DELETE,
    SUBMIT,
    OFFLINE,
    CANCEL,
    PERSON_FORM,
    RESUBMIT,
    VERIFICATION_QRCODE,
    VIEW_ONLY,
    FINISH,
    NONE,
}
