/*
 * The fragment goes into the body as it is, with no escaping, after a head holding the viewport
 * meta tag and one image rule.
 */
package cn.garberio.yimancang.utils

/**
 * Wraps an HTML fragment from the server into a page for a WebView: scaled to the device width,
 * pictures no wider than the screen.
 */
fun getHtmlBody(html: String): String {
    val head = "<head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
            "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
            "</head>"
    return "<html>$head<body>$html</body></html>"
}
