/*
 * Enumerates whether a step question shows an image, text, or both.
 */
package mz.cleanmind.com.core.utils

enum class StepQuestionType {
    IMAGE,
    TEXT,
    TEXT_IMAGE
}
