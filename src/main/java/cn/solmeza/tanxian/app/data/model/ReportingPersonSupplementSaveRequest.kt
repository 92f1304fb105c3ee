/*
 * Holds one reporting person's card number, insurance flag, history, certificate and emergency
 * contact, keyed by code and id, all as non-null Strings except the Int id.
 */
package cn.solmeza.tanxian.app.data.model

data class ReportingPersonSupplementSaveRequest(
    val code: String,
    val id: Int,
    val cardId: String,
    val isInsure: String,
    val patientHistory: String,
    val certificate: String,
    val contactName: String,
    val contactNumber: String
)
