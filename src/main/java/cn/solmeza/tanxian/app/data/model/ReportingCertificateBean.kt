/*
 * A Serializable pair of title and content text, both defaulting to null.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class ReportingCertificateBean (var title:String?=null,
                                     var content:String?=null) : Serializable
