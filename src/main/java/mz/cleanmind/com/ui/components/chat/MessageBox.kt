/*
 * Draws one chat message as a bubble. MessageBox uses message.isMe to choose the side, corner
 * shape, gradient and avatar, then uses message.type to choose the body, passing image messages to
 * TextImageMessageBox. TextImageMessageBox loads message.imageUrl with Coil, shows a spinner while
 * loading and a bundled drawable on failure, and puts the caption below the image. Both functions
 * read only the Message they receive and keep no state of their own.
 */
package mz.cleanmind.com.ui.components.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import mz.cleanmind.com.R
import mz.cleanmind.com.core.domain.model.Message
import mz.cleanmind.com.core.utils.MessageType

/**
 * Stacks a cropped, rounded 200 dp image above the message text. The caller's modifier is applied
 * to the image rather than to the outer Column, so anything the caller chains ends up before the
 * click, size and clip set here.
 */
@Composable
fun TextImageMessageBox(
    modifier: Modifier = Modifier,
    message: Message,
    onFullScreen: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This context is read once for the main request. The error slot reads LocalContext again
        // inside its own composable lambda.
        val context = LocalContext.current

        // Depending on the request state, SubcomposeAsyncImage composes the loading or error slot
        // in place of the image. Crossfade animates the change to the loaded picture.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(message.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = modifier
                .clickable {
                    onFullScreen()
                }
                .size(200.dp)
                .clip(shape = RoundedCornerShape(8.dp)),
            loading = { CircularProgressIndicator() },
            error = {
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(R.drawable.error)
                            .build()
                    ),
                    contentDescription = "Error loading image",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                )
            },
            contentScale = ContentScale.Crop
        )
        // The caption below the image uses the same white 16 sp style as plain text messages in
        // MessageBox.
        Text(
            text = message.message,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp
            )
        )

    }
}

@Composable
fun MessageBox(message: Message) {
    // Padding comes before clip and background, so it acts as space outside the coloured bubble.
    // For the user's own messages, the bottomEnd corner is square and the wider 16 dp gap is on
    // the start side. For other messages, the bottomStart corner is square and the wider gap is on
    // the end side. linearGradient without offsets runs corner to corner, from top-left to
    // bottom-right. Every bubble is at least 60 dp tall.
    val modifier = if (message.isMe) Modifier
        .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
        .defaultMinSize(minHeight = 60.dp)
        .clip(
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 0.dp,
                bottomStart = 20.dp
            )
        )
        .background(
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFF007EF4),
                    Color(0xFF2A75BC)
                )
            )
        ) else Modifier
        .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
        .defaultMinSize(minHeight = 60.dp)
        .clip(
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 20.dp,
                bottomStart = 0.dp
            )
        )
        .background(
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFF454545),
                    Color(0xFF2B2B2B)
                )
            )
        )
    // This full-width box adds a 12 dp gap above and below each message. Its alignment pushes the
    // row to the end edge for the user's own messages and to the start edge for everyone else's.
    Box(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 12.dp
            )
            .fillMaxWidth(),
        contentAlignment = if (message.isMe) Alignment.CenterEnd else Alignment.CenterStart
    ) {

        // Bottom alignment keeps the avatar level with the bottom of a taller bubble, next to its
        // square corner.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only other people's messages get the 40 dp circular avatar, and it always shows the
            // same bundled drawable.
            if (!message.isMe) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(color = Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.nick),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }


            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The type string is compared with the enum constant's toString, so it must
                    // match that text exactly. A type matching neither branch draws no body, and
                    // only the timestamp appears.
                    if (message.type == MessageType.TEXT.toString()) {
                        Text(
                            text = message.message,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        )

                    } else if (message.type == MessageType.TEXT_IMAGE.toString()) {
                        TextImageMessageBox(message = message, onFullScreen = {})
                    }

                    // Every message shows its timestamp, 8 dp below the body and in smaller 12 sp
                    // text.
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = message.time,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    )
                }


            }

        }
    }
}
