/*
 * Builds the top-level navigation host, which starts in the authentication flow and also offers
 * the home route showing HomeHolder.
 */
package mz.cleanmind.com.ui.navigation.graph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import mz.cleanmind.com.ui.navigation.menu.HomeHolder

@Composable
fun RootNavigationGraph(navController: NavHostController){
    NavHost(
        navController = navController,
        startDestination = Graph.AUTHENTICATION,
        route = Graph.ROOT
    ){
        authNavGraph(navController)
        composable(Graph.HOME){ HomeHolder() }
    }
}
