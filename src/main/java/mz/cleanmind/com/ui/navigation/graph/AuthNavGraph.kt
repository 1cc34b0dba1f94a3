package mz.cleanmind.com.ui.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import mz.cleanmind.com.core.utils.defaultEnterTransition
import mz.cleanmind.com.core.utils.defaultExitTransition
import mz.cleanmind.com.ui.screens.auth.ForgotPasswordScreen
import mz.cleanmind.com.ui.screens.auth.SignInEmailScreen
import mz.cleanmind.com.ui.screens.auth.SignUpEmailScreen
import mz.cleanmind.com.ui.screens.auth.SignUpScreen
import mz.cleanmind.com.ui.screens.auth.VideoScreen
import mz.cleanmind.com.ui.screens.onboarding.AddPhoneScreen
import mz.cleanmind.com.ui.screens.onboarding.IntroductionScreen
import mz.cleanmind.com.ui.screens.onboarding.ScreenStart
import mz.cleanmind.com.ui.screens.onboarding.WelcomeScreen

fun NavGraphBuilder.authNavGraph(navController: NavHostController) {

    // Nested graph entered through the "auth_graph" route; it always opens on START.
    navigation(
        startDestination = AuthDestination.START.route,
        route = "auth_graph"
    ) {


        composable(AuthDestination.START.route) {
            ScreenStart(
                onSignIn = { navController.navigate("home_graph") {
                    // Navigating with popUpTo the root graph's start destination, inclusive,
                    // clears the whole back stack first, so Back from the home graph leaves the
                    // app instead of returning to this screen.
                    popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                } },
                onSignUp = { navController.navigate(AuthDestination.SIGN_UP.route) },
                 onOnboardingUpdate = { navController.navigate(AuthDestination.ONBOARDING_UPDATE.route) {
                     // The stack is cleared here as well, so this destination becomes the only
                     // entry and Back cannot return to START.
                     popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                 }
                 }
            )
        }

        // Fade and slide share one 300 ms duration, so both finish together. The exit slides
        // toward Start as well, so the outgoing screen leaves on the side the next one came from.
        composable(
            route = AuthDestination.WELCOME.route,
            enterTransition = {
                        fadeIn(
                            animationSpec = tween(
                                durationMillis = 300,
                                easing = LinearEasing
                            ),
                            initialAlpha = 0f
                        ) + slideIntoContainer(
                            animationSpec = tween(
                                durationMillis = 300,
                                easing = EaseIn
                            ),
                            towards = AnimatedContentTransitionScope.SlideDirection.Start
                        )
                    },
                    exitTransition = {
                        fadeOut(
                            animationSpec = tween(
                                durationMillis = 300,
                                easing = LinearEasing
                            ),
                            targetAlpha = 0f
                        ) + slideOutOfContainer(
                            animationSpec = tween(
                                durationMillis = 300,
                                easing = EaseOut
                            ),
                            towards = AnimatedContentTransitionScope.SlideDirection.Start
                        )

            }
        ) {
            WelcomeScreen(
                onWelcomeComplete = {
                    navController.navigate(AuthDestination.SIGN_UP.route)
                }
            )
        }


        // Only the enter transition is set here, so leaving this screen uses the NavHost's default
        // exit.
        composable(
            route = AuthDestination.SIGN_UP.route,
            enterTransition = {
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = LinearEasing
                    ),
                    initialAlpha = 0f
                ) + slideIntoContainer(
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = EaseIn
                    ),
                    towards = AnimatedContentTransitionScope.SlideDirection.Start
                )
            }
        ) {
            SignUpScreen(
                onAddPhone = {
                    navController.navigate(AuthDestination.ONBOARDING_ADD_PHONE.route)
                },
                onSignUpEmail = {
                    navController.navigate(AuthDestination.SIGN_UP_EMAIL.route)
                },
                onVideoIntro = {
                    navController.navigate(AuthDestination.VIDEO_INTRO.route)
                }
            )
        }

        composable(route = AuthDestination.SIGN_UP_EMAIL.route) {
            SignUpEmailScreen(
                onSignIn = { navController.navigate(AuthDestination.SIGN_IN_EMAIL.route) },
                onSignUp = { navController.popBackStack() },
                onAddPhone = { navController.navigate(AuthDestination.ONBOARDING_ADD_PHONE.route) }
            )
        }

        composable(route = AuthDestination.SIGN_IN_EMAIL.route) {
            SignInEmailScreen(
                onNavigateBack = { navController.popBackStack() },
                onSignUp = { navController.navigate(AuthDestination.SIGN_UP_EMAIL.route) },
                onForgotPassword = { navController.navigate(AuthDestination.FORGET_PASSWORD.route) },
                onAddPhone = { navController.navigate(AuthDestination.ONBOARDING_ADD_PHONE.route) }
            )
        }

        composable(route = AuthDestination.FORGET_PASSWORD.route) {
            ForgotPasswordScreen(
                onNavigateBack = { navController.popBackStack() },
                onSignIn = { navController.navigate(AuthDestination.SIGN_IN_EMAIL.route) }
            )
        }

        composable(
            route = AuthDestination.ONBOARDING_UPDATE.route
        ){

        }

        composable(
            route = AuthDestination.VIDEO_INTRO.route,
            enterTransition = defaultEnterTransition(),
            exitTransition = defaultExitTransition()
        ){
            // When the video ends, the screen pops itself, returning to whichever screen opened it
            // (SIGN_UP in this graph).
            VideoScreen(
                onVideoEnds = { navController.popBackStack()}
            )
        }

        composable(
            route = AuthDestination.INTRODUCTION.route,
            enterTransition = defaultEnterTransition(),
            exitTransition = defaultExitTransition()
        ){
            IntroductionScreen(onStartExplore = { nextScreenPreviewExp(navController)})
        }

        composable(
            route = AuthDestination.ONBOARDING_ADD_PHONE.route
        ){
            // INTRODUCTION is pushed on top, so Back from it returns here.
            AddPhoneScreen(
                onNextScreen = { navController.navigate(AuthDestination.INTRODUCTION.route) }
            )
        }

    }
}

/**
 * This clears the back stack the same way as onSignIn on START, so Back from home never reopens
 * the onboarding screens.
 */
fun nextScreenPreviewExp(navController: NavHostController){
    navController.navigate("home_graph") {
        popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
    }
}
