package mz.cleanmind.com.core.domain.model

/**
 * Every field is var, so whoever holds a Flight can change it in place.
 */
data class Flight(
    var from: String,
    var to: String,
    var date: String,
    var id: String,
    var price: String,
    var country: String,
    var airline: String,
    var description: String
)
