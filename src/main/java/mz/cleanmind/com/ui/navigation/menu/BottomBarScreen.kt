/*
 * Describes the bottom navigation tabs: each object pairs a route reused from DetailsScreen with a
 * visible label and a drawable resource ID, so tabs and details screens share one route string.
 */
package mz.cleanmind.com.ui.navigation.menu

import mz.cleanmind.com.R
import mz.cleanmind.com.ui.navigation.graph.DetailsScreen

sealed class BottomBarScreen (
    val route : String,
    val title : String,
    var icon : Int
    ){
    object Home : BottomBarScreen(
        route = DetailsScreen.HOME.route,
        title = "Inicio",
        icon = R.drawable.home
    )
    object Community : BottomBarScreen(
        route = DetailsScreen.CHAT.route,
        title = "Progresso",
        icon = R.drawable.icons_chart
    )
    object Affiliate : BottomBarScreen(
        route = DetailsScreen.AFFILIATE.route,
        title = "Afiliado",
        icon = R.drawable.icons_notification
    )
    object Profile : BottomBarScreen(
        route = DetailsScreen.PROFILE.route,
        title = "Perfil",
        icon = R.drawable.icons_user
    )
}
