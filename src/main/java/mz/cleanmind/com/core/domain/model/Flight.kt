/*
 * Describes a flight offer and provides a fixed catalogue of ten flights into Maputo through
 * getFlightsToMaputo(). Every entry's date comes from expireOn(1). It is evaluated once, when the
 * list is first initialised, and not on each call, so all ten entries share that one value for the
 * life of the process.
 */
package mz.cleanmind.com.core.domain.model

import mz.cleanmind.com.core.utils.expireOn

/**
 * Every property is a var. A caller that edits a Flight it got from getFlightsToMaputo changes the
 * shared catalogue entry that later callers see.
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

/**
 * Ids run from FL1234 to FL1243 with no repeats. Prices are text with a leading dollar sign.
 * Sorting them as strings compares characters, not amounts, so "$1000" would come before "$300";
 * strip the sign and parse before comparing values.
 */
private val flightsToMaputo = listOf(
    Flight(from = "Johannesburg", to = "Maputo", date = expireOn(1), id = "FL1234", price = "$300", country = "South Africa", airline = "South African Airways", description = "A short flight from Johannesburg to Maputo with South African Airways."),
    Flight(from = "Cape Town", to = "Maputo", date = expireOn(1), id = "FL1235", price = "$350", country = "South Africa", airline = "South African Airways", description = "Fly from Cape Town to Maputo with South African Airways."),
    Flight(from = "Nairobi", to = "Maputo", date = expireOn(1), id = "FL1236", price = "$400", country = "Kenya", airline = "Kenya Airways", description = "A comfortable flight from Nairobi to Maputo with Kenya Airways."),
    Flight(from = "Lisbon", to = "Maputo", date = expireOn(1), id = "FL1237", price = "$650", country = "Portugal", airline = "TAP Air Portugal", description = "Travel from Lisbon to Maputo with TAP Air Portugal."),
    Flight(from = "Dubai", to = "Maputo", date = expireOn(1), id = "FL1238", price = "$700", country = "UAE", airline = "Emirates", description = "Experience the luxury of Emirates on your flight from Dubai to Maputo."),
    Flight(from = "London", to = "Maputo", date = expireOn(1), id = "FL1239", price = "$800", country = "UK", airline = "British Airways", description = "Fly from London to Maputo with British Airways."),
    Flight(from = "Paris", to = "Maputo", date = expireOn(1), id = "FL1240", price = "$750", country = "France", airline = "Air France", description = "Enjoy a smooth flight from Paris to Maputo with Air France."),
    Flight(from = "Mumbai", to = "Maputo", date = expireOn(1), id = "FL1241", price = "$600", country = "India", airline = "Air India", description = "Travel from Mumbai to Maputo with Air India."),
    Flight(from = "Doha", to = "Maputo", date = expireOn(1), id = "FL1242", price = "$650", country = "Qatar", airline = "Qatar Airways", description = "Fly with Qatar Airways from Doha to Maputo."),
    Flight(from = "Istanbul", to = "Maputo", date = expireOn(1), id = "FL1243", price = "$700", country = "Turkey", airline = "Turkish Airlines", description = "Experience Turkish Airlines on your journey from Istanbul to Maputo.")
)

/**
 * Hands back the stored list itself. Nothing here filters, copies or refreshes the dates.
 */
fun getFlightsToMaputo(): List<Flight> = flightsToMaputo
