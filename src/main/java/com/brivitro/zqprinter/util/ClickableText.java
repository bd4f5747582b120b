/*
 * Works in two phases. newBuilder stores the text. Each addSpan searches for its word starting
 * after the previous match and records the range together with a listener. applyTo then turns
 * every recorded range into a ClickableSpan on a TextView. Because the search cursor is shared
 * across addSpan calls, words must be added in the order they appear in the text.
 */
package com.brivitro.zqprinter.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * 一段文本里标亮几个指定子串，并给它们挂上各自的点击回调。
 */
public class ClickableText {

    public interface ClickListener {
        void onClick(View v);
    }

    public static ClickSpanBuilder newBuilder(String text) {
        ClickSpanBuilder b = new ClickSpanBuilder();
        b.text = text;
        return b;
    }

    public static class ClickSpanBuilder {
        String text = "";
        /**
         * Index in text where the next search starts; it only moves forward.
         */
        int cursor = 0;
        int linkColor = Color.BLUE;
        /**
         * Nothing in this class changes underline, so links are drawn without one.
         */
        boolean underline = false;
        /**
         * Each entry pairs a start-inclusive, end-exclusive character range with its listener.
         */
        List<Pair<Pair<Integer, Integer>, ClickListener>> spans = new ArrayList<>();

        /**
         * 找出 word 在 text 中的区间，从上一个匹配结束处往后查，保证重复词也能各取各的位置
         */
        private Pair<Integer, Integer> findRange(String text, String word) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word)) return null;
            int index = text.indexOf(word, cursor);
            // A word that is not found leaves the cursor where it was, so later words still search
            // from the same place.
            if (index < 0) return null;
            // Example: with text "ab ab", the first "ab" matches at 0 and moves the cursor to 2,
            // so a second "ab" matches at 3 and gets the range (3, 5).
            cursor = index + word.length();
            return new Pair<>(index, index + word.length());
        }

        public ClickSpanBuilder addSpan(String word, ClickListener listener) {
            Pair<Integer, Integer> range = findRange(text, word);
            // A word that is not found is dropped silently; a null listener is kept, and clicking
            // it then does nothing.
            if (range != null) spans.add(new Pair<>(range, listener));
            return this;
        }

        public void applyTo(TextView view) {
            if (view == null) return;
            SpannableStringBuilder ssb = new SpannableStringBuilder(this.text);
            for (Pair<Pair<Integer, Integer>, ClickListener> span : spans) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (span.second != null) {
                            span.second.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // linkColor is read from the builder each time a span is drawn, not copied
                        // when the span is created.
                        ds.setColor(linkColor);
                        ds.setUnderlineText(underline);
                    }
                }, span.first.first, span.first.second, 0);
            }
            // Without LinkMovementMethod, taps never reach the ClickableSpans' onClick.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(ssb);
            // 关掉按下态背景
            view.setHighlightColor(Color.TRANSPARENT);
        }

        public ClickSpanBuilder setLinkColor(@ColorInt int color) {
            linkColor = color;
            return this;
        }
    }
}
