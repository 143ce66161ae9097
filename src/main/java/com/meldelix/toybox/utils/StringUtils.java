/*
 * Small text helpers: initials, email checks, reading text files bundled on the class path, and
 * restyling the links already present in a TextView. replaceURLWithCustom swaps each URLSpan for a
 * private subclass that keeps the same URL, so a tap still opens it while only the drawing
 * changes.
 */
package com.meldelix.toybox.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return the first letter of the text in upper case (an initial, a letter tile or a section
     * letter); null or empty text is returned as given
     */
    public static String firstLetterUpper(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        // Takes one UTF-16 unit, so "bob" gives "B", and upper-cases it with the device locale, so
        // the result can differ between languages.
        return text.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /**
     * @return true if the text is an email address
     */
    public static boolean isValidEmail(String text) {
        // Unlike ValidationUtils.isValidEmailAddress, an empty string is passed to the pattern
        // here, and the pattern does not match it.
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Reads a text file that the app carries as a class path resource.
     *
     * @param path the resource's path, from the class path root
     * @return the file's text (UTF-8)
     * @throws IOException if there is no such resource or it can't be read
     */
    public static String getStringResource(String path) throws IOException {
        // Looked up through this class's loader, so the path is taken from the class path root and
        // has no leading slash.
        InputStream input = StringUtils.class.getClassLoader().getResourceAsStream(path);
        if (input == null) {
            throw new FileNotFoundException(path);
        }
        try {
            return StreamUtils.readFully(input);
        } finally {
            // Closed here even when reading fails, since this method opened the stream.
            input.close();
        }
    }

    /**
     * Replaces the links of the text view's text by links drawn in the typeface, underlined or
     * not; a tap still opens the link's URL.
     *
     * @param typeface the links' typeface, or null to keep the text's
     */
    public static void replaceURLWithCustom(TextView textView, boolean underline, Typeface typeface) {
        // Works on a copy of the view's current text; text without URLSpans is set back unchanged.
        SpannableString text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            // The old span is removed before its replacement is added, so each range keeps one
            // link span, with the same start, end and flags as before.
            text.removeSpan(span);
            text.setSpan(new CustomURLSpan(span.getURL(), underline, typeface), start, end, flags);
        }
        // The new spans take effect only once the copy is set back on the view.
        textView.setText(text);
    }

    /**
     * A link drawn in its own typeface, underlined or not.
     */
    private static final class CustomURLSpan extends URLSpan {
        private final boolean underline;
        private final Typeface typeface;

        CustomURLSpan(String url, boolean underline, Typeface typeface) {
            super(url);
            this.underline = underline;
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // The base class applies the link colour and underline first; the fields then override
            // the underline and, when one is given, the typeface.
            super.updateDrawState(paint);
            paint.setUnderlineText(underline);
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }
}
