/*
 * Because the class is sealed, a when over it can cover its three cases without an else branch.
 */
package bike.rapido.obelus.referralApp.captainonboard.ui.validation

/**
 * The outcome of checking a form field's text.
 */
sealed class InputValidationState {
    object Empty : InputValidationState()

    data class InvalidState(val message: String) : InputValidationState()

    data class ValidState(val value: String) : InputValidationState()
}
