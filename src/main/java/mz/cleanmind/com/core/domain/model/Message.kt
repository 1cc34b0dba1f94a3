package mz.cleanmind.com.core.domain.model

/**
 * One chat message. type is the name of a MessageType; imageUrl is read for TEXT_IMAGE messages.
 */
data class Message(
    val message: String,
    val time: String,
    val type: String,
    val isMe: Boolean,
    val imageUrl: String = ""
)
