/*
 * Declares ChatItem, a composable that takes an optional Modifier.
 */
package mz.cleanmind.com.ui.components.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ChatItem(modifier: Modifier = Modifier) {

}
