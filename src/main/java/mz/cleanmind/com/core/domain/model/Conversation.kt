/*
 * One conversation entry: sender, Int image, message and text time, with last-sender and unread
 * flags.
 */
package mz.cleanmind.com.core.domain.model

data class Conversation(val sender: String,
                        val image: Int,
                        val amILastSender: Boolean,
                        val message:String,
                         val time: String,
                       val unread:Boolean)
