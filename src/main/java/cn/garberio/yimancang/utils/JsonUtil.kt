/*
 * formatJson walks the text once, tracking the nesting depth and whether it is inside a quoted
 * string. Structural characters outside strings get a line break and four spaces per level of
 * depth. Everything else is copied unchanged, whitespace included.
 */
package cn.garberio.yimancang.utils

/**
 * Lays a JSON string out with one member per line and four-space indents, for logs and for the
 * extras handed to the next screen (which parse it back).
 */
object JsonUtil {

    fun formatJson(jsonStr: String?): String {
        // Null and empty input both give an empty string.
        if (jsonStr.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        var indent = 0
        var inString = false
        var i = 0
        while (i < jsonStr.length) {
            val c = jsonStr[i]
            if (inString) {
                sb.append(c)
                // A backslash keeps the next character inside the string, quotes included.
                if (c == '\\' && i + 1 < jsonStr.length) {
                    sb.append(jsonStr[i + 1])
                    i++
                } else if (c == '"') {
                    inString = false
                }
            } else {
                when (c) {
                    '"' -> {
                        inString = true
                        sb.append(c)
                    }
                    '{', '[' -> {
                        // Example: {"a":[1,2]} becomes {, then "a":[ indented once, 1, and 2
                        // indented twice, ] indented once and } at the margin, each on its own
                        // line; an empty {} leaves a blank indented line between its braces.
                        sb.append(c).append('\n')
                        indent++
                        addIndent(sb, indent)
                    }
                    '}', ']' -> {
                        sb.append('\n')
                        indent--
                        addIndent(sb, indent)
                        sb.append(c)
                    }
                    ',' -> {
                        sb.append(c).append('\n')
                        addIndent(sb, indent)
                    }
                    else -> sb.append(c)
                }
            }
            i++
        }
        return sb.toString()
    }

    /**
     * A depth below zero, from unbalanced closing brackets, adds nothing.
     */
    private fun addIndent(sb: StringBuilder, indent: Int) {
        for (i in 0 until indent) {
            sb.append("    ")
        }
    }
}
