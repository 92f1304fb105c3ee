/*
 * Holds a person's phone, real name and card id, plus a contact's name and number, as read from
 * JSON. Snake_case keys are mapped through @SerializedName, and any missing key leaves its
 * property null. Equality, hashing and toString cover all five properties by hand, and
 * Serializable allows Java serialization.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportingScopeNamePhoneBean : Serializable {
    val phone: String? = null
    @SerializedName("real_name")
    val realName: String? = null
    @SerializedName("card_id")
    val cardId: String? = null
    @SerializedName("contact_name")
    val contactName: String? = null
    @SerializedName("contact_number")
    val contactNumber: String? = null


    /**
     * Two instances are equal only when all five properties match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingScopeNamePhoneBean) return false

        if (phone != other.phone) return false
        if (realName != other.realName) return false
        if (cardId != other.cardId) return false
        if (contactName != other.contactName) return false
        if (contactNumber != other.contactNumber) return false

        return true
    }

    /**
     * Uses the same five properties as equals, folded with multiplier 31 and 0 for null, so equal
     * beans always hash alike.
     */
    override fun hashCode(): Int {
        var result = phone?.hashCode() ?: 0
        result = 31 * result + (realName?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all five values verbatim, including the card id and both phone numbers.
     */
    override fun toString(): String {
        return "ReportingScopeNamePhoneBean(" +
                "phone=$phone" +
                ", realName=$realName" +
                ", cardId=$cardId" +
                ", contactName=$contactName" +
                ", contactNumber=$contactNumber)"
    }

}
