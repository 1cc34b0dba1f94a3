/*
 * Shows a payment-progress dialog whose card switches among four views chosen by a nullable
 * ProcessingType held in local composable state: a "check your phone" prompt, a resend prompt, a
 * failure message and a success message. PaymentProcessing owns that state and uses a Crossfade to
 * draw the view for each value. The two error views share the ProcessingError layout and differ
 * only in text and Lottie resource. ProcessingInfo serves the plain checking view. The dialog
 * closes only through onDismissRequest, which the caller must handle.
 */
package mz.cleanmind.com.ui.components.payment

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import mz.cleanmind.com.ui.components.animations.AnimationLottie
import mz.cleanmind.com.ui.components.animations.AnimationSuccess
import mz.cleanmind.com.ui.components.animations.LottieAnimation

@Composable
fun PaymentProcessing(
    onDismissRequest: () -> Unit
) {
    // Dismissal is left to the caller through onDismissRequest; the success view tells the user to
    // tap outside, so that text depends on this callback actually closing the dialog.
    Dialog(onDismissRequest = onDismissRequest) {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(animationSpec = tween(1000)),
            exit = fadeOut(animationSpec = tween(1000))
        ) {
            // The state is remembered inside the dialog content, so it survives recomposition but
            // starts again at null whenever the dialog enters composition; while null the card
            // draws nothing.
            var currentState by remember { mutableStateOf<ProcessingType?>(null) }

            // The views differ in height, for example 60dp of animation plus an 80dp spacer for
            // checking against 120dp plus 120dp for success, so animateContentSize lets the card
            // grow or shrink smoothly instead of jumping.
            Card(Modifier.animateContentSize()) {
                currentState.let {
                    // Crossfade keeps the outgoing view on screen while the incoming one fades in,
                    // and its lambda receives the state being drawn, so the when below must switch
                    // on that parameter rather than on currentState.
                    Crossfade(targetState = currentState, label = "check") {

                        when (it) {
                            // Verifique
                            ProcessingType.Checking -> ProcessingInfo()
                            // Erro n/e n processado
                            ProcessingType.CheckingError -> ProcessingError(
                                onClick = {},
                                title = "Verifique o seu telefone",
                                description = "Uma notificação USSD foi enviada para o seu numero, Insira o PIN do seu m-pesa para completar a transação",
                                actionButtonText = "Reenviar",
                                animationRes = LottieAnimation.Loading
                            )

                            // Erro por algum motivo
                            ProcessingType.Error -> ProcessingError(
                                onClick = {},
                                title = "Erro no Pagamento",
                                description = "Ocorreu o ultimo pedido, Tente novamente",
                                actionButtonText = "Tente novamente",
                                animationRes = LottieAnimation.Error
                            )

                            // Pagamento Processado Com Sucesso
                            ProcessingType.Success -> {
                                // Built inline rather than through ProcessingError because it has
                                // no action button and uses its own success animation.
                                Column(
                                    modifier = Modifier.padding(horizontal = 36.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    AnimationSuccess(modifier = Modifier.size(120.dp))
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Text(
                                        text = "Pagamento Concluído",
                                        textAlign = TextAlign.Center,
                                        style = TextStyle(
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Text(
                                        text = "O Seu checkout foi realizado com sucesso",
                                        textAlign = TextAlign.Center,
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Text(
                                        text = "Para ir ao menu anterior, Toca fora!"
                                    )
                                    // The tall bottom spacer keeps the success card close in
                                    // height to the other views.
                                    Spacer(modifier = Modifier.height(120.dp))
                                }
                            }

                            // An empty branch is needed because the when over a nullable type must
                            // be exhaustive; this is what leaves the card blank at first.
                            null -> {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * Static checking view with no inputs besides the modifier, so its text always matches the resend
 * variant's default copy.
 */
@Composable
fun ProcessingInfo(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimationLottie(modifier = Modifier.size(60.dp))
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "Verifique o seu telefone", fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Uma notificação USSD foi enviada para o seu numero, Insira o PIN do seu m-pesa para completar a transação",
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        // The bottom spacer matches the one in ProcessingError, so switching between these two
        // views keeps the card height close.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

/**
 * Shared layout for the error-style views, where the caller supplies every piece of text, the
 * animation and the button action.
 */
@Composable
fun ProcessingError(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    description: String,
    actionButtonText: String,
    @RawRes animationRes: Int,
) {
    Column(
        modifier = modifier.padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // animationRes must be a raw resource ID, as the @RawRes annotation requires, and is
        // passed straight to the Lottie player.
        AnimationLottie(
            modifier = Modifier.size(120.dp),
            animation = animationRes
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = title, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = description,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The button only invokes onClick, so any retry or resend work and any change of state
        // must happen in the caller's lambda.
        TextButton(onClick = onClick) {
            Text(text = actionButtonText)
        }
        Spacer(modifier = Modifier.height(80.dp))
    }
}
