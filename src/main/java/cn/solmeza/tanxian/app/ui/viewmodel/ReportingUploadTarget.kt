package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Which reporting form field an uploaded image belongs to; carried with the upload and its result
 * event so the screen puts the url in the right place.
 */
enum class ReportingUploadTarget {
    ORG_IMAGE,
    ORG_LICENSE,
    ORG_LEGAL,
    ORG_COMMITMENT,
    COMMITMENT,
    PERSON_LICENSE,
    PLAN_SAFETY,
    PLAN_PROMISE,
    VEHICLE_MODIFY,
}
