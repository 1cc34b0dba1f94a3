/*
 * Renders shared Compose components on their own in a bare host activity and checks each one in
 * the state its screen uses. The cases are a number field with an error, the settings header while
 * loading, the about entries with their defaults, and the slide's tap callback. Before the compose
 * rule starts ComponentActivity, the host rule registers it with Robolectric's package manager.
 */
package mz.cleanmind.com

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.text.input.VisualTransformation
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import mz.cleanmind.com.ui.components.inputs.InputNumberField
import mz.cleanmind.com.ui.components.settings.AboutApp
import mz.cleanmind.com.ui.components.settings.SettingHeader
import mz.cleanmind.com.ui.components.slide.HorizontalSlide
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The shared components in the states their screens put them in. */
@RunWith(AndroidJUnit4::class)
class ComponentsTest {
    private val compose = createComposeRule()

    /** The rule's host activity, which the app's manifest does not declare. */
    private val host = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            // addActivityIfNotPresent keeps an existing entry as it is, so repeating it before
            // each test adds no second entry.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * The chain makes host the outer rule, so the activity entry exists before the compose rule
     * launches ComponentActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun theNumberFieldShowsItsError() {
        compose.setContent {
            InputNumberField(
                fieldName = "Número", keyboardOptions = KeyboardOptions.Default, visualTransformation = VisualTransformation.None,
                value = "84", error = "Número inválido", onValueChange = {}
            )
        }
        compose.onNodeWithText("Número inválido").assertIsDisplayed()
    }

    @Test
    fun theHeaderShowsBeforeTheNameIsLoaded() {
        // With an empty name and image and isLoading true, the greeting must still show.
        compose.setContent { SettingHeader(greeting = "Bom dia", name = "", image = "", isLoading = true, onNotification = {}, onProfile = {}) }
        compose.onNodeWithText("Bom dia").assertIsDisplayed()
    }

    @Test
    fun theAffiliateEntryShowsOnlyWhenAsked() {
        // No argument sets the affiliate entry here, so its default applies: help shows and the
        // affiliate text must not exist.
        compose.setContent { AboutApp(onClickAffiliate = {}, onClickHelp = {}, onDownloading = {}) }
        compose.onNodeWithText("Precisa de ajuda?").assertIsDisplayed()
        compose.onNodeWithText("Gostaria de ganhar dinheiro?").assertDoesNotExist()
    }

    @Test
    fun aSlideTapReportsItsOwnPage() {
        val taps = mutableListOf<Int>()
        compose.setContent { HorizontalSlide(itemsList = listOf("slide-0", "slide-1"), onClick = { taps += it }) }
        // The first tap lands on page 0; the left swipe moves to page 1, and waitForIdle lets the
        // pager settle so the second tap reports 1, giving [0, 1].
        compose.onRoot().performTouchInput { click(center) }
        compose.onRoot().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        compose.onRoot().performTouchInput { click(center) }
        assertEquals(listOf(0, 1), taps)
    }
}
