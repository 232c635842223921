package com.syrivia.wuji.util;

/**
 * Turns HTML into plain text.
 */
public class HtmlUtil {

    /**
     * Drops script and style blocks and every tag, and trims what is left.
     */
    public static String delHTMLTag(String htmlStr) {
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
