/*
 * Route names for screens reached past authentication, each defined once as an object so callers
 * share the same string.
 */
package mz.cleanmind.com.ui.navigation.graph

sealed class DetailsScreen(val route : String){
    object NOTIFICATION : DetailsScreen("NOTIFICATION")
    object HOME : DetailsScreen("HOME")
    object OVERVIEW : DetailsScreen("OVERVIEW")
    object CHAT : DetailsScreen ("CHAT")
    object CHAT_ROOM : DetailsScreen ("CHAT_ROOM")
    object PROFILE : DetailsScreen ("PROFILE")
    object AFFILIATE : DetailsScreen ("AFFILIATE")
    object FULL_SCREEN_SLIDER : DetailsScreen("FULL_SCREEN_SLIDER")
    object PAYWALL_TRIAL : AuthDestination ("PAYWALL_TRIAL")
    /**
     * The {ID} placeholder means navigation must substitute a concrete ID into this route.
     */
    object PAYWALL_PAYMENT : AuthDestination ("PAYWALL_PAYMENT/{ID}")
}
