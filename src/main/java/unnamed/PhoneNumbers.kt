package unnamed

/**
 * A contact number reduced to its digits without the country prefix: the last ten digits when
 * there are more.
 */
fun normalizePhoneNumber(number: String): String {
    val digits = number.filter { it.isDigit() }
    return if (digits.length > 10) digits.substring(digits.length - 10) else digits
}
