/*
 * Calls the date, trial, access and sign-up validation helpers directly. Dates are the ISO text
 * LocalDate prints: getCurrent is today and expireOn(n) is today plus n days. The validators
 * return null for valid input and the error text otherwise.
 */
package mz.cleanmind.com

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.core.utils.expireOn
import mz.cleanmind.com.core.utils.getCurrent
import mz.cleanmind.com.core.utils.hasAccess
import mz.cleanmind.com.core.utils.isExpired
import mz.cleanmind.com.core.utils.isInTestPeriod
import mz.cleanmind.com.core.utils.validateEmail
import mz.cleanmind.com.core.utils.validatePassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The trial, plan and sign-up rules the jobs rest on. */
@RunWith(AndroidJUnit4::class)
class RulesTest {
    private val today = LocalDate.now()

    @Test
    fun expireOnCountsDaysFromTodayInTheComparedForm() {
        assertEquals(today.toString(), getCurrent())
        assertEquals(today.plusDays(1).toString(), expireOn(1))
        assertEquals(today.plusDays(365).toString(), expireOn(365))
    }

    @Test
    fun aDateIsExpiredFromItsOwnDayOn() {
        assertTrue(isExpired(expireOn(-1)))
        // A date counts as expired on its own day, and an empty string counts as expired too.
        assertTrue(isExpired(getCurrent()))
        assertFalse(isExpired(expireOn(1)))
        assertTrue(isExpired(""))
    }

    @Test
    fun theTrialLastsTheDayOfSignUp() {
        // The trial holds only when the sign-up date is today; a date of yesterday, or an empty
        // one, ends it.
        assertTrue(isInTestPeriod(User(date = getCurrent())))
        assertFalse(isInTestPeriod(User(date = expireOn(-1))))
        assertFalse(isInTestPeriod(User(date = "")))
    }

    @Test
    fun accessNeedsAPlanThatEndsAfterToday() {
        assertTrue(hasAccess(User(plan = "basic", buyAt = expireOn(1))))
        // A plan ending today gives no access, and an empty plan gives none even with thirty days
        // left.
        assertFalse(hasAccess(User(plan = "basic", buyAt = getCurrent())))
        assertFalse(hasAccess(User(plan = "", buyAt = expireOn(30))))
    }

    @Test
    fun emailAndPasswordRules() {
        val context = ApplicationProvider.getApplicationContext<App>()
        assertNull(validateEmail("ana@example.com", context))
        assertEquals("Endereço de email inválido", validateEmail("ana@", context))
        assertNull(validatePassword("12345678", context))
        // Eight characters pass and seven fail.
        assertEquals("A senha deve ter pelo menos 8 caracteres", validatePassword("1234567", context))
    }
}
