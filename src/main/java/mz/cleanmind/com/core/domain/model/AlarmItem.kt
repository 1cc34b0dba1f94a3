/*
 * Pairs a date-time with its message text; holds no logic itself.
 */
package mz.cleanmind.com.core.domain.model

import java.time.LocalDateTime

data class AlarmItem(val time: LocalDateTime, val message: String)
