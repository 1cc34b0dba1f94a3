/*
 * Draws a stateless header: a flat, full-width card with the user's avatar, greeting and name on
 * the left and a notification button on the right. Every value shown comes from the parameters,
 * and taps go back through onProfile and onNotification, so the caller owns the loading state and
 * any navigation.
 */
package mz.cleanmind.com.ui.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.ui.components.buttons.ProfileImage
import mz.cleanmind.com.ui.theme.fontFamilyPoppins

@Composable
fun SettingHeader(
    modifier: Modifier = Modifier,
    greeting: String,
    name: String,
    image:String,
    isLoading: Boolean,
    onNotification: () -> Unit,
    onProfile: () -> Unit
) {
    // Rectangle shape and zero elevation give a flat edge-to-edge surface with no rounded corners
    // or shadow.
    Card(modifier = modifier.fillMaxWidth(), shape = RectangleShape, elevation = CardDefaults.elevatedCardElevation(0.dp)) {
       Column(modifier = Modifier
           .padding(bottom = 25.dp)
           .systemBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
           // SpaceBetween pushes the avatar group to the start and the notification button to the
           // end of the full-width row.
           Row(modifier = Modifier
               .systemBarsPadding()
               .padding(start = 16.dp, end = 16.dp, top = 100.dp)
               .fillMaxWidth(),
               horizontalArrangement = Arrangement.SpaceBetween,
               verticalAlignment = Alignment.CenterVertically) {
               Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                   // The Box stacks its children centered, so the spinner sits on top of the
                   // avatar's middle.
                   Box(contentAlignment = Alignment.Center){
                       ProfileImage(
                           image = image,
                           firstLetter = name.take(1).uppercase(),
                           size = 50,
                           cornerShape = 50,
                           onProfile = onProfile
                       )
                       // The 20dp spinner overlays the 50dp avatar only while isLoading is true
                       // and never replaces it.
                       if (isLoading) {
                           CircularProgressIndicator(modifier = Modifier.size(20.dp))
                       }
                   }
                   Column(modifier = Modifier.padding(start = 10.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                       Text(text = greeting, modifier = Modifier.padding(0.dp), style = TextStyle(fontFamily = fontFamilyPoppins, fontSize = 12.sp, letterSpacing = 0.sp))
                       // maxLines = 1 keeps a long name from wrapping and growing the header's
                       // height.
                       Text(text = name, modifier = Modifier.padding(0.dp), style = TextStyle(fontFamily = fontFamilyPoppins, fontSize = 14.sp, letterSpacing = 0.sp), fontWeight = FontWeight.SemiBold, maxLines = 1)
                   }
               }
               // The click lambda only forwards to onNotification and changes no state here.
               IconButton(onClick = { onNotification() }, content = { Icon(imageVector = Icons.Default.Notifications, contentDescription = "Back Button") })
           }
       }
    }
}
