/*
 * Shows the email sign-up form, checks the email and password, asks SignUpViewModel to create the
 * account and reacts to the result it publishes. Form values and error messages live in remembered
 * local state, and the email field takes focus once when the screen is first shown. Each
 * recomposition reads authModel.signUpResponse: Success hands control to onAuthSuccess, Failure
 * shows a toast, and both then put the response back to Empty. While the response is Loading, a
 * spinner replaces the submit button.
 */
package mz.cleanmind.com.ui.screens.auth

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.launchBrowser
import mz.cleanmind.com.core.utils.validateEmail
import mz.cleanmind.com.core.utils.validatePassword
import mz.cleanmind.com.ui.components.inputs.InputField
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * authModel defaults to the Hilt-provided view model, while the three callbacks leave navigation
 * to the caller.
 */
@Composable
fun SignUpEmailScreen(
        authModel: SignUpViewModel = hiltViewModel(),
        onSignInWithEmail: () -> Unit,
        onBack: () -> Unit,
        onAuthSuccess: () -> Unit
) {

  // remember keeps these values across recompositions only, so a configuration change that
  // rebuilds the composition resets the form to empty.
  var email by remember { mutableStateOf("") }
  var password by remember { mutableStateOf("") }
  // A null error means the field shows no message; otherwise it holds the text returned by
  // validateEmail or validatePassword.
  var emailError by remember { mutableStateOf<String?>(null) }
  var passwordError by remember { mutableStateOf<String?>(null) }
  // The same requester is passed to the email InputField, so requestFocus on the next line moves
  // the cursor there. LaunchedEffect(Unit) runs once after the first composition, when the field
  // is already attached.
  val focusRequester = remember { FocusRequester() }
  var isLoading by remember { mutableStateOf(false) }
  val context = LocalContext.current
  LaunchedEffect(Unit) { focusRequester.requestFocus() }

  // The response is checked on every recomposition, not only when it changes, so a handled Success
  // or Failure has to be cleared to Empty. Otherwise the next recomposition would call
  // onAuthSuccess or show the toast again.
  when (val res = authModel.signUpResponse) {
    is Response.Success -> {
      onAuthSuccess()
      authModel.signUpResponse = Response.Empty
      isLoading = false
    }
    is Response.Loading -> {
      // Setting isLoading swaps the Continuar button for a progress indicator, so the user cannot
      // submit again while the request is pending.
      isLoading = true
    }
    is Response.Failure -> {
      // res is smart-cast to Failure here, which makes its message available for the toast.
      Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
      isLoading = false
      authModel.signUpResponse = Response.Empty
    }
    else -> {}
  }

  Column(
          modifier = Modifier.fillMaxSize().systemBarsPadding(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
  ) {
    // SpaceBetween pushes the back button and title to the left edge and the Entrar button to the
    // right edge.
    Row(
            modifier = Modifier.fillMaxWidth().padding(top = 15.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
    ) {
      Row(
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.CenterVertically
      ) {
        IconButton(
                onClick = onBack,
                modifier = Modifier.padding(start = 16.dp, end = 10.dp)
        ) { Icon(imageVector = Icons.Filled.ArrowBackIosNew, contentDescription = "Back") }
        Text(text = "Criar conta", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
      }
      TextButton(onClick = onSignInWithEmail) { Text(text = "Entrar") }
    }
    // Padding is applied before height, so the light-grey background fills only the 0.5 dp strip,
    // with 15 dp of space above it and 30 dp below.
    Box(
            Modifier.fillMaxWidth()
                    .padding(top = 15.dp, bottom = 30.dp)
                    .height(0.5.dp)
                    .background(Color.LightGray)
    )
    // The email is validated only when Continuar is pressed, so its error stays as it was while
    // the user types.
    InputField(
            modifier = Modifier.padding(vertical = 15.dp, horizontal = 16.dp),
            fieldName = "Email",
            icon = Icons.Outlined.Email,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            visualTransformation = VisualTransformation.None,
            value = email,
            onValueChange = { email = it },
            error = emailError,
            focusRequester = focusRequester,
    )
    // The password, unlike the email, is revalidated on every keystroke, so its error message
    // updates live.
    InputField(
            modifier = Modifier.padding(horizontal = 16.dp),
            fieldName = "Password",
            icon = Icons.Outlined.Lock,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = PasswordVisualTransformation(),
            value = password,
            onValueChange = {
              password = it
              passwordError = validatePassword(it, context)
            },
            error = passwordError
    )
    Spacer(Modifier.size(24.dp))
    if (isLoading) {
      Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.Top,
              horizontalArrangement = Arrangement.Center
      ) { CircularProgressIndicator() }
    } else {
      // Both errors are assigned before the check so the user sees every problem at once. The
      // request is sent only when both validators return null.
      Button(
              onClick = {
                emailError = validateEmail(email, context)
                passwordError = validatePassword(password, context)
                if (validateEmail(email, context) == null &&
                                validatePassword(password, context) == null
                ) {
                  // The outcome does not come back here; it arrives through
                  // authModel.signUpResponse and is handled by the when block above.
                  authModel.signUpWithEmailAndPassword("", email, password)
                }
              },
              modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
              shape = RoundedCornerShape(6.dp)
      ) { Text(text = "Continuar") }
    }

    // Only the words for the terms and the privacy policy are underlined; the rest of the sentence
    // keeps the default style.
    val annotatedText = buildAnnotatedString {
      append("Ao continuar, você concorda com nossos ")
      withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) { append("Termos") }
      append(" e ")
      withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
        append(" Politicas de privacidade")
      }
    }
    // The click handler is attached to the whole Text, so tapping anywhere in the sentence opens
    // the same page through launchBrowser, whichever underlined word is tapped.
    Text(
            text = annotatedText,
            modifier =
                    Modifier.padding(horizontal = 30.dp, vertical = 30.dp).clickable {
                      launchBrowser(
                              context,
                              "https://policies.example/home"
                      )
                    },
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
    )
  }
}
