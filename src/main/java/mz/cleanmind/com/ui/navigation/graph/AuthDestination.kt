/*
 * Names each screen of the sign-in and onboarding flow as one object of a sealed class, each
 * holding a route string that equals the object's own name.
 */
package mz.cleanmind.com.ui.navigation.graph

/**
 * Because the class is sealed, all destinations are declared here, so a when over them can be
 * exhaustive.
 */
sealed class AuthDestination(val route : String){
    object START : AuthDestination("START")
    object INTRODUCTION : AuthDestination("INTRODUCTION")
    object VIDEO_INTRO : AuthDestination("VIDEO_INTRO")
    object WELCOME : AuthDestination ("WELCOME")
    object SIGN_UP : AuthDestination ("SIGN_UP")
    object SIGN_UP_EMAIL : AuthDestination ("SIGN_UP_EMAIL")
    object SIGN_IN_EMAIL : AuthDestination ("SIGN_IN_EMAIL")
    object FORGET_PASSWORD : AuthDestination ("FORGET_PASSWORD")
    object ONBOARDING_ADD_PHONE : AuthDestination ("ONBOARDING_ADD_PHONE")
    object ONBOARDING_UPDATE : AuthDestination ("ONBOARDING_UPDATE")
}
