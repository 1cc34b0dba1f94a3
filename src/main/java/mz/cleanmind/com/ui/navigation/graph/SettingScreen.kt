/*
 * Sealed route set for settings screens, holding only the ACCOUNT route.
 */
package mz.cleanmind.com.ui.navigation.graph

sealed class SettingScreen(val route : String){
    object ACCOUNT : SettingScreen ("ACCOUNT")
}
