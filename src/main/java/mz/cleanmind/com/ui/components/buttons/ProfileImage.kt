/*
 * Draws a clickable profile avatar in Compose, showing either a remote picture or a letter
 * placeholder. ProfileImage picks the branch from the image string and passes the size, the corner
 * radius (both in dp) and the tap callback unchanged to UserImage or EmptyProfile.
 */
package mz.cleanmind.com.ui.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun ProfileImage(
    modifier: Modifier = Modifier,
    image: String,
    size: Int = 45,
    firstLetter : String = "A",
    cornerShape : Int,
    onProfile: () -> Unit,

) {

    // Only an exactly empty string picks the placeholder; a blank string such as " " still goes to
    // UserImage and is requested as a URL.
    if(image.isEmpty()){
        EmptyProfile(modifier = modifier, size = size, cornerShape = cornerShape, letter = firstLetter, onProfile = onProfile)
    }else{
        UserImage(modifier = modifier, size = size, cornerShape = cornerShape,
            url = image, onClick = onProfile
        )
    }

}

@Composable
fun UserImage(modifier : Modifier = Modifier,
              size: Int,
              cornerShape: Int,
              url: String,
              onClick: () -> Unit) {
    // The painter is remembered across recompositions and loads the URL with Coil, fading the
    // picture in once it arrives.
    val painter =
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current).data(
                url
            ).crossfade(true).build()
        )
    // Crop scales the picture to fill the size box and cuts off the overflow before the corners
    // are clipped; the null description means accessibility services skip it.
    Image(painter = painter, contentDescription = null,
        modifier = modifier
            .size(size.dp)
            .clip(RoundedCornerShape(cornerShape.dp))
            .clickable(onClick = remember(onClick){{ onClick() }}),
        contentScale = ContentScale.Crop)
}

@Composable
fun EmptyProfile(modifier: Modifier = Modifier,
                 size: Int,
                 cornerShape: Int,
                 letter: String,
                 onProfile: () -> Unit) {
    // The Card itself handles taps; its color follows the theme's primary color, while the letter
    // is always white.
    Card(onClick = onProfile,
        modifier = modifier.size(size.dp),
        shape = RoundedCornerShape(cornerShape.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary))
    {

        // The letter's own Center alignment overrides the Box's TopStart, so it stays centered.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
            Text(text = letter,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White, fontWeight = FontWeight.SemiBold)
        }

    }
}
