/*
 * Turns the view model's One Tap response into UI: a progress indicator while it loads, one call
 * to launch for each new result, and a toast for a failure.
 */
package mz.cleanmind.com.ui.components.auth

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.identity.BeginSignInResult
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.ui.components.progress.CenterHorizontal
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * Hands the result of a One Tap request to launch, once per result; a failed request shows its
 * message.
 */
@Composable
fun OneTapSignIn(
    viewModel: SignUpViewModel = hiltViewModel(),
    launch: (result: BeginSignInResult) -> Unit
) {
    // Read here because a composition local cannot be read inside the effect's coroutine.
    val context = LocalContext.current
    // Keying each effect on its value means recompositions with the same response neither launch
    // again nor repeat the toast.
    when (val response = viewModel.oneTapSignInResponse) {
        is Response.Loading -> CenterHorizontal()
        is Response.Success -> LaunchedEffect(response.data) { launch(response.data) }
        is Response.Failure -> LaunchedEffect(response) {
            Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
        }
        else -> {}
    }
}
