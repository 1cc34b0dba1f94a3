package mz.cleanmind.com.ui.components.payment

/**
 * The steps PaymentProcessing shows: checking the phone, a check that failed, an error, success.
 */
enum class ProcessingType {
    Checking,
    CheckingError,
    Error,
    Success
}
