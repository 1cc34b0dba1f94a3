/*
 * Holds prebuilt composable lambdas for the loading and error slots of Coil's
 * SubcomposeAsyncImage. Each is typed as a Function4 that takes the image scope as receiver, the
 * painter state, the Composer and the changed-flags Int. Because the holder is a Kotlin object,
 * each lambda is built once on first access and the same instance is shared by every caller. The
 * loading pair draws a shimmering box with a spinner, and the error pair hands off to
 * ErrorPlaceholder.
 */
package mz.cleanmind.com.ui.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.valentinilk.shimmer.shimmer
import mz.cleanmind.com.ui.components.image.ErrorPlaceholder

/**
 * Fields are var, so assigning one replaces that slot's content for every later reader.
 */
internal object CardHomeUserStates {
  // Loading state: shimmering gray box with a centered spinner
  var loading: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> =
      composableLambdaInstance(
          key = 491055681,
          tracked = false,
          block = @Composable fun SubcomposeAsyncImageScope.(it: AsyncImagePainter.State.Loading) {
              // fillMaxSize comes first so the box spans the whole slot, and shimmer wraps the
              // gray background set after it, so the gray fill is what shimmers.
              Box(
                  modifier =
                      Modifier
                          .fillMaxSize()
                          .shimmer()
                          .background(Color.Gray),
                  contentAlignment = Alignment.Center,
              ) {
                  // The Box's contentAlignment centres the spinner, and white keeps it visible on
                  // the gray fill.
                  CircularProgressIndicator(
                      color = Color.White,
                  )
              }
          },
      ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit>
  /**
   * The key is a fixed integer identity for this lambda's composition group, distinct from the
   * keys of the other three fields.
   */
  var error: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> =
      composableLambdaInstance(
          key = 1404844875,
          tracked = false,
          block = @Composable fun SubcomposeAsyncImageScope.(it: AsyncImagePainter.State.Error) {
              // The whole error view comes from ErrorPlaceholder.
              ErrorPlaceholder()
          },
      ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit>
  /**
   * Same look as loading but a separate instance, so editing one does not change the other.
   */
  var secondLoading: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> =
      composableLambdaInstance(
          key = 25030611,
          tracked = false,
          block = @Composable fun SubcomposeAsyncImageScope.(it: AsyncImagePainter.State.Loading) {
              // Matches the box in loading step for step, so a change to one must be copied to
              // keep them alike.
              Box(
                  modifier =
                      Modifier
                          .fillMaxSize()
                          .shimmer()
                          .background(Color.Gray),
                  contentAlignment = Alignment.Center,
              ) {
                  CircularProgressIndicator(
                      color = Color.White,
                  )
              }
          },
      ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit>
  /**
   * Like error, this shows the same placeholder whatever the error.
   */
  var secondError: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> =
      composableLambdaInstance(
          key = -672202787,
          tracked = false,
          block = @Composable fun SubcomposeAsyncImageScope.(it: AsyncImagePainter.State.Error) {
              ErrorPlaceholder()
          },
      ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit>
}
