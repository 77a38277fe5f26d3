/*
 * formatJson walks the text once, character by character. It tracks whether it is inside a string
 * literal and how deeply brackets nest, and emits newlines and indentation from those two states.
 */
package cn.garberio.zcyj.ui.utils

/**
 * JSON text made readable: objects and arrays broken into indented lines. The content is kept as
 * it is, so the result parses to the same data.
 */
object JsonUtil {

    fun formatJson(json: String?): String {
        if (json.isNullOrEmpty()) {
            return ""
        }
        val out = StringBuilder()
        var indent = 0
        // Inside a string nothing is reformatted, so commas, braces, colons and spaces in values
        // survive as written.
        var inString = false
        var i = 0
        while (i < json.length) {
            val c = json[i]
            if (inString) {
                out.append(c)
                // An escaped character is copied with its backslash and skipped, so \" does not
                // end the string.
                if (c == '\\' && i + 1 < json.length) {
                    out.append(json[i + 1])
                    i++
                } else if (c == '"') {
                    inString = false
                }
            } else {
                when (c) {
                    '"' -> {
                        inString = true
                        out.append(c)
                    }
                    '{', '[' -> {
                        // Each level indents four spaces; e.g. {"a":1} becomes {, then "a": 1 on a
                        // line indented four spaces, then } at column 0.
                        indent++
                        out.append(c).append('\n').append("    ".repeat(indent))
                    }
                    '}', ']' -> {
                        indent--
                        out.append('\n').append("    ".repeat(indent)).append(c)
                    }
                    ',' -> out.append(c).append('\n').append("    ".repeat(indent))
                    ':' -> out.append(c).append(' ')
                    ' ', '\n', '\r', '\t' -> {
                    }
                    else -> out.append(c)
                }
            }
            i++
        }
        return out.toString()
    }
}
