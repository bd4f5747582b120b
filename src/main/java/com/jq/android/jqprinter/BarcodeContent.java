package com.jq.android.jqprinter;

import java.nio.charset.StandardCharsets;

/**
 * 一维码内容：条码只能编码可打印的 ASCII 字符
 */
class BarcodeContent {
    final String text;
    /**
     * ASCII bytes of text; null when text is null or empty.
     */
    final byte[] content;

    BarcodeContent(String text) {
        this.text = text;
        this.content = text == null || text.isEmpty() ? null : text.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * True when every byte is a printable ASCII character (0x20 to 0x7E).
     */
    boolean validate(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0x20 || data[i] > 0x7E) {
                return false;
            }
        }
        return true;
    }
}
