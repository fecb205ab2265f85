package com.dratevik.qianjiazhike.utils;

/**
 * Plain text of an HTML fragment: scripts, styles and tags removed, common entities decoded,
 * white space collapsed. Never null.
 */
public class HtmltoStringUtil {

    private HtmltoStringUtil() {
    }

    public static String htmlToStr(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<script[^>]*>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*>.*?</style>", "")
                .replaceAll("(?s)<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
        return text.replaceAll("\\s+", " ").trim();
    }
}
