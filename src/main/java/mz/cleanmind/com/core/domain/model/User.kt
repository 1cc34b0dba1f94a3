/*
 * Every field has a default, so User() yields blank strings, a default Location and isPrivate
 * false; name, buyAt, plan, code and token stay mutable.
 */
package mz.cleanmind.com.core.domain.model

data class User(
    val id: String = "",
    val status: String = "",
    var name: String = "",
    val email: String = "",
    val image: String = "",
    val date: String = "",
    val birthday: String = "",
    val gender: String = "",
    val location: Location = Location(),
    val isPrivate: Boolean = false,
    var buyAt: String = "",
    var plan: String = "",
    var code: String = "",
    var token : String = "",
)
