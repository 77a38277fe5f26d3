package cn.garberio.zcyj.ui.utils

/**
 * An html fragment (an article's content) as a page a WebView shows at the screen's width: the
 * viewport is the device width and pictures shrink to fit.
 */
fun getHtmlBody(html: String): String =
        "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>img{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>" +
                "</head><body>" + html + "</body></html>"
