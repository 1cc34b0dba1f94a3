/*
 * Wraps the home navigation graph in a Scaffold whose bottom bar follows the current back-stack
 * entry. The bar matches the current route against its three screens, hides itself elsewhere, and
 * navigates on tap while saving and restoring each tab's state.
 */
package mz.cleanmind.com.ui.navigation.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import mz.cleanmind.com.ui.navigation.graph.HomeNavGraph

@Composable
fun HomeHolder(navController: NavHostController = rememberNavController()) {
    // The bar and the graph share one controller, so taps in the bar drive the graph's back stack.
    Scaffold(bottomBar = { BottomBar(navController) }) { paddingValues ->
        HomeNavGraph(navController, paddingValues)
    }
}

@Composable
fun BottomBar(navController: NavHostController) {

    val screens = listOf(
        BottomBarScreen.Home,
        BottomBarScreen.Community,
        BottomBarScreen.Profile,
    )

    // Read as state, so the bar recomposes on every navigation.
    val currentDestination by navController.currentBackStackEntryAsState()
    val destination = currentDestination?.destination
    val currentScreen = screens.find { it.route == destination?.route }
    val bottomBarDestination = screens.any { it.route == destination?.route }

    // The bar is hidden outside its own routes and on the community screen.
    if (!bottomBarDestination || currentScreen?.route == BottomBarScreen.Community.route) return

    // The early return above already needs a matching screen, so the fallback is not reached.
    val currentRoute = currentScreen?.route ?: ""
    val onItemClick = remember(navController) {
        { item: BottomBarScreen ->
            navController.navigate(item.route) {
                // Popping to the start destination keeps tabs from piling up on the back stack;
                // saveState keeps the popped tab's state for restoreState.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }

                // A repeated tap on the current tab reuses it instead of stacking a copy.
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    CustomBottomNavigation(
        currentScreenId = currentRoute,
        items = screens,
        onItemSelected = onItemClick
    )
}
