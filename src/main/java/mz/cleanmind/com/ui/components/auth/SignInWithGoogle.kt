/*
 * Watches the view model's Google sign-in response and passes its Boolean to onSuccess once per
 * value, or toasts a failure's message.
 */
package mz.cleanmind.com.ui.components.auth

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * Reports whether the Firebase sign-in with the Google credential succeeded; a failure shows its
 * message.
 */
@Composable
fun SignInWithGoogle(
    viewModel: SignUpViewModel = hiltViewModel(),
    onSuccess: (signedIn: Boolean) -> Unit
) {
    val context = LocalContext.current
    // There is no Loading branch, so nothing is drawn while sign-in runs. The effect keys stop a
    // repeated recomposition from calling onSuccess or toasting twice.
    when (val response = viewModel.signInWithGoogleResponse) {
        is Response.Success -> LaunchedEffect(response.data) { onSuccess(response.data) }
        is Response.Failure -> LaunchedEffect(response) {
            Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
        }
        else -> {}
    }
}
