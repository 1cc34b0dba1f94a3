/*
 * Enumerates whether a message holds an image, text, or both.
 */
package mz.cleanmind.com.core.utils

@Suppress("unused")
enum class MessageType {
    IMAGE,
    TEXT,
    TEXT_IMAGE
}
