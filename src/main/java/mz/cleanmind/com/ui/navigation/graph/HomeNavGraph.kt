/*
 * Builds the navigation host for the home area, with HOME as its start destination and the whole
 * host registered under the Graph.AUTHENTICATION route. Each screen gets callbacks that act on the
 * shared navController, so moving between home, paywall, payment, progress and profile is driven
 * by pushing routes and popping the back stack. The payment destination takes an integer ID that
 * callers splice into the route template. Two nested graphs are attached after the screens.
 */
package mz.cleanmind.com.ui.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import mz.cleanmind.com.ui.screens.home.HomeScreen
import mz.cleanmind.com.ui.screens.payment.ScreenPayment
import mz.cleanmind.com.ui.screens.payment.ScreenPaywall
import mz.cleanmind.com.ui.screens.profile.ProfileScreen
import mz.cleanmind.com.ui.screens.progress.ProgressScreen

@Composable
fun HomeNavGraph(
    navController: NavHostController,
    paddingValues: PaddingValues
) {
    NavHost(
        navController = navController,
        startDestination = DetailsScreen.HOME.route,
        route = Graph.AUTHENTICATION
    ) {
        // Only HOME sets its own transitions. It fades in over 500 ms while sliding toward End,
        // and fades out over 400 ms while sliding toward Start. The other destinations use the
        // NavHost defaults.
        composable(
            route = DetailsScreen.HOME.route,
            enterTransition = {
                fadeIn(
                    animationSpec = tween(
                        500,
                        0,
                        easing = LinearEasing
                    )
                ) + slideIntoContainer(
                    animationSpec = tween(500, easing = EaseIn),
                    towards = AnimatedContentTransitionScope.SlideDirection.End
                )
            },
            exitTransition = {
                fadeOut(
                    animationSpec = tween(400, 0, easing = LinearEasing),
                ) + slideOutOfContainer(
                    animationSpec = tween(400, easing = EaseOut),
                    towards = AnimatedContentTransitionScope.SlideDirection.Start
                )
            }
        ) {
            // onClick builds the payment route by replacing the {ID} placeholder with the callback
            // value's text. For example, 3 turns the placeholder into "3", which the
            // PAYWALL_PAYMENT destination parses back as an Int.
            HomeScreen(
                onPayment = {
                    navController.navigate(DetailsScreen.PAYWALL_TRIAL.route)
                },
                onClick = {
                    navController.navigate(
                        DetailsScreen.PAYWALL_PAYMENT.route.replace("{ID}", it.toString())
                    )
                }
            )
        }
        // The CHAT route shows ProgressScreen, whose only callback returns to the previous
        // destination.
        composable(DetailsScreen.CHAT.route) {
            ProgressScreen{ navController.popBackStack() }
        }

        composable(DetailsScreen.PAYWALL_TRIAL.route) {
            // Choosing a plan pushes payment on top of this paywall, so the payment screen's back
            // logic can find and pop it as well.
            ScreenPaywall(
                onClick = {
                    navController.navigate(
                        DetailsScreen.PAYWALL_PAYMENT.route.replace("{ID}", it.toString())
                    )
                },
                onClose = {
                    navController.popBackStack()
                }
            )
        }

        composable(
            route = DetailsScreen.PAYWALL_PAYMENT.route,
            arguments = listOf(
                navArgument("ID") {
                    type = NavType.IntType
                    defaultValue = 0
                }
            )
        ) {
            // This falls back to 0 when the entry carries no arguments bundle, matching the
            // declared default.
            val id = it.arguments?.getInt("ID") ?: 0
            // Going back pops this payment screen and, when it lies beneath, the trial paywall,
            // so a payment opened straight from HOME returns to HOME.
            ScreenPayment(index = id, onSuccess = {
                navController.popBackStack()
                if (navController.currentDestination?.route == DetailsScreen.PAYWALL_TRIAL.route) navController.popBackStack()
            })
        }

        composable(DetailsScreen.PROFILE.route) {
            // onPlatform navigates to PROFILE itself, which pushes another profile entry on top of
            // the current one.
            ProfileScreen(
                onAffiliate = {
                    navController.navigate(DetailsScreen.AFFILIATE.route)
                },
                onPayment = {
                    navController.navigate(DetailsScreen.PAYWALL_TRIAL.route)
                },
                onPlatform = {
                    navController.navigate(DetailsScreen.PROFILE.route)
                }
            )
        }
        detailsNavGraph(navController)
        settingsNavGraph(navController)
    }
}

/**
 * Adds a nested graph under Graph.DETAILS whose start route is HOME's route. Its builder block
 * declares no destinations.
 */
fun NavGraphBuilder.detailsNavGraph(navController: NavHostController) {
    navigation(DetailsScreen.HOME.route, Graph.DETAILS) {
    }
}

fun NavGraphBuilder.settingsNavGraph(navController: NavHostController) {
    navigation(DetailsScreen.HOME.route, Graph.SETTINGS) {
    }
}
