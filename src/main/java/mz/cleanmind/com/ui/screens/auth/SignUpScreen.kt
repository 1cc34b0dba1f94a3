/*
 * Builds the entry screen, with slogans, logo and app name in a top block and sign-in options in a
 * bottom block. The Google button only asks the view model to start One Tap. OneTapSignIn then
 * hands back a result whose pending intent is launched through an activity-result launcher. That
 * launcher's callback turns the returned intent into a Firebase Google credential and passes it to
 * the view model's signInWithGoogle. Completion reaches the caller only through SignInWithGoogle's
 * boolean, while the email and "how it works" actions go straight to the caller's callbacks.
 */
package mz.cleanmind.com.ui.screens.auth

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import mz.cleanmind.com.R
import mz.cleanmind.com.ui.components.auth.OneTapSignIn
import mz.cleanmind.com.ui.components.auth.SignInWithGoogle
import mz.cleanmind.com.ui.components.buttons.SignButton
import mz.cleanmind.com.ui.theme.fontFamilyBudokanBounded
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * authModel defaults to a Hilt-supplied SignUpViewModel, so callers normally pass only the three
 * callbacks; onSuccess fires only after SignInWithGoogle reports true.
 */
@Composable
fun SignUpScreen(
    authModel: SignUpViewModel = hiltViewModel(),
    onSuccess: () -> Unit,
    onSignInEmail: () -> Unit,
    onVideo: () -> Unit
) {
    val context = LocalContext.current
    // The composition is state that starts empty while the raw resource loads, so the property
    // delegate recomposes once it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.security))
    // Int.MAX_VALUE iterations make the animation repeat for as long as the screen stays composed.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
    // The outer column fills the screen, and SpaceBetween pushes the top content and the bottom
    // button group to opposite ends.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
        modifier =Modifier.fillMaxSize()
    ){
        // weight(1f) gives this block all the height the bottom button group does not take; the
        // 80dp top padding sits inside that share.
        Column(
           modifier = Modifier.padding(top = 80.dp).weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,

        ) {
            Text(
                text ="Proteja sua mente".uppercase() ,
                fontSize = 30.sp,
                fontWeight = FontWeight.W900,
                fontFamily = fontFamilyBudokanBounded,
                textAlign = TextAlign.Center
            )

            Text(
                text = "Controle sua vida".uppercase() ,
                fontSize = 30.sp,
                fontWeight = FontWeight.W900,
                fontFamily = fontFamilyBudokanBounded,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier.padding(top = 14.dp),
                text = "Dê o primeiro passo para\numa nova mente livre" ,
                fontSize = 18.sp,
                fontWeight = FontWeight.W800,
                fontFamily = fontFamilyBudokanBounded,
                textAlign = TextAlign.Center
            )

            // The nested weight(1f) lets the logo block take whatever height remains after the
            // three texts, and Arrangement.Center centres the logo in that space; weight decides
            // the height here, not fillMaxHeight.
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,

            ){
                Image(painter = painterResource(R.drawable.logopng),
                    contentDescription = "",
                    modifier = Modifier
                        .padding( horizontal = 36.dp, vertical = 0.dp)
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(18.dp)),
                    alignment = Alignment.Center
                )

                // The app name comes from resources and is upper-cased at runtime, like the
                // slogans above.
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.app_name).uppercase(),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.W900,
                    fontFamily = fontFamilyBudokanBounded
                )
            }
        }

        // This group is sized to its content, so it keeps its natural height and the weighted top
        // block shrinks around it.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ){
            SignButton(
                Modifier,
                painterResource(R.drawable.icons_google),
                "Iniciar Sessão com o google",
                "signin",
                Color.Unspecified,
            ){
                // The click only starts One Tap in the view model; the intent itself is launched
                // later by the OneTapSignIn handler below.
                authModel.oneTapSignIn()
            }
            // The email button passes onSignInEmail straight through as its click handler.
            SignButton(
                Modifier,
                painterResource(R.drawable.icons_email),
                "Iniciar Sessão com o Email",
                "signin",
                MaterialTheme.colorScheme.onBackground,
                onSignInEmail
            )
            // A false result is ignored, so a failed Google sign-in leaves the user on this screen
            // with nothing shown here.
            SignInWithGoogle(onSuccess = { signIn ->
                if(signIn) onSuccess()
            })
            // Padding placed before clickable widens the touch area around the short label.
            Text(
                modifier = Modifier
                    .padding(start = 30.dp, top = 30.dp, end = 30.dp, bottom = 20.dp)
                    .clickable { onVideo() },
                text = "Ver como funciona",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
                lineHeight = 18.sp,
                textAlign = TextAlign.Center
            )

            // Turns the One Tap sign-in result into a Firebase credential
            val launcher =
                rememberLauncherForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult(),
                    onResult = { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // Only RESULT_OK is handled, so a cancel or any other result code does
                            // nothing.
                            try {
                                // getSignInCredentialFromIntent throws ApiException when the
                                // returned intent holds no usable credential, and the catch below
                                // handles that case.
                                val googleCredentials = authModel.oneTapClient
                                    .getSignInCredentialFromIntent(result.data)
                                // The Google ID token is passed with a null access token to build
                                // the Firebase credential.
                                val credentials = GoogleAuthProvider.getCredential(
                                    googleCredentials.googleIdToken, null
                                )
                                authModel.signInWithGoogle(credentials)
                            } catch (e: ApiException) {
                                // If the exception has no message, the template prints the text
                                // "null".
                                Toast.makeText(context, "${e.message}", Toast.LENGTH_LONG).show()

                            }
                        }
                    })
            // The launcher is registered during composition above, so it exists before this
            // handler can call launch; the pending intent's IntentSender is wrapped in a request
            // for StartIntentSenderForResult.
            OneTapSignIn { result ->
                val intent = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                launcher.launch(intent)
            }
            // A Spacer has no size of its own, so 20dp of padding on every side gives a 40dp gap
            // below the bottom text.
            Spacer(modifier = Modifier.padding(20.dp))

        }
    }
}
