/*
 * Holds one process-wide reporting session as a singleton: the mode, category, institution type
 * and current bean. startDraft and resetSession overwrite all four fields, and restoreSession sets
 * them from saved values. The two setters each change one field, and every property is readable
 * anywhere but writable only through these methods.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean

object AdventureReportingSessionManager {
    /**
     * Category in effect until startDraft, restoreSession or resetSession sets another.
     */
    private const val DEFAULT_CATE = 1

    var commonBean: ReportingCommonBean? = null
        private set
    var cate: Int = DEFAULT_CATE
        private set
    var institutionType: Int = 0
        private set
    var mode: Mode = Mode.NEW
        private set

    fun startDraft(bean: ReportingCommonBean?, cate: Int) {
        this.mode = Mode.DRAFT
        this.cate = cate
        this.institutionType = 0
        this.commonBean = bean
    }

    fun restoreSession(mode: Mode, cate: Int, institutionType: Int, bean: ReportingCommonBean?) {
        this.mode = mode
        this.cate = cate
        this.institutionType = institutionType
        this.commonBean = bean
    }

    fun resetSession(cate: Int) {
        this.mode = Mode.NEW
        this.institutionType = 0
        this.commonBean = null
        this.cate = cate
    }

    fun setCommonBean(bean: ReportingCommonBean?) {
        commonBean = bean
    }

    fun setInstitutionType(type: Int) {
        institutionType = type
    }

    enum class Mode {
        NEW,
        DRAFT
    }
}
