/*
 * Renders the home dashboard for a VPN-based content blocker: it loads the user through
 * SignUpViewModel, works out access from hasAccess and isInTestPeriod, and controls the tunnel
 * through VPNViewModel. On first composition, two effects start VPN setup and the user fetch. The
 * view model's Response is copied into the local user and isLoading state on each recomposition.
 * The connect button requests system VPN consent when needed and starts the tunnel with
 * tunnelData, while users with neither a plan nor a trial are sent to onPayment. The header text,
 * the button behaviour and the lower section all branch on that same access test.
 */
package mz.cleanmind.com.ui.screens.home

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.wireguard.android.backend.GoBackend
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mz.cleanmind.com.R
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.VPNStatus
import mz.cleanmind.com.core.utils.hasAccess
import mz.cleanmind.com.core.utils.isInTestPeriod
import mz.cleanmind.com.core.utils.tunnelData
import mz.cleanmind.com.ui.components.buttons.ConnectButton
import mz.cleanmind.com.ui.components.buttons.NextButton
import mz.cleanmind.com.ui.theme.fontFamilyInter
import mz.cleanmind.com.ui.theme.fontFamilyOpenSansExtraBold
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel
import mz.cleanmind.com.ui.viewmodel.VPNViewModel

@Composable
fun HomeScreen(
    onPayment: () -> Unit,
    onClick: (Int) -> Unit,
    signUpViewModel : SignUpViewModel = hiltViewModel(),
    viewModel: VPNViewModel = viewModel()
) {
    val context = LocalContext.current
    // The cast throws ClassCastException unless this screen is hosted directly in an Activity, and
    // initVPN and VpnService.prepare both need that Activity.
    val activity: Activity = (context as Activity)
    val coroutineScope = rememberCoroutineScope()
    val vpnState = viewModel.vpnState.collectAsState()
    // Derived from the collected state on each recomposition, so the ConnectButton's look follows
    // every VPN status change.
    val isConnected = vpnState.value == VPNStatus.CONNECTED
    // Starts as a default User and is replaced only when a Success with non-null data arrives, so
    // a Failure keeps whatever user was shown before.
    var user by remember { mutableStateOf(User()) }
    var isLoading by remember { mutableStateOf(false) }

    val userResponse = signUpViewModel.user

    // Keyed on Unit, so it runs once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initVPN(activity)
    }

    LaunchedEffect(Unit) {
        signUpViewModel.getUser()
    }
    // Runs during composition, not in an effect, so each recomposition maps the current response
    // again; any other Response subtype leaves both user and isLoading unchanged.
    when(userResponse){
        is Response.Success -> {
            userResponse.data?.let { user = it }
            isLoading = false
        }
        is Response.Failure -> {
            isLoading = false
        }
        is Response.Loading -> {
            isLoading = true
        }
        else -> {}
    }

    // Receives the result of the system VPN consent screen; only after RESULT_OK is the tunnel
    // initialised again and started, otherwise a short toast is shown and nothing starts.
    val vpnPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.initVPN(activity)
            viewModel.startVPN(tunnelData)
        } else {
            Toast.makeText(context, "VPN permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    // Cycles the tunnel off when the trial is over and no plan is active
    LaunchedEffect(vpnState.value, user) {
        // A user whose date is empty is skipped, so the check waits until a user with a date has
        // been loaded; the effect restarts whenever vpnState.value or user changes.
        if (user.date.isNotEmpty() && !hasAccess(user) && !isInTestPeriod(user)) {
            Log.e("Hello","Hereeeee")
            coroutineScope.launch {
                // The state is read again inside the coroutine, so the action applies only if the
                // tunnel is still connected when the coroutine runs.
                if (vpnState.value == VPNStatus.CONNECTED) {
                    viewModel.startVPN(tunnelData)
                    delay(500)
                    viewModel.stopVPN()
                }
            }
        }
    }

    //Dashboard
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.padding(top = 100.dp))
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = fontFamilyOpenSansExtraBold,
                    textAlign = TextAlign.Center,
                )
                // Three-way label: no plan and no trial shows the ended-trial text, an active plan
                // shows user.plan, and otherwise the trial is reported as active.
                if (!hasAccess(user) && !isInTestPeriod(user)) Text("Teste Gratis Terminou",textAlign = TextAlign.Center) else Text(text = if (hasAccess(user)) user.plan.toString() else "Teste Gratis Activo",textAlign = TextAlign.Center)
            }
            Spacer(Modifier.padding(top = 40.dp))
            ConnectButton({
                // Users with neither a plan nor a trial never reach the VPN calls below; they go
                // straight to the payment callback.
                if (!hasAccess(user) && !isInTestPeriod(user)) {
                    onPayment()
                } else {
                // While connected, plan and trial users only get a toast, so this branch does not
                // disconnect them.
                if (vpnState.value == VPNStatus.CONNECTED) {
                    if (hasAccess(user)) {
                        Toast.makeText(context,"Tens um plano activo",Toast.LENGTH_SHORT).show()
                    }else if(isInTestPeriod(user)){
                        Toast.makeText(context,"Ainda não terminou o teste",Toast.LENGTH_SHORT).show()
                    }else{
                        coroutineScope.launch {
                            viewModel.stopVPN()
                        }
                    }
                } else {
                    coroutineScope.launch {
                        // prepare returns an Intent when the user has not yet granted VPN consent
                        // and null when consent already exists, which decides whether to show the
                        // system dialog or to start directly.
                        val intent = GoBackend.VpnService.prepare(activity)
                        delay(100)
                        if (intent != null) {
                            vpnPermissionLauncher.launch(intent)
                        } else
                            viewModel.startVPN(tunnelData)
                    }
                }
            }
            }, isConnected = isConnected)
            Spacer(Modifier.padding(top = 40.dp))
            //Offer shown when neither a plan nor the trial is active
            if(!hasAccess(user) && !isInTestPeriod(user)){

                Text("Oferta Semanal",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = fontFamilyInter,
                    textAlign = TextAlign.Center,)
                Text("\n✅ Bloqueie apostas e pornografia\n" +
                        "✅ Recupere o foco e a autoestima\n" +
                        "✅ Funciona 24h, até em modo oculto",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = fontFamilyInter)
                Text("💥 Apenas 99Mt por 7 dias de transformação!\n",
                    Modifier.padding(start = 20.dp, end = 20.dp, top = 15.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center)

                NextButton(Modifier.padding(horizontal = 20.dp), "Activar Agora") {
                    // Passes the fixed value 3 to the caller's onClick; what that value selects is
                    // decided by the caller.
                    onClick(3)
                }
                Spacer(Modifier.padding(bottom = 100.dp))
            }else{
                // Shown whenever the user has a plan or an active trial, in place of the offer
                // block.
                Text("Confiado por\nmilhões de usuários",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = fontFamilyInter,
                    textAlign = TextAlign.Center,)
                Text("O CLEANMIND bloqueia automaticamente conteúdos pornográficos, cassinos, apostas esportivas, jogos de azar e muito mais.",
                    Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center)
            }
        }
    }
}
