/*
 * Builds a script element from the given JavaScript and splices it into the HTML string. A
 * lower-cased copy is searched by endOfOpeningTag, first for an opening head tag and then for an
 * opening html tag, and the element goes right after that tag's closing '>'. With neither tag the
 * element is put at the front, and with null html the element alone is returned.
 */
package com.meldelix.wwf2.free;

import java.util.Locale;

/**
 * Puts a script into an HTML document so that it runs before the document's own scripts: right
 * after the opening head tag, else after the opening html tag, else at the very start.
 */
public final class ScriptHtmlInjector {

    private ScriptHtmlInjector() {
    }

    /**
     * @param scriptContent the JavaScript to run
     * @param html          the document
     * @return the document with the script in it
     */
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        String script = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        if (html == null) {
            return script;
        }
        // Searching a copy lower-cased with a fixed locale makes the tag match case-insensitive,
        // so "<HEAD>" is found as well.
        String lower = html.toLowerCase(Locale.US);
        int insertAt = endOfOpeningTag(lower, "<head");
        if (insertAt < 0) {
            insertAt = endOfOpeningTag(lower, "<html");
        }
        if (insertAt < 0) {
            return script + html;
        }
        return html.substring(0, insertAt) + script + html.substring(insertAt);
    }

    private static int endOfOpeningTag(String lowerHtml, String tagStart) {
        // A hit counts only when the next character is '>' or whitespace, so "<header" is not
        // taken for "<head"; for "<html><head>" the "<head" hit is at 6, the '>' at 11, and 12 is
        // returned.
        int start = lowerHtml.indexOf(tagStart);
        while (start >= 0) {
            int after = start + tagStart.length();
            if (after < lowerHtml.length()) {
                char next = lowerHtml.charAt(after);
                if (next == '>' || Character.isWhitespace(next)) {
                    int end = lowerHtml.indexOf('>', after);
                    // An opening tag with no closing '>' gives -1, which the caller treats the
                    // same as no tag.
                    return end < 0 ? -1 : end + 1;
                }
            }
            // Searching again from past the rejected hit lets "<header><head>" still find the real
            // head tag.
            start = lowerHtml.indexOf(tagStart, after);
        }
        return -1;
    }
}
