/*
 * Registers the sign-up, sign-in and onboarding screens as one nested navigation graph, and
 * connects each screen's callbacks to calls on a single shared NavHostController. Control starts
 * at START and then goes to the home graph, to the update screen, or to SIGN_UP. From SIGN_UP it
 * passes through email sign-up or sign-in, password recovery or the video, then to phone entry and
 * INTRODUCTION, and finally to home. Forward moves push entries onto the back stack and Back
 * callbacks pop them. The home and update exits instead pop everything up to and including the
 * root start destination. Some routes define their own fade-and-slide transitions, two use the
 * shared default transitions, and the others use the host's transitions.
 */
package mz.cleanmind.com.ui.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import mz.cleanmind.com.R
import mz.cleanmind.com.core.utils.RemoteConfigUtils
import mz.cleanmind.com.core.utils.defaultEnterTransition
import mz.cleanmind.com.core.utils.defaultExitTransition
import mz.cleanmind.com.core.utils.launchBrowser
import mz.cleanmind.com.ui.components.animations.AnimationLottie
import mz.cleanmind.com.ui.components.buttons.NextButton
import mz.cleanmind.com.ui.screens.auth.ForgotPasswordScreen
import mz.cleanmind.com.ui.screens.auth.SignInEmailScreen
import mz.cleanmind.com.ui.screens.auth.SignUpEmailScreen
import mz.cleanmind.com.ui.screens.auth.SignUpScreen
import mz.cleanmind.com.ui.screens.auth.VideoScreen
import mz.cleanmind.com.ui.screens.onboarding.AddPhoneScreen
import mz.cleanmind.com.ui.screens.onboarding.IntroductionScreen
import mz.cleanmind.com.ui.screens.onboarding.ScreenStart
import mz.cleanmind.com.ui.screens.onboarding.WelcomeScreen

/**
 * Extension called while building the NavHost; navController must be the controller that hosts
 * this graph, because every callback below navigates through it.
 */
fun NavGraphBuilder.authNavGraph(navController: NavHostController) {

    // Nested graph entered through the Graph.AUTHENTICATION route; it always opens on START.
    navigation(
        startDestination = AuthDestination.START.route,
        route = Graph.AUTHENTICATION
    ) {


        // ScreenStart picks one of three callbacks. onAuthSuccess leaves for the home graph with
        // the stack cleared, onOnboarding pushes SIGN_UP above START, and onUpdate replaces the
        // whole stack with the update screen.
        composable(AuthDestination.START.route) {
            ScreenStart(
                onAuthSuccess = { navigateToHome(navController) },
                onOnboarding = { navController.navigate(AuthDestination.SIGN_UP.route) },
                 onUpdate = { navController.navigate(AuthDestination.ONBOARDING_UPDATE.route) {
                     // Popping inclusively up to the root start destination leaves the update
                     // screen as the only entry, so pressing Back exits instead of returning to
                     // START.
                     popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                 }
                 }
            )
        }

        // Each transition joins a 300 ms fade and a 300 ms slide with `+`, so both run together.
        // Entry and exit both slide toward the start edge, so the screen keeps moving in one
        // direction as it arrives and as it leaves.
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


        // Only an enter transition is set here (a 400 ms fade plus slide), so leaving SIGN_UP uses
        // the host's exit transition.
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
            // onSuccess, and the auth-success callbacks of both email screens, push
            // ONBOARDING_ADD_PHONE on top of the auth screens. Those screens stay on the stack
            // until navigateToHome clears them.
            SignUpScreen(
                onSuccess = {
                    navController.navigate(AuthDestination.ONBOARDING_ADD_PHONE.route)
                },
                onSignInEmail = {
                    navController.navigate(AuthDestination.SIGN_UP_EMAIL.route)
                },
                onVideo = {
                    navController.navigate(AuthDestination.VIDEO_INTRO.route)
                }
            )
        }

        composable(route = AuthDestination.SIGN_UP_EMAIL.route) {
            // SIGN_UP_EMAIL and SIGN_IN_EMAIL open each other with plain navigate calls. Switching
            // between them repeatedly stacks a new entry each time, and Back unwinds those entries
            // one at a time.
            SignUpEmailScreen(
                onSignInWithEmail = { navController.navigate(AuthDestination.SIGN_IN_EMAIL.route) },
                onBack = { navController.popBackStack() },
                onAuthSuccess = { navController.navigate(AuthDestination.ONBOARDING_ADD_PHONE.route) }
            )
        }

        composable(route = AuthDestination.SIGN_IN_EMAIL.route) {
            // Back pops one entry, so it returns to whichever screen pushed this one:
            // SIGN_UP_EMAIL or FORGET_PASSWORD.
            SignInEmailScreen(
                onBack = { navController.popBackStack() },
                onCreateAccount = { navController.navigate(AuthDestination.SIGN_UP_EMAIL.route) },
                onForgot = { navController.navigate(AuthDestination.FORGET_PASSWORD.route) },
                onAuthSuccess = { navController.navigate(AuthDestination.ONBOARDING_ADD_PHONE.route) }
            )
        }

        composable(route = AuthDestination.FORGET_PASSWORD.route) {
            // onCreateAccount pushes a fresh SIGN_IN_EMAIL entry above this screen, while onBack
            // pops back to the screen below.
            ForgotPasswordScreen(
                onBack = { navController.popBackStack() },
                onCreateAccount = { navController.navigate(AuthDestination.SIGN_IN_EMAIL.route) }
            )
        }

        composable(
            route = AuthDestination.ONBOARDING_UPDATE.route
        ){
            // The context is captured during composition because the click lambda below cannot
            // read composition locals itself.
            val context = LocalContext.current
            Column(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimationLottie(modifier = Modifier.size(200.dp), animation = R.raw.animation_update)
                Text("Há uma nova versão do CleanMind. Actualize a aplicação para continuar.", textAlign = TextAlign.Center)
                NextButton(modifier = Modifier.padding(top = 30.dp), text = "Actualizar") {
                    // RemoteConfigUtils.updateLink is read when the button is clicked rather than
                    // when the screen is composed. The stack holds only this screen, so the
                    // browser is the only way forward.
                    launchBrowser(context, RemoteConfigUtils.updateLink)
                }
            }
        }

        composable(
            route = AuthDestination.VIDEO_INTRO.route,
            enterTransition = defaultEnterTransition(),
            exitTransition = defaultExitTransition()
        ){
            // Back from the video pops the screen, returning to whichever screen opened it (SIGN_UP
            // in this graph).
            VideoScreen(
                onBack = { navController.popBackStack()}
            )
        }

        composable(
            route = AuthDestination.INTRODUCTION.route,
            enterTransition = defaultEnterTransition(),
            exitTransition = defaultExitTransition()
        ){
            // This is the last onboarding step. It leaves the auth graph through navigateToHome,
            // which also drops phone entry and every earlier auth screen.
            IntroductionScreen(onStartExplore = { navigateToHome(navController)})
        }

        composable(
            route = AuthDestination.ONBOARDING_ADD_PHONE.route
        ){
            // onNext pushes INTRODUCTION without popping, so Back from INTRODUCTION returns to
            // phone entry.
            AddPhoneScreen(
                onNext = { navController.navigate(AuthDestination.INTRODUCTION.route) }
            )
        }

    }
}

/**
 * Navigating with popUpTo the root graph's start destination, inclusive, clears the whole back
 * stack first, so Back from the home graph leaves the app instead of reopening START or the
 * onboarding screens.
 */
fun navigateToHome(navController: NavHostController){
    // Graph.HOME is a graph route, so the destination actually shown is that graph's own start
    // destination.
    navController.navigate(Graph.HOME) {
        // findStartDestination descends through nested graphs to a concrete destination id. For
        // example, a stack of START, SIGN_UP, ONBOARDING_ADD_PHONE and INTRODUCTION would, if
        // START is that destination, be emptied before HOME's start destination is pushed.
        popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
    }
}
