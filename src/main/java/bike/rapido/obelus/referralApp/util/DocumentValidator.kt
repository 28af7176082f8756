package bike.rapido.obelus.referralApp.util

/** Checks of the numbers on a captain's documents. */
object VehicleValidator {
private var aadhaarPattern = "[0-9]{12}".toRegex()
/**
 * Ten characters in any letter case: three letters, P, a letter, four digits and a letter, e.g.
 * ABCPD1234E.
 */
private var vehicleNumberPattern = "[a-zA-Z]{3}[pP][a-zA-Z][0-9]{4}[a-zA-Z]{1}".toRegex()

private var vehicleNumberLength = 10

private var aadhaarLength = 12

/**
 * Whitespace is removed first, so "1234 5678 9012" is checked as 123456789012. Length and digits
 * are checked before the checksum.
 */
fun isValidAadhaar(input: String): Boolean {
    val vehicleNumber = removeWhitespace(input)
    return when {
        vehicleNumber.length != aadhaarLength -> false
        !vehicleNumber.all { it.isDigit() } -> false
        !ChecksumValidator.isValid(vehicleNumber) -> false
        else -> aadhaarPattern.matches(vehicleNumber)
    }
}

fun isValidVehicleNumber(input: String): Boolean {
    val vehicleNumber = removeWhitespace(input)
    return when {
        vehicleNumber.length != vehicleNumberLength -> false
        else -> vehicleNumberPattern.matches(vehicleNumber)
    }
}




fun removeWhitespace(input: String) : String {
    return input.replace("\\s+".toRegex(), "")
}
}
