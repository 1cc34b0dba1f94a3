/*
 * Builds a styled Compose AnnotatedString from message text. messageFormatter walks each match of
 * symbolPattern, copies the plain text before it unchanged, and asks getSymbolAnnotation for a
 * styled copy of the match plus an optional clickable range. The text after the last match is
 * appended at the end. The styling depends on the first character of the match and on the primary
 * flag, which picks colors from the current MaterialTheme. Links and mentions also carry string
 * annotations tagged with SymbolAnnotationType names.
 */
package mz.cleanmind.com.core.utils

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The lazy delegate compiles the pattern once, on first use, and every call shares it.
 */
val symbolPattern: Regex by lazy {
    Regex("")
}

@Composable
fun messageFormatter(text: String, primary: Boolean): AnnotatedString {
    // findAll returns a lazy sequence, so forEach and the later none() each run the search again
    // from the start of text.
    val tokens = symbolPattern.findAll(text)
    // Holds the index in text just past the previous match; it starts at 0 so the text before the
    // first match is copied.
    var lastIndex = 0

    return buildAnnotatedString {
        // Gives code snippets a background that contrasts with the bubble: secondary for primary
        // messages, surface otherwise.
        val codeSnippetBackground = if (primary) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.surface

        // Each pass appends the gap text, then the styled match, so the output keeps every
        // character of text in order.
        tokens.forEach { result ->
            append(text.slice(lastIndex until result.range.first))

            val (formattedSymbol, annotationRange) = getSymbolAnnotation(
                matchResult = result,
                colorScheme = MaterialTheme.colorScheme,
                primary = primary,
                codeSnippetBackground = codeSnippetBackground
            )

            append(formattedSymbol)

            annotationRange?.let {
                // Every gap and match is appended verbatim, so offsets in the built string equal
                // offsets in text, and the source match range marks the right span.
                addStringAnnotation(
                    tag = annotationRange.tag,
                    annotation = annotationRange.item,
                    start = annotationRange.start,
                    end = annotationRange.end
                )
            }

            // range.last is inclusive, so one is added; a match at 3..7 sets lastIndex to 8.
            lastIndex = result.range.last + 1
        }

        // With no matches the whole text is copied as is.
        if (tokens.none()) {
            append(text)
        } else {
            // Appends the tail after the last match, which is empty when a match ended the text:
            // in a 10-character text, a match ending at 9 gives lastIndex 10 and an empty slice.
            append(text.slice(lastIndex..text.lastIndex))
        }
    }
}

/**
 * Returns the matched text, marker characters included, with a style, plus a range only for links
 * and mentions; the second element is null when the match is only styled.
 */
private fun getSymbolAnnotation(
    matchResult: MatchResult,
    colorScheme: ColorScheme,
    primary: Boolean,
    codeSnippetBackground: Color
): Pair<AnnotatedString, AnnotatedString.Range<String>?> {
    // The first character picks the style, and any other character falls through to an unstyled
    // copy.
    return when (matchResult.value.first()) {
        '*' -> {
            AnnotatedString(
                text = matchResult.value,
                spanStyle = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) to null
        }

        '_' -> {
            AnnotatedString(
                text = matchResult.value,
                spanStyle = SpanStyle(
                    fontStyle = FontStyle.Italic
                )
            ) to null
        }

        '~' -> {
            AnnotatedString(
                text = matchResult.value,
                spanStyle = SpanStyle(
                    textDecoration = TextDecoration.LineThrough
                )
            ) to null
        }

        '`' -> {
            // Code is drawn smaller, in monospace, raised by a 0.2 baseline shift, on the
            // contrasting background.
            AnnotatedString(
                text = matchResult.value,
                spanStyle = SpanStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace,
                    baselineShift = BaselineShift(0.2f),
                    background = codeSnippetBackground
                )
            ) to null
        }

        'h' -> {
            // On primary bubbles inversePrimary is used, so the link color differs from the
            // bubble's own primary color.
            val symbolText = AnnotatedString(
                text = matchResult.value,
                spanStyle = SpanStyle(
                    color = (if (primary) colorScheme.inversePrimary else colorScheme.primary)
                ),
            )
            // The end is exclusive, and the item is the full matched text, so a click handler
            // receives it unchanged.
            val annotationRange = AnnotatedString.Range(
                item = matchResult.value,
                start = matchResult.range.first,
                end = matchResult.range.last + 1,
                tag = SymbolAnnotationType.LINK.name
            )
            symbolText to annotationRange
        }

        '@' -> {
            val symbolText = AnnotatedString(
                text = matchResult.value,
                spanStyle = SpanStyle(
                    color = (if (primary) colorScheme.inversePrimary else colorScheme.primary),
                    fontWeight = FontWeight.Bold
                )
            )
            // The item drops the first character, so "@team" yields "team" for the handler.
            val annotationRange = AnnotatedString.Range(
                item = matchResult.value.substring(1),
                start = matchResult.range.first,
                end = matchResult.range.last + 1,
                tag = SymbolAnnotationType.PERSON.name
            )
            symbolText to annotationRange
        }

        else -> {
            AnnotatedString(
                text = matchResult.value
            ) to null
        }
    }
}
