/*
 * Renders the profile screen: a greeting header with the user's email, a card showing the current
 * plan, and help and about rows. On first composition it asks SignUpViewModel to load the user,
 * then reads signUpViewModel.user on each recomposition. A Success result replaces the remembered
 * plan label with the converted plan name or a no-package label. The greeting comes from the
 * device's local hour at composition time. The help and about rows pass the screen's context to
 * helpers that open WhatsApp or a browser.
 */
package mz.cleanmind.com.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.R
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.SharedPreferencesHelper
import mz.cleanmind.com.core.utils.convertPackageToPortuguese
import mz.cleanmind.com.core.utils.launchBrowser
import mz.cleanmind.com.core.utils.openWhatsapp
import mz.cleanmind.com.ui.components.settings.SettingHeader
import mz.cleanmind.com.ui.components.settings.SettingItem
import mz.cleanmind.com.ui.theme.fontFamilyHelvetica
import mz.cleanmind.com.ui.viewmodel.OnboardingViewModel
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel
import java.util.Calendar

@Composable
fun ProfileScreen(
    signUpViewModel: SignUpViewModel = hiltViewModel(),
    onboardingViewModel: OnboardingViewModel = hiltViewModel(),
    onAffiliate: () -> Unit,
    onPayment: () -> Unit,
    onPlatform: () -> Unit
) {
    val context = LocalContext.current
    val username = SharedPreferencesHelper(context).getString("name", "")
    val state = signUpViewModel.user;
    // When no current user is available, the header shows the literal "A" instead of an email.
    val email = signUpViewModel.currentUser?.email ?: "A"
    val myPackage = stringResource(R.string.my_package)
    // Starts as the "my package" label. It is remembered so that a plan set from a Success state
    // survives recompositions while the response is still loading or has failed.
    var userPlan by remember { mutableStateOf(myPackage) }
    // Achar que horas são
    val currentTime = Calendar.getInstance()
    // HOUR_OF_DAY runs from 0 to 23, so the three ranges below cover every hour; for example 14
    // gives "Boa tarde" and 18 falls to "Boa noite".
    val hour = currentTime.get(Calendar.HOUR_OF_DAY)

    // Definir o nome do período do dia com base na hora
    val timeOfDay = when (hour) {
        in 0..11 -> "Bom dia"
        in 12..17 -> "Boa tarde"
        else -> "Boa noite"
    }




    // The Unit key makes the load run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block ={
            signUpViewModel.getUser();
    })

    // Only Success changes userPlan; Failure and any other state leave the previous label on
    // screen.
    when (state) {
        is Response.Failure -> {

        }

        is Response.Success -> {
            val user = state.data as User?;
            // A null user, or a plan that is null or empty, shows the no-package label; any other
            // plan goes through convertPackageToPortuguese.
            userPlan = if (user != null && !user.plan.isNullOrEmpty()) {
                convertPackageToPortuguese(user.plan)
            } else {
                stringResource(R.string.no_package)
            }

        }

        else -> {

        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout {
            val (header, card) = createRefs()

            SettingHeader(
                modifier = Modifier
                    .constrainAs(header) {

                    },
                timeOfDay, email, "", false, {  },  { }
            )

            // The card is first placed below the header, then the offset applied after constrainAs
            // shifts it up 25 dp so that it overlaps the header's bottom edge.
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                    contentColor = Color.DarkGray
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .constrainAs(card) {
                        top.linkTo(header.bottom)
                    }
                    .offset(y = (-25).dp)
            ) {
               // userPlan here already holds the value set in the state branch above during this
               // same composition.
               cardContent(onPayment,userPlan,stringResource(R.string.my_package))
            }



        }
        Text(
            text = stringResource(R.string.about_profile),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, top = 25.dp, bottom = 15.dp),
            fontFamily = fontFamilyHelvetica
        )

        SettingItem(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            icon = R.drawable.icons_help,
            title = stringResource(R.string.need_help),
            subtitle = stringResource(R.string.share_with_us),
            onClick = {
                openWhatsapp(
                    "+15555550100",
                    context,
                    ""
                )
            }
        )

        SettingItem(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            icon = R.drawable.icons_about,
            title = stringResource(R.string.about_profile),
            subtitle = stringResource(R.string.terms_and_policies),
            onClick = {
                launchBrowser(
                    context,
                    "https://policies.example/home"
                );
            }
        )
    }
}
