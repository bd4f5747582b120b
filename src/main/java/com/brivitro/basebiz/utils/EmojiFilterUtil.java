/*
 * Appends an input filter to an edit text that strips emoji from typed or pasted text; the filters
 * already set stay in place in front of it.
 */
package com.brivitro.basebiz.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Keeps emoji out of an edit text: typed or pasted emoji are dropped, the rest of the text stays.
 */
public class EmojiFilterUtil {

    public static void addEmojiFilter(EditText editText) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            int i = start;
            // Walks by code point, so a surrogate pair is tested and copied as one character.
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    dropped = true;
                } else {
                    kept.append(source, i, i + length);
                }
                i += length;
            }
            // null accepts the source unchanged, so text without emoji keeps its spans.
            return dropped ? kept.toString() : null;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }

    /**
     * Besides the listed ranges, zero-width joiners, keycap marks, variation selectors and any
     * unpaired surrogate left by codePointAt count as emoji.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || Character.getType(codePoint) == Character.SURROGATE;
    }
}
