/*
 * Picks the launch route while a loading spinner shows. A one-shot effect sends the user to the
 * update callback when the remote config version exceeds 7, and otherwise to the signed-in or
 * onboarding callback based on the sign-up model's auth flag. A remembered flag stops a second
 * route call.
 */
package mz.cleanmind.com.ui.screens.onboarding

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.core.utils.RemoteConfigUtils
import mz.cleanmind.com.ui.viewmodel.OnboardingViewModel
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

@Composable
fun ScreenStart(
    authModel: SignUpViewModel = hiltViewModel(),
    onboardingViewModel: OnboardingViewModel = hiltViewModel(),
    onAuthSuccess: () -> Unit,
    onOnboarding: () -> Unit,
    onUpdate: () -> Unit
) {
    val context = LocalContext.current

    // Estados
    var navigated by remember { mutableStateOf(false) }
    // Used as the effect key, so a change in this value restarts the effect.
    val userState = onboardingViewModel.getState()

    // Autenticação Central
    LaunchedEffect(userState) {
        // The flag is set before any callback, so restarts caused by a new userState exit here
        // instead of routing twice.
        if (navigated) return@LaunchedEffect
        navigated = true

        // Check app version
        Log.e("UserState", RemoteConfigUtils.appVersion + " --- " + 7)
        // Example: a remote version of "8" gives 8 > 7, so onUpdate runs and the auth check is
        // skipped.
        val needsUpdate = RemoteConfigUtils.appVersion.toInt() > 7

        if (needsUpdate) {
            onUpdate()
            return@LaunchedEffect
        }

        try {
            val isAuthenticated = authModel.isUserAuthenticated
            if (isAuthenticated) onAuthSuccess()
            else onOnboarding()
        } catch (e: Exception) {
            // Any failure while reading the auth flag falls back to onboarding.
            onOnboarding()
        }
    }

    // ---------- UI LOADING ----------
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator()
    }
}
