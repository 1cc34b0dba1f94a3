/*
 * The names of these values are the tags messageFormatter puts on annotations.
 */
package mz.cleanmind.com.core.utils

enum class SymbolAnnotationType {
    PERSON,
    LINK
}
