/*
 * Four constants naming the onboarding values.
 */
package mz.cleanmind.com.core.utils

enum class OnboardingValues {
    USER_NAME,
    USER_BIRTH_DAY,
    FREQUENCY,
    LOW
}
