/*
 * Validates Aadhaar and PAN input. Both checks strip whitespace with removeWhitespace, reject a
 * wrong length early and then apply a full-string regex; Aadhaar also has to pass
 * ChecksumValidator before its pattern. The patterns and lengths are private fields that the
 * checks only read.
 */
package bike.rapido.obelus.referralApp.util

/** Checks of the numbers on a captain's documents. */
object DocumentValidator {
private var aadhaarPattern = "[0-9]{12}".toRegex()
/**
 * Ten characters in any letter case: three letters, P, a letter, four digits and a letter, e.g.
 * ABCPD1234E.
 */
private var panPattern = "[a-zA-Z]{3}[pP][a-zA-Z][0-9]{4}[a-zA-Z]{1}".toRegex()

private var panLength = 10

private var aadhaarLength = 12

/**
 * Whitespace is removed first, so "1234 5678 9012" is checked as 123456789012. Length and digits
 * are checked before the checksum.
 */
fun isValidAadhaar(input: String): Boolean {
    val aadhaarNumber = removeWhitespace(input)
    return when {
        aadhaarNumber.length != aadhaarLength -> false
        // This must run before the checksum, whose digitToInt throws on a non-digit.
        !aadhaarNumber.all { it.isDigit() } -> false
        // isDigit also accepts digits from other scripts, and those reach the checksum; the
        // pattern after it then accepts ASCII digits only.
        !ChecksumValidator.isValid(aadhaarNumber) -> false
        else -> aadhaarPattern.matches(aadhaarNumber)
    }
}

/**
 * Example: " abcpd 1234e" becomes "abcpd1234e", which has length 10 and matches the pattern, since
 * the letters may be in any case.
 */
fun isValidPan(input: String): Boolean {
    val panNumber = removeWhitespace(input)
    return when {
        panNumber.length != panLength -> false
        else -> panPattern.matches(panNumber)
    }
}




/**
 * \s+ removes spaces, tabs and line breaks anywhere in the string, not just at the ends.
 */
fun removeWhitespace(input: String) : String {
    return input.replace("\\s+".toRegex(), "")
}
}
