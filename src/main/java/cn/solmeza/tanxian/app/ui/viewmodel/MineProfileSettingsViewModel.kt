package cn.solmeza.tanxian.app.ui.viewmodel

// Keeps the first three and the trailing digits, hiding the middle with "****".
fun maskPhone(raw: String?): String {
    val value = raw.orEmpty()
    if (value.isBlank()) return ""
    if (value.length >= 11) {
        return "${value.substring(0, 3)}****${value.substring(value.length - 4)}"
    }
    // Lengths 8 to 10 keep the characters from index 7, so "12345678" gives "123****8". Seven or
    // fewer stay unmasked.
    if (value.length > 7) {
        return "${value.substring(0, 3)}****${value.substring(7)}"
    }
    return value
}
