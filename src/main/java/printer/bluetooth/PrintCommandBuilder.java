/*
 * Builds a text print job as bytes. setPageSize stores a header, and the add methods append
 * command lines to a 128 KB work buffer. build joins header, buffer, optional media-sensing lines
 * and a closing PRINT into a reused output array. setPageSize must run before build, since build
 * reads the header's length. build empties the work buffer but keeps the header, so several pages
 * can share one setPageSize call.
 */
package printer.bluetooth;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.IntBuffer;

public class PrintCommandBuilder {

    private String prefix;
    /**
     * The same array is returned by every build and overwritten by the next; only the first
     * getLength() bytes belong to the latest job.
     */
    private byte[] output = new byte[128 * 1024];
    private int outputLength = 0;
    /**
     * Holds the commands pending since the last build or clear; pending content beyond 131072
     * bytes makes System.arraycopy in append2 throw.
     */
    private byte[] buffer = new byte[128 * 1024];
    private int bufferLength = 0;
    private String suffix;

    public PrintCommandBuilder() {
        bufferLength = 0;
    }

    /**
     * Maps a nibble 0..15 to one uppercase hex character; other values are logged and give an
     * empty string, which toHex cannot trigger because it masks both nibbles.
     */
    private String hexDigit(byte b) {

        String str = "";

        switch (b) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                char num = (char) ('0' + b);
                str = Character.toString(num);
            }
            break;
            case 10:
                return "A";

            case 11:
                return "B";

            case 12:
                return "C";

            case 13:
                return "D";

            case 14:
                return "E";

            case 15:
                return "F";

            default: {
                Log.d("long", "ch is error ");
            }

        }
        return str;
    }

    /**
     * Masking after the shift drops sign extension: for b = (byte) 0xA5, b >> 4 is -6 and -6 &
     * 0x0f is 10, so the digits are A and 5, giving "A5".
     */
    private String toHex(byte b) {
        String str = "";
        // 如果是0~9转换为数字，否则转换为大写字母
        byte high = (byte) ((b >> 4) & (byte) (0x0f));
        byte low = (byte) (b & (byte) (0x0f));


        str = String.valueOf(str)+hexDigit(high);
        str = String.valueOf(str)+hexDigit(low);
        return str;
    }

    /**
     * addText calls this with the text cell height as thickness to put an inverted band behind the
     * text.
     */
    private void drawInverseLine(int x0, int y0, int x1, int y1, int thickness) {
        String cmd = String.format("INVERSE-LINE %d %d %d %d %d\r\n", x0, y0, x1, y1, thickness);
        byte[] data = cmd.getBytes();
        append2(data);
    }

    /**
     * Appends at bufferLength with no bounds check of its own; every add method goes through here.
     */
    private void append2(byte[] data) {
        System.arraycopy(data, 0, buffer, bufferLength, data.length);
        bufferLength += data.length;
    }

    /**
     * Appends optional UNDERLINE ON and SETBOLD 1, a SETMAG line, the text command, an optional
     * inverse band, then SETMAG 0 0 and the matching off commands, so styles are reset after each
     * call. fontSize 1..9 selects a printer font number, magnification and cell size; other values
     * use 12x24 cells.
     */
    public void addText(int x, int y, String textContent, int fontSize, int rotate, boolean isBold, boolean isUnderline, boolean isInverse) {
        // inverse=true，逆文本，使用INVERSE-LINE指令实现
        int xmul, ymul;
        int text_width, text_height;
        int eng_count = 0;

        byte[] gbkData = null;

        if (isUnderline) {
            byte[] data = "UNDERLINE ON\r\n".getBytes();
            append2(data);
        }
        if (isBold) {
            byte[] boldCmd = "SETBOLD 1\r\n".getBytes();
            append2(boldCmd);
        }
        //字符的宽度、高度、x倍数、y倍数
        if (fontSize == 1) {
            // From here fontSize holds the font number written into the text command; text_width
            // and text_height are the cell size in dots, used only for the inverse band.
            byte[] data = "SETMAG 0 0\r\n".getBytes();
            append2(data);
            xmul = 0;
            ymul = 0;
            text_width = 8;
            text_height = 16;
            fontSize = 55;
        }
        else if (fontSize == 2) {
            byte[] data = "SETMAG 0 0\r\n".getBytes();
            append2(data);
            xmul = 0;
            ymul = 0;
            text_width = 10;
            text_height = 20;
            fontSize = 20;
        }
        else if (fontSize == 3) {
            byte[] data = "SETMAG 0 0\r\n".getBytes();
            append2(data);
            xmul = 0;
            ymul = 0;
            text_width = 12;
            text_height = 24;
            fontSize = 24;
        }
        else if (fontSize == 4) {
            byte[] data = "SETMAG 0 0\r\n".getBytes();
            append2(data);

            xmul = 0;
            ymul = 0;
            text_width = 14;
            text_height = 28;
            fontSize = 28;

            // 统计可见ASCII字符的个数
            char[] tmp = textContent.toCharArray();
            // Only this size counts them, so only fontSize 4 gets the narrower ASCII width in the
            // inverse band.
            for (int i = 0; i < tmp.length; i++) {
                if ((tmp[i] >= '!') && (tmp[i] <= '~')) {
                    eng_count++;
                }
            }

        }
        else if (fontSize == 5) {
            byte[] data = "SETMAG 0 0\r\n".getBytes();
            append2(data);
            xmul = 0;
            ymul = 0;
            text_width = 16;
            text_height = 32;
            fontSize = 56;
        }
        else if (fontSize == 6) {
            // Sizes 6 to 9 magnify a base font, so the cell is the base cell times the factor:
            // 12x24 at 2 gives 24x48.
            byte[] data = String.format("SETMAG %d %d\r\n", 2, 2).getBytes();
            append2(data);
            xmul = 2;
            ymul = 2;
            text_width = 12 * xmul;
            text_height = 24 * ymul;
            fontSize = 24;
        }
        else if (fontSize == 7) {
            byte[] data = String.format("SETMAG %d %d\r\n", 2, 2).getBytes();
            append2(data);
            xmul = 2;
            ymul = 2;
            text_width = 16 * xmul;
            text_height = 32 * ymul;
            fontSize = 56;
        }
        else if (fontSize == 8) {
            byte[] data = String.format("SETMAG %d %d\r\n", 3, 3).getBytes();
            append2(data);
            xmul = 3;
            ymul = 3;
            text_width = 16 * xmul;
            text_height = 32 * ymul;
            fontSize = 56;
        }
        else if (fontSize == 9) {
            byte[] data = String.format("SETMAG %d %d\r\n", 2, 2).getBytes();
            append2(data);
            xmul = 2;
            ymul = 2;
            text_width = 14 * xmul;
            text_height = 28 * ymul;
            fontSize = 28;
        }
        else {
            byte[] data = "SETMAG 0 0\r\n".getBytes();
            append2(data);
            xmul = 0;
            ymul = 0;
            text_width = 12;
            text_height = 24;
            fontSize = 24;
        }

        // rotate is an index 0..3 here, while addBarcode takes degrees; unknown values print
        // unrotated.
        String rotateStr = "T"; // 0度
        switch (rotate) {
            case 0:
                rotateStr = "T";
                break;
            case 1:
                rotateStr = "VT";
                break;
            case 2:
                rotateStr = "T180";
                break;
            case 3:
                rotateStr = "T270";
                break;
            default:
                rotateStr = "T";
                break;

        }

        String cmd = String.format("%s %s %s %d %d %s\r\n", rotateStr, fontSize, 0, x, y, textContent);
        // GBK lets Chinese text reach the printer at two bytes per character; if the JVM lacks
        // GBK, the text command is skipped but the style commands around it are still appended.
        try {
            gbkData = cmd.getBytes("gbk");
        }
        catch (UnsupportedEncodingException e) {
        }
        if (gbkData != null) {
            append2(gbkData);
        }
        if (isInverse) {

            // A failed encoding here returns early, so the SETMAG reset and the off commands below
            // are not appended.
            try {
                gbkData = textContent.getBytes("gbk");
            }
            catch (UnsupportedEncodingException e) {
                return;
            }
            if (gbkData == null) {
                return;
            }

            // With fontSize 4 and "AB中", GBK gives 4 bytes and eng_count 2, so the band is
            // 14*(4-2) + 2*15 = 58 dots; at the default size the same text gives 4*12 = 48.
            int bgWidth = gbkData.length * text_width;
            if (eng_count > 0) {
                // ASCII字符按15点宽计算
                bgWidth = text_width * (gbkData.length - eng_count) + eng_count * 15;
            }
            drawInverseLine(x, y, x + bgWidth, y, text_height);
        }


        byte[] end = "SETMAG 0 0\r\n".getBytes();
        append2(end);

        if (isUnderline) {
            byte[] data = "UNDERLINE OFF\r\n".getBytes();
            append2(data);
        }
        if (isBold) {
            byte[] data = "SETBOLD 0\r\n".getBytes();
            append2(data);
        }
    }

    /**
     * Breaks text into lines that fit a region and emits each through addText, unrotated and not
     * inverted. width and height act as right and bottom coordinates, so the field is width - x by
     * height - y. offset indents only the first line, and vGap is added to each line's height.
     * xmul and ymul are the cell width and line height in dots, matching addText's cells for the
     * same fontSize.
     */
    public void addWrappedText(int x, int y, int width, int height, String text, int fontSize, boolean isBold, boolean isUnderline, int offset, int vGap) {
        // 排版函数：按指定区域、字体、自动适应指定区域进行排版
        int line_count = 0;
        byte[] gbkData = null;
        int xmul, ymul;

        switch (fontSize) {
            case 1:
                ymul = 16;
                xmul = 8;
                break;
            case 2:
                ymul = 20;
                xmul = 10;
                break;
            case 3:
                ymul = 24;
                xmul = 12;
                break;
            case 4:
                ymul = 28;
                xmul = 14;
                break;
            case 5:
                ymul = 32;
                xmul = 16;
                break;
            case 6:
                ymul = 48;
                xmul = 24;
                break;
            case 7:
                ymul = 64;
                xmul = 32;
                break;
            case 8:
                ymul = 96;
                xmul = 48;
                break;
            case 9:
                ymul = 56;
                xmul = 28;
                break;
            default:
                ymul = 24;
                xmul = 12;
                break;
        }

        //排版区域的宽度、高度
        int field_width, field_height;
        field_height = height - y;
        field_width = width - x;

        // With a field width of 0 and a non-negative offset, every two-character candidate
        // overflows, so text comes out one character per line.
        if (field_width < 0) {
            field_width = 0;
        }


        // Example: y 0, height 100, fontSize 3 and vGap 4 give 28 per line; lines end at 28, 56
        // and 84, and a fourth would end at 112 > 100, so three lines print and the remaining text
        // is dropped.
        int font_total_height = vGap + ymul;
        int base_x = x;
        int base_y = y;

        int last_available_width = field_width;
        int text_start = 0;

        // ed starts at 1, so text of length 0 or 1 skips the loop and goes straight to the last line.
        for (int ed = 1; ed < text.length(); ed++) {

            if ((base_y + (font_total_height * (line_count + 1))) > (y + field_height)) {
                return;
            }

            try {
                gbkData = text.substring(text_start, ed + 1).getBytes("gbk");
            }
            catch (UnsupportedEncodingException e) {
                return;
            }
            if (gbkData == null) {
                break;
            }

            // GBK bytes count as cells, so a Chinese character takes two. With cell 12 and field
            // 100, the line breaks once the bytes with the next character give bytes*12 > 100,
            // so an ASCII line holds 8 bytes, or 96 dots.
            if ((gbkData.length * xmul) + offset - last_available_width > 0) {
                last_available_width = field_width;
                //输出一行字符
                addText(base_x + offset, base_y + (font_total_height * line_count), text.substring(text_start, ed),
                        fontSize, 0, isBold, isUnderline, false);

                offset = 0;// 首行以外的偏移=0
                // On the next pass ed is text_start + 1, so each emitted line holds at least one
                // character and the loop always advances.
                text_start = ed;
                line_count++;
            }
        }

        if ((base_y + (font_total_height * (line_count + 1))) > (y + field_height)) {
            return;
        }
        // Only empty text fails this, since inside the loop text_start never exceeds text.length()
        // - 1.
        if (text_start < text.length()) {
            addText(base_x + offset, base_y + (font_total_height * line_count), text.substring(text_start),
                    fontSize, 0, isBold, isUnderline, false);
        }
    }

    /**
     * Drops pending commands only; the header and the last built output are kept.
     */
    public void clear() {
        bufferLength = 0;
    }

    /**
     * rotate is in degrees (0, 90, 180, 270), and other values print unrotated. The command
     * carries type, narrow, a fixed 1, height, position and data, encoded with the platform
     * default charset.
     */
    public void addBarcode(int x, int y, String text, String barcodeType, int rotate, int narrow, int height) {
        String rotateStr = "BARCODE"; // 0度
        switch (rotate) {
            case 0:
                rotateStr = "BARCODE";
                break;
            case 90:
                rotateStr = "VBARCODE";
                break;
            case 180:
                rotateStr = "BARCODE1";
                break;
            case 270:
                rotateStr = "VBARCODE1";
                break;
            default:
                rotateStr = "BARCODE";
                break;

        }
        String cmd = String.format("%s %s %d 1 %d %d %d %s\r\n", rotateStr, barcodeType, narrow, height, x, y, text);
        byte[] data = cmd.getBytes();
        append2(data);
    }

    /**
     * Converts the bitmap to one bit per pixel and appends it as a hex-encoded EG command, or VEG
     * when rotate is 1. Rows are padded to whole bytes: a width of 10 gives (10 + 7) / 8 = 2 bytes
     * per row, with the last 6 bits clear.
     */
    public void addBitmap(Bitmap bitmap, int x, int y, int rotate) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int destWidth = (width + 7) / 8;
        int[] pixels = new int[width * height];
        byte[] destPixels = new byte[destWidth * height];

        // One ARGB int per pixel, independent of the bitmap's memory layout.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int iy = 0; iy < height; iy++) {
            for (int ix = 0; ix < width; ix++) {
                // 获取每个点的色值
                int pixel = pixels[(iy * width) + ix];

                int b = (pixel >> 0) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int r = (pixel >> 16) & 0xff;

                // Rounded integer luminance, and alpha is not read. Pure red gives (30*255 + 50) /
                // 100 = 77, below 128, so it prints dark; white gives 255 and stays clear.
                int y1 = (30 * r + 59 * g + 11 * b + 50) / 100;
                if (y1 < 128) {
                    // Most significant bit first: ix 9 sets mask 0x40 in byte 1 of its row.
                    destPixels[(iy * destWidth) + (ix / 8)] |= 0x80 >> (ix % 8);
                }
            }
        }
        String egCmd = "EG";
        if (rotate == 1) {
            //纵向
            egCmd = "VEG";
        }

        // The header holds bytes per row, rows, x and y; the data follows on the same line, two
        // hex characters per byte.
        String cmd = String.format("%s %d %d %d %d ", egCmd, destWidth, height, x, y);
        String imgData = "";
        for (int iy = 0; iy < destPixels.length; iy++) {
            imgData = String.valueOf(imgData) + toHex(destPixels[iy]);
        }
        byte[] finalData = (String.valueOf(cmd) + imgData + "\r\n").getBytes();
        append2(finalData);
    }

    public void addLine(int x0, int y0, int x1, int y1, int thickness) {
        String cmd = String.format("LINE %d %d %d %d %d\r\n", x0, y0, x1, y1, thickness);
        byte[] data = cmd.getBytes();
        append2(data);
    }

    /**
     * Valid length of the array returned by the last build, 0 before any build; callers need it
     * because build returns the whole 128 KB array.
     */
    public int getLength() {
        return outputLength;
    }

    /**
     * rotate0 1 adds ZPROTATE90 to the stored header, where it stays for later builds until
     * setPageSize replaces it. origin 1, 2 or 3 appends a sensing mode and FORM after the page
     * content; other values add nothing.
     */
    public byte[] build(int rotate0, int origin) {
        if (rotate0 == 1) {
            //纵向重置
            String cmd = String.format("ZPROTATE90\r\n");
            this.prefix = String.valueOf(this.prefix) + cmd;
        }
        if (origin != 0) {
            if (origin == 1) {
                byte[] cmdData = "GAP-SENSE\r\nFORM\r\n".getBytes();
                this.append2(cmdData);
            }
            else if (origin == 2) {
                byte[] cmdData = "BAR-SENSE\r\nFORM\r\n".getBytes();
                this.append2(cmdData);
            }
            else if (origin == 3) {
                byte[] cmdData = "BAR-SENSE LEFT\r\nFORM\r\n".getBytes();
                this.append2(cmdData);
            }
        }
        this.suffix = String.format("PRINT\r\n");

        // For example, a 40-character header, 500 pending bytes and the 7-character PRINT line
        // give 547, and the copies below place the three parts back to back.
        outputLength = this.prefix.length() + this.bufferLength + this.suffix.length();
        System.arraycopy(this.prefix.getBytes(), 0, this.output, 0, this.prefix.length());

        int newBufferLength = 0 + this.prefix.length();
        System.arraycopy(this.buffer, 0, this.output, newBufferLength, this.bufferLength);
        System.arraycopy(this.suffix.getBytes(), 0, this.output, newBufferLength + this.bufferLength, this.suffix.length());

        // output keeps this job until the next build, while the next page starts from an empty
        // work buffer.
        bufferLength = 0;
        return output;
    }

    /**
     * Page height goes into the leading ! line and width into PAGE-WIDTH; calling this again also
     * drops any ZPROTATE90 that build added.
     */
    public void setPageSize(int pageWidth, int pageHeight) {
        this.prefix = String.format("! 0 200 200 %d 1\r\nPAGE-WIDTH %d \r\n", pageHeight, pageWidth);

    }
}
