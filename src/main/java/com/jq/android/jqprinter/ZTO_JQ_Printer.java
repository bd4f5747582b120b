/*
 * Drives a JQ label printer over a Bluetooth serial (SPP) link by writing raw command bytes to the
 * socket's output stream. connect or connectByAddress opens the socket, keeps its two streams in
 * static fields, sets the connected flag and reads the firmware version. Each draw method fills
 * the shared commandBuffer, writes it and any GBK text immediately, and print sends the final
 * command and polls status until the job ends. Errors are reported through the ConnectCallback set
 * by init, and a broadcast receiver tears the link down when the system reports the printer's ACL
 * link dropped.
 */
package com.jq.android.jqprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import device.printer.api.LabelPrinter;
import device.printer.api.PrinterInfo;
import device.printer.api.callback.ConnectCallback;
import device.printer.api.callback.PrintCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Every public call expects init to have been called first, or errors are only logged. It expects
 * a completed connect before any drawing, and close once the object is no longer needed so the
 * receiver registered in the constructor is released.
 */
public class ZTO_JQ_Printer implements LabelPrinter {
    // Bluetooth SPP传输协议
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Static, so all instances share one pair of streams. connect and connectByAddress set them,
     * and the disconnect thread closes them and sets them back to null.
     */
    private static OutputStream outputStream=null;
    private static InputStream inputStream=null;

    /**
     * Every read and write helper and every public drawing method checks this flag first and
     * reports error -1 when it is false. connect sets it to true only after both streams are
     * obtained.
     */
    private boolean connected = false;

    /**
     * One scratch buffer for every command. Each method fills it from index 0 and writes it out
     * before returning, so its contents never need to survive between calls; the longest command
     * built here uses 14 of the 32 bytes.
     */
    private byte[] commandBuffer = new byte[32];
    /**
     * Only queryVersion reads into this buffer, taking the 5-byte version reply.
     */
    private byte[] responseBuffer = new byte[32];


    /**
     * Filled on a successful connect with socket, manufacturer, address and version, passed to
     * onSuccess and returned by getPrinterInfo.
     */
    private PrinterInfo connection = new PrinterInfo();


    /**
     * Set by init. While it is null, connection and drawing errors are only logged or dropped.
     */
    private ConnectCallback listener;
    /**
     * Replaced on each print call; only print reports through it.
     */
    private PrintCallback printListener;

    /**
     * Text that getStatus leaves behind for its last result, which print passes to onError
     * together with the code.
     */
    private String lastStatus;
    private BluetoothSocket socket = null;
    private String notConnectedMessage = "蓝牙未连接";
    private Context receiverContext;
    private BroadcastReceiver receiver;


    /**
     * Registers the disconnect receiver immediately with the given context. The same context is
     * kept so close can unregister it later.
     */
    public ZTO_JQ_Printer(Context context) {

        receiverContext = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothSocket current = socket;
                // Reading socket into current first means the null check and the getRemoteDevice
                // call see the same socket even if another thread replaces the field. Disconnect
                // events for any other device are ignored.
                if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) && current != null && device != null
                        && device.equals(current.getRemoteDevice())) {//这里是接收到系统广播时调用的方法
                    // The listener gets -6 here at once. Because disconnect closes after a 1000 ms
                    // delay on its own thread, the -1 completion message arrives later.
                    disconnect(1000);
                    if (listener != null) {
                        listener.onError(-6, "蓝牙断开连接");
                    }
                }
                Log.d("connect", "onReceive: bt recevie msg");
            }
        };
        IntentFilter intentFilter = new IntentFilter();//创建一个intent类型的的过滤器
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(receiver, intentFilter);//把此接收广播的方法注册到系统中
    }


    /**
     * Sends a three-byte version query and waits up to 5000 ms for exactly 5 reply bytes. On
     * success the text is stored in connection; on a timeout the version becomes "Unkown" and
     * false is returned.
     */
    private boolean queryVersion() {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
            return false;
        }
        commandBuffer[0] = 0x1D;
        commandBuffer[1] = 'J';
        commandBuffer[2] = 3;
        writeBytesRange(commandBuffer, 0, 3);

        if (!readBytesTimeout(responseBuffer, 0, 5, 5000)) {
            Log.d("JQ", "getPrintVersion:fail");
            connection.setVersion("Unkown");
            return false;
        }

        // The 5 bytes are decoded with the platform default charset and split on dots, so a reply
        // such as "1.2.3" yields three parts.
        String verion = new String(responseBuffer, 0, 5);
        String[] nums = verion.split("\\.");
        if (nums.length == 3) {
            Integer.parseInt(nums[0]);
            Integer.parseInt(nums[1]);
            Integer.parseInt(nums[2]);
        } else if (nums.length == 2) {
            Integer.parseInt(nums[0]);
            Integer.parseInt(nums[1]);
        }

        connection.setVersion(verion);
        Log.d("JQ", "getPrintVersion:" + verion);
        return true;
    }

    /**
     * Sends a three-byte status query and reads a 2-byte reply into the same array, checking only
     * the first byte. The first matching flag wins, in this order: 0x10 gives -2, 0x01 gives -3,
     * 0x08 gives 8, and 0x04 gives -5. For example, 0x11 returns -2 even though the 0x01 bit is
     * also set. A write or read failure gives -6, and a byte with none of these bits gives 0.
     */
    private int getStatus(int timeout) {
        lastStatus = "Unknown";
        if (!connected) {
            lastStatus = notConnectedMessage;
            return -1;
        }

        byte[] buffer = {0x10, 0x04, 0x05};
        if (!writeBytes(buffer)) {
            lastStatus = "写失败";
            return -6;
        }

        // The timeout is clamped by readBytesTimeout to 200 to 20000 ms.
        if (!readBytes(buffer, 2, timeout)) {
            lastStatus = "读失败";
            return -6;
        }

        if ((buffer[0] & 0x10) != 0) {
            lastStatus = "纸仓未关";
            return -2;
        }

        if ((buffer[0] & 0x01) != 0) {
            lastStatus = "缺纸";
            return -3;
        }

        if ((buffer[0] & 0x08) != 0) {
            lastStatus = "正在打印";
            return 8;
        }

        if ((buffer[0] & 0x04) != 0) {
            lastStatus = "电池电量低";
            return -5;
        }

        // lastStatus keeps "Unknown" on this path, so it is only meaningful for non-zero results.
        return 0;
    }

    /**
     * Maps a requested pixel height down to the largest ASCII/Chinese font pair that fits, by
     * fixed thresholds. For example, height 30 falls to the 24 pair. Heights below 20, including
     * zero and negatives, use the 16 pair.
     */
    private boolean setFont(int height) {
        FontSize asc = FontSize.ASCII_12x24, chr = FontSize.GBK_24x24;
        if (height >= 56) {
            asc = FontSize.ASCII_28x56;
            chr = FontSize.GBK_56x56;
        } else if (height >= 48) {
            asc = FontSize.ASCII_24x48;
            chr = FontSize.GB2312_48x48;
        } else if (height >= 32) {
            asc = FontSize.ASCII_16x32;
            chr = FontSize.GBK_32x32;
        } else if (height >= 24) {
            asc = FontSize.ASCII_12x24;
            chr = FontSize.GBK_24x24;
        } else if (height >= 20) {
            asc = FontSize.ASCII_10x20;
            chr = FontSize.GBK_20x20;
        } else {
            asc = FontSize.ASCII_8x16;
            chr = FontSize.GBK_16x16;
        }

        commandBuffer[0] = 0x1A;
        commandBuffer[1] = 't';
        commandBuffer[2] = '}';
        // Each font code goes out as two little-endian bytes. GBK_56x56 is 1<<8 | 25 = 281, so it
        // sends 25 then 1.
        commandBuffer[3] = (byte) asc.getCode();
        commandBuffer[4] = (byte) (asc.getCode() >> 8);
        commandBuffer[5] = (byte) chr.getCode();
        commandBuffer[6] = (byte) (chr.getCode() >> 8);

        return writeBytesRange(commandBuffer, 0, 7);
    }

    /**
     * 设置 文本的样式
     */
    private boolean setTextStyle(boolean bold, boolean underline, boolean italic, boolean negative, int rotation,
                                 int width, int height) {
        // Bits 0 to 3 are bold, underline, italic and negative. Rotations 90, 180 and 270 set
        // 0x10, 0x20 and 0x30, and any other value leaves those bits clear.
        int style = (bold ? 1 : 0) | (underline ? 2 : 0) | (italic ? 4 : 0) | (negative ? 8 : 0);
        switch (rotation) {
            case 90:
                style |= 0x10;
                break;
            case 180:
                style |= 0x20;
                break;
            case 270:
                style |= 0x30;
                break;
        }
        // Only the low 4 bits of width and height are kept, as scale factors in bits 8 to 11 and
        // 12 to 15. For example, bold with rotation 90, width 1 and height 1 gives 0x1111, sent as
        // 0x11 then 0x11.
        style |= (width & 0xF) << 8;
        style |= (height & 0xF) << 12;

        commandBuffer[0] = 0x1A;
        commandBuffer[1] = 't';
        commandBuffer[2] = '|';
        commandBuffer[3] = (byte) style;
        commandBuffer[4] = (byte) (style >> 8);

        return writeBytesRange(commandBuffer, 0, 5);
    }

    /**
     * 字对齐方式打印
     */
    private void printAlignedText(Alignment alignment, String s) {
        commandBuffer[0] = 0x1A;
        commandBuffer[1] = 't';
        commandBuffer[2] = 2;
        // The alignment byte is the enum ordinal (LEFT 0, CENTER 1, RIGHT 2), so reordering
        // Alignment changes what is sent.
        commandBuffer[3] = (byte) alignment.ordinal();

        writeBytesRange(commandBuffer, 0, 4);

        try {
            // The text is sent as GBK with a trailing NUL byte appended. If the GBK charset is
            // missing, the alignment command has already been sent but no text follows.
            byte[] bytes = (s + "\0").getBytes("GBK");
            writeBytes(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as printAlignedText, but with a three-byte command that carries no alignment.
     */
    private void printText(String s) {
        commandBuffer[0] = 0x1A;
        commandBuffer[1] = 't';
        commandBuffer[2] = 0;

        writeBytesRange(commandBuffer, 0, 3);

        try {
            byte[] bytes = (s + "\0").getBytes("GBK");
            writeBytes(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置打印区域
     */
    private boolean setPrintArea(int x, int y, int width, int height) {
        // x, y, width and height are each sent as 16-bit little-endian values. Anything outside 0
        // to 65535 keeps only its low 16 bits.
        commandBuffer[0] = 0x1A;
        commandBuffer[1] = 't';
        commandBuffer[2] = 0x7F;

        commandBuffer[3] = (byte) x;
        commandBuffer[4] = (byte) (x >> 8);

        commandBuffer[5] = (byte) y;
        commandBuffer[6] = (byte) (y >> 8);

        commandBuffer[7] = (byte) width;
        commandBuffer[8] = (byte) (width >> 8);

        commandBuffer[9] = (byte) height;
        commandBuffer[10] = (byte) (height >> 8);

        return writeBytesRange(commandBuffer, 0, 11);
    }

    /**
     * @param bitmap 要打印的bitmap
     * @param binaryLimitation 二值化阀值
     */
    private byte[] toBitmapBytes(Bitmap bitmap, int binaryLimitation) {
        // Converts the bitmap into 1-bit rows, one bit per pixel and 8 pixels per byte. Pixel
        // column*8 + i lands in bit i, so the leftmost pixel of each byte is its lowest bit.
        // Trailing bits of the last byte in a row stay 0. It returns null for a null bitmap or one
        // wider than 576.
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (width > 576) {//最大打印宽度576点，每行需要 1 + (width-1)/8 个字节
            return null;
        }
        // Integer division rounds up to whole bytes. Width 10 gives 1 + 9/8 = 2 bytes per row, and
        // width 0 still gives 1 byte.
        final int bytesPerLine = 1 + (width - 1) / 8;
        final int count = bytesPerLine * height;
        byte[] data = new byte[count];
        for(int i = 0; i < count; i++){data[i] = 0;}

        int offset = 0;
        for (int y = 0; y < height; ++y) {
            for (int column = 0; column < bytesPerLine; ++column) {
                int value = 0;
                for (int i = 0; i < 8; ++i) {
                    final int x = (column << 3) + i;
                    if (x < width) {
                        final int c = bitmap.getPixel(x, y);
                        if (isDarkPixel(c, binaryLimitation)) {
                            value |= 1 << i;
                        }
                    }
                }
                data[offset++] = (byte) value;
            }
        }
        return data;
    }

    /**
     * Validates the data length against width × height, packs the mode word, and sends the image
     * in chunks that each start with a 13-byte header. The header holds x, y, width, row count and
     * mode. Fields 7–8 and 11–12 stay fixed, while position and row count change for each chunk.
     */
    private boolean sendRaster(int x, int y, int width, int height, byte[] data, boolean negative, Rotation rotation, int sw, int sh) {
        if (data == null) {
            return false;
        }

        if (width < 0 || height < 0) {
            return false;
        }

        // data must be exactly bytesPerLine × height bytes, matching toBitmapBytes output; any
        // other size is rejected before anything is written.
        int bytesPerLine = 1 + (width - 1) / 8;
        if (bytesPerLine * height != data.length) {
            return false;
        }

        // Bit 0 is negative, bits 1–2 are the Rotation ordinal, bits 8–11 hold sw and bits 12–15
        // hold sh, with each value masked to its field.
        short mode = 0;
        mode |= negative ? 1 : 0;
        mode = (short) (mode | ((rotation.ordinal() << 1) & 0b110));
        mode = (short) (mode | ((sw << 8) & 0xF00));
        mode = (short) (mode | ((sh << 12) & 0xF000));

        // 分块发送，每块的行数受缓冲区大小限制
        int maxRows = (4096 - 112) / bytesPerLine;

        // maxRows caps each chunk at 3984 payload bytes. At full width 576, bytesPerLine is 72 and
        // maxRows is 55, so a 120-row image goes out as 55, 55 and 10 rows.
        commandBuffer[0] = 0x1A;
        commandBuffer[1] = '!';
        commandBuffer[2] = 1;

        commandBuffer[7] = (byte) width;
        commandBuffer[8] = (byte) (width >> 8);
        commandBuffer[11] = (byte) mode;
        commandBuffer[12] = (byte) (mode >> 8);

        int offset = 0;
        while (height > maxRows) {
            commandBuffer[3] = (byte) x;
            commandBuffer[4] = (byte) (x >> 8);
            commandBuffer[5] = (byte) y;
            commandBuffer[6] = (byte) (y >> 8);
            commandBuffer[9] = (byte) maxRows;
            commandBuffer[10] = (byte) (maxRows >> 8);

            writeBytesRange(commandBuffer, 0, 13);
            writeBytesRange(data, offset*bytesPerLine, maxRows*bytesPerLine);

            // After each full chunk the start point moves by the rows sent times the scale factor
            // (sw+1 or sh+1), along the axis the rotation maps rows to. For x0 with sw 0, y grows
            // by 55 per chunk in the example above.
            switch (rotation) {
                default:
                case x0:
                    y += maxRows * (sw + 1);
                    break;
                case x90:
                    x -= maxRows * (sh + 1);
                    break;
                case x180:
                    y -= maxRows * (sw + 1);
                    break;
                case x270:
                    x += maxRows * (sh + 1);
                    break;
            }

            offset += maxRows;
            height -= maxRows;
        }

        // The last chunk, or the only one, carries the remaining rows. If height is zero, a header
        // with 0 rows and no data is still sent.
        commandBuffer[3] = (byte) x;
        commandBuffer[4] = (byte) (x >> 8);
        commandBuffer[5] = (byte) y;
        commandBuffer[6] = (byte) (y >> 8);
        commandBuffer[9] = (byte) height;
        commandBuffer[10] = (byte) (height >> 8);

        writeBytesRange(commandBuffer, 0, 13);
        writeBytesRange(data, offset*bytesPerLine, height*bytesPerLine);

        return true;
    }

    /**
     * 确认是不是黑点
     * @param color 颜色
     * @param threshold 阈值
     */
    private boolean isDarkPixel(int color, int threshold) {
        // Alpha is ignored; only the 8-bit red, green and blue channels are read.
        final double r = (color & 0x00FF0000) >> 16;
        final double g = (color & 0x0000FF00) >> 8;
        final double b = (color & 0x000000FF);
        // Weighted luma with the Rec. 601 weights. White 0xFFFFFF gives 255, which is not dark at
        // threshold 128; pure red gives 76, which is dark.
        int d = (int) (r * 0.299 + g * 0.587 + b * 0.114);
        return (d < threshold);
    }

    /**
     * Polls the input stream every 20 ms until exactly length bytes have arrived at offset. The
     * timeout is counted from the first call, not reset when bytes arrive. Any exception starts a
     * disconnect and reports -6.
     */
    private boolean readBytesTimeout(byte[]b, int offset, int length, int timeout) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
            return false;
        }


        // Limits the wait to 200 to 20000 ms whatever the caller passes.
        if (timeout < 200) {
            timeout = 200;
        }
        if (timeout > 20000) {
            timeout = 20000;
        }

        try {
            long lastTime = SystemClock.elapsedRealtime();
            while (true) {
                // read is only called when bytes are already available, and asks for no more than
                // the remaining length.
                if (inputStream.available() > 0) {
                    int len = inputStream.read(b, offset, length);
                    offset += len;
                    length -= len;
                }

                if (length == 0) {
                    return true;
                }

                final long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - lastTime > timeout) {
                    Log.e("JQ", "read timeout");
                    if (listener != null) {
                        listener.onError(-6, "read timeout");
                    }
                    return false;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            Log.e("JQ", "read exception");
            // disconnect gets the clamped timeout as its close delay, so the streams close at
            // least 200 ms later.
            disconnect(timeout);
            if (listener != null) {
                listener.onError(-6, "read exception");
            }
            return false;
        }
    }

    /**
     * Reads into the start of b; everything else is as in readBytesTimeout.
     */
    private boolean readBytes(byte[]b, int length,int timeout) {
        return readBytesTimeout(b, 0, length, timeout);
    }

    /**
     * Writes the whole array. A write failure reports -6 but leaves connected true.
     */
    private boolean writeBytes(byte[] b) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
            return false;
        }

        try {
            outputStream.write(b);
            return true;
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(-6, "write exception");
            }
            return false;
        }
    }

    /**
     * Writes only b[offset, offset+length), so callers can send just the filled head of
     * commandBuffer.
     */
    private boolean writeBytesRange(byte[] b,int offset,int length) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
            return false;
        }

        try {
            outputStream.write(b, offset, length);
            return true;
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(-6, "write exception");
            }
            return false;
        }
    }
    /**
     * run() is called instead of start(), so the body executes on the caller's thread and connect
     * returns only after the attempt ends. The order is: close any old socket, open an insecure
     * RFCOMM socket to the SPP UUID, connect, take both streams, then mark connected.
     */
    @Override
    public void connect(final BluetoothDevice bd, int mode) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Connected is cleared first, so draw calls made during the attempt are refused
                // with -1.
                connected = false;

                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    Log.d("Bluetooth", "BluetoothAdapter miss");
                    if (listener != null) {
                        listener.onError(-6, "BluetoothAdapter miss");
                    }
                    return;
                }

                if (!adapter.isEnabled()) {
                    // enable() is asked for but its result is not waited on here; connectByAddress
                    // is the variant that polls until the adapter is on.
                    adapter.enable();
                }

                try {

                    closeSocketQuietly();
                    connection.setSocket(bd.createInsecureRfcommSocketToServiceRecord(SPP_UUID));
                     socket = connection.getSocket();

                    if (socket == null) {
                        if (listener != null) {
                            listener.onError(-6, "Socket\u02a7 null");
                        }
                        return;
                    }

                    socket.connect();
                    if (!socket.isConnected()) {
                        // 连接失败
                        if (listener != null) {
                            listener.onError(-6, "SocketConnect fail");
                        }
                        return;
                    }
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    if (inputStream == null || outputStream == null) {
                        socket.close();
                        if (listener != null) {
                            listener.onError(-6, "Stream\u02a7 null");
                        }
                        return;
                    }

                    connection.setManufacturer("JQ");
                    connection.setAddress(bd.getAddress());
                    // Connected must be true before queryVersion, which refuses to write
                    // otherwise. A failed version query still ends in onSuccess.
                    connected = true;
                    queryVersion();

                    if (listener != null) {
                        listener.onSuccess(connection);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    closeSocketQuietly();
                    if (listener != null) {
                        listener.onError(-6, "connect exception");
                    }
                }
            }
        }).run();
    }

    /**
     * Sends a one-shot 11-byte text command with position, font height and a style code, followed
     * by the GBK text with a NUL byte. Negative coordinates are clamped to 0.
     */
    @Override
    public void drawText(int x, int y, String text, int size, int space, int orientation, boolean bold, boolean underline) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
        } else {
            if (x<0)x=0;
            if (y<0)y=0;

            int code=0;

            // The code is additive. A non-zero orientation adds 1, bold adds 4, and space 90, 180
            // or 270 adds 16, 32 or 48. For example, bold with space 90 gives 20.
            if (orientation != 0) {
                code++;
            }

            if (bold) {
                code+=4;
            }

            switch (space) {
                case 90:code+=16;break;
                case 180:code+=32;break;
                case 270:code+=48;break;
            }
            // size snaps down to 56, 48, 32, 24, 20 or 16, using the same thresholds as setFont.
            // For example, size 30 sends 24.
            int hh=16;
            if (size>=56){
                hh=56;
            }else if (size>=48){
                hh=48;
            }else if (size>=32){
                hh=32;
            }else if (size>=24){
                hh=24;
            }else if (size>=20){
                hh=20;
            }

            commandBuffer[0] = 0x1A;
            commandBuffer[1] = 0x54;
            commandBuffer[2] = 0x01;

            commandBuffer[3] = (byte) x;
            commandBuffer[4] = (byte) (x >> 8);
            commandBuffer[5] = (byte) y;
            commandBuffer[6] = (byte) (y >> 8);
            commandBuffer[7] = (byte) hh;
            commandBuffer[8] = (byte) (hh >> 8);
            commandBuffer[9] = (byte) code;
            commandBuffer[10] = (byte) (code >> 8);


            // Encoding happens before the header is written, so a missing GBK charset sends
            // nothing at all.
            try {
                byte[] bytes = (text + "\0").getBytes("GBK");
                writeBytesRange(commandBuffer, 0, 11);
                writeBytesRange(bytes, 0, bytes.length);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the text from four commands in sequence: area, style, font and then text. The area is
     * the box from (x,y) to (xto,yto). space > 0 sets style bit 0, bold sets bit 1 and
     * orientationLeftToRight sets bit 2, with no rotation or scaling.
     */
    @Override
    public void drawBlockText(int x, int y, int xto, int yto, String text, int size, int space, boolean orientationLeftToRight, boolean bold) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
        } else {

            setPrintArea(x, y, xto - x, yto - y);
            setTextStyle(space > 0, bold, orientationLeftToRight, false, 0, 0, 0);
            setFont(size);
            printText(text);

        }
    }

    /**
     * Sends a six-byte command pair and then polls status. While the printer reports 8 (printing),
     * it sleeps 500 ms and takes 500 off timeout. The first other status is reported once: 0 calls
     * onSuccess, and anything else calls onError with the code and lastStatus.
     */
    @Override
    public void print(PrintCallback listener, int timeout) {
        this.printListener = listener;

        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (printListener != null) {
                printListener.onError(-1, notConnectedMessage);
            }
        } else {

            commandBuffer[0] = 0x1A;
            commandBuffer[1] = 'O';
            commandBuffer[2] = 0;
            commandBuffer[3] = 0x1A;
            commandBuffer[4] = 0x0C;
            commandBuffer[5] = 0;
            writeBytesRange(commandBuffer, 0, 6);

            // Each poll may itself wait up to 5000 ms, so the real wait can exceed timeout. A
            // timeout of 0 or less skips polling and reports the timeout error straight away.
            while (timeout > 0) {
                int status = getStatus(5000);

                if (status == 8) {
                    try {
                        Thread.sleep(500);
                        // If the sleep is interrupted, timeout is not reduced and the loop polls
                        // again.
                        timeout -= 500;
                    } catch (Exception e) {
                        // do nothing
                    }
                    continue;
                }

                if (printListener != null) {
                    if (status == 0) {
                        printListener.onSuccess();
                    } else {
                        printListener.onError(status, lastStatus);
                    }
                }
                return;
            }

            if (printListener != null) {
                printListener.onError(-6, "打印超时");
            }
        }
    }

    /**
     * Sends a 14-byte line command from (x,y) to (xto,yto) with the given thickness. Vertical
     * lines use 0x01 in both byte 2 and byte 13, and horizontal lines use 0x03 in both places.
     */
    @Override
    public void drawLine(int height, int x, int y, int xto, int yto, boolean orientationVertical) {

        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
        } else {

            if (orientationVertical) {
                commandBuffer[0] = 0x1A;
                commandBuffer[1] = 0x5C;
                commandBuffer[2] = 0x01;

                commandBuffer[3] = (byte) x;
                commandBuffer[4] = (byte) (x >> 8);
                commandBuffer[5] = (byte) y;
                commandBuffer[6] = (byte) (y >> 8);
                commandBuffer[7] = (byte) xto;
                commandBuffer[8] = (byte) (xto >> 8);
                commandBuffer[9] = (byte) yto;
                commandBuffer[10] = (byte) (yto >> 8);

                commandBuffer[11] = (byte) height;
                commandBuffer[12] = (byte) (height >> 8);
                commandBuffer[13] = 0x01;

                writeBytesRange(commandBuffer, 0, 14);
            } else {
                commandBuffer[0] = 0x1A;
                commandBuffer[1] = 0x5C;
                commandBuffer[2] = 0x03;

                commandBuffer[3] = (byte) x;
                commandBuffer[4] = (byte) (x >> 8);
                commandBuffer[5] = (byte) y;
                commandBuffer[6] = (byte) (y >> 8);
                commandBuffer[7] = (byte) xto;
                commandBuffer[8] = (byte) (xto >> 8);
                commandBuffer[9] = (byte) yto;
                commandBuffer[10] = (byte) (yto >> 8);

                commandBuffer[11] = (byte) height;
                commandBuffer[12] = (byte) (height >> 8);
                commandBuffer[13] = 0x03;

                writeBytesRange(commandBuffer, 0, 14);
            }
        }
    }

    /**
     * Works like drawBlockText, but with vtCenter the box top moves down by half the free height
     * and the text is sent centred.
     */
    @Override
    public void drawTextInRect(int x, int y, int xto, int yto, String text, int size, int space, boolean orientationLeftToRight, boolean bold, boolean vtCenter) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
        } else {

            // Example: y 100, yto 200, size 24 gives h 100 and y1 50 − 12 = 38, so the area starts
            // at 138 and is 62 high. If size exceeds h, y1 is negative and the box is left
            // unchanged.
            if (vtCenter) {
                int h = yto - y;
                int y1 = h / 2 - size / 2;
                int y2 = y + y1;
                if (y1 >= 0) {
                    y = y2;
                }
                setPrintArea(x, y, xto - x, yto - y);
            } else {
                setPrintArea(x, y, xto - x, yto - y);
            }

            setTextStyle(space > 0, bold, orientationLeftToRight, false, 0, 0, 0);
            setFont(size);
            if (vtCenter) {
                printAlignedText(Alignment.CENTER, text);
            } else {
                printText(text);
            }
        }
    }

    /**
     * Converts the bitmap with threshold 128 and sends it unrotated at scale 1. A bitmap wider
     * than 576 converts to null, and sendRaster then sends nothing.
     */
    @Override
    public void drawBitmap(int xpos, int ypos, Bitmap mBitmap) {

        byte[] bytes = toBitmapBytes(mBitmap, 128);
        sendRaster(xpos,ypos,mBitmap.getWidth(),mBitmap.getHeight(),bytes, false,Rotation.x0,0,0);

    }

    /**
     * Must be called before connecting, because the listener is read at every error and on
     * success.
     */
    @Override
    public void init(ConnectCallback connectionListener) {
        listener = connectionListener;
    }

    /**
     * When not connected, the listener gets -6 and nothing is closed.
     */
    @Override
    public void disconnect(int delayClose) {
        if (!connected) {
            Log.d("JQ","no conect");
            if (listener != null) {
                listener.onError(-6, "蓝牙未连接");
            }
        } else {
            // Closing runs on its own thread after delayClose ms, so connected stays true until
            // the delay ends and closing starts. Completion is reported through onError with code
            // -1.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delayClose);
                    } catch (InterruptedException e) {
                    }
                    connected = false;
                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                        }
                        outputStream = null;
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                        inputStream = null;
                    }
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                        }
                        socket = null;
                    }

                    // socket and connection's socket are both cleared, so a later connect starts
                    // from an empty state.
                    connection.setSocket(null);
                    connected = false;
                    if (listener != null) {
                        listener.onError(-1, "蓝牙关闭成功");
                    }
                    Log.e("", "bt close");
                }

            }).start();
        }
    }

    /**
     * Returns null and reports -1 when not connected. Otherwise it returns the live connection
     * object that connect filled in.
     */
    @Override
    public PrinterInfo getPrinterInfo() {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
            return null;
        }
        return connection;
    }

    /**
     * Sends a 12-byte page-setup command: zeros in bytes 3–6 and 11, with height and space as
     * 16-bit little-endian values.
     */
    @Override
    public void createPage(int height, int space) {

        if (!connected) {
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
        }else {
            commandBuffer[0] = 0x1A;
            commandBuffer[1] = 0x5B;
            commandBuffer[2] = (byte) 0x01;

            commandBuffer[3] = (byte) 0x00;
            commandBuffer[4] = (byte) 0;
            commandBuffer[5] = (byte) 0;
            commandBuffer[6] = (byte) 0;

            commandBuffer[7] = (byte) height;
            commandBuffer[8] = (byte) (height>>8);
            commandBuffer[9] = (byte) space;
            commandBuffer[10] = (byte) (space>>8);

            commandBuffer[11] = (byte) 0;

            writeBytesRange(commandBuffer, 0, 12);
        }
    }


    /**
     * Looks up the device by MAC text and connects the same way as connect. It also waits for the
     * adapter to reach STATE_ON, checking every 200 ms, and gives up with -6 after delayClose ms.
     * Like connect, it runs on the caller's thread. A null address returns without any callback.
     */
    @Override
    public void connectByAddress(String dmac, int delayClose){
        String mac = dmac;
        if (mac == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override  public void run() {
                connected = false;

                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    Log.d("Bluetooth", "BluetoothAdapter miss");
                    if (listener != null) {
                        listener.onError(-6, "BluetoothAdapter miss");
                    }
                    return;
                }

                if (!adapter.isEnabled()) {
                    adapter.enable();
                }

                final long lastTime = SystemClock.elapsedRealtime();
                while (BluetoothAdapter.STATE_ON != adapter.getState()) {
                    final long currentTime = SystemClock.elapsedRealtime();
                    if (currentTime - lastTime > delayClose) {
                        Log.e("JQ", "adapter state on timeout");
                        if (listener != null) {
                            listener.onError(-6, "蓝牙打开超时");
                        }
                        return;
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                try {

                    // getRemoteDevice rejects addresses that are not in the colon-separated hex
                    // format by throwing IllegalArgumentException, which is not an IOException.
                    final BluetoothDevice printer = adapter.getRemoteDevice(mac);
                    if (printer == null) {
                        if (listener != null) {
                            listener.onError(-6, "蓝牙打开失败");
                        }
                        return;
                    }

                    closeSocketQuietly();
                    connection.setSocket(printer.createInsecureRfcommSocketToServiceRecord(SPP_UUID));
                     socket = connection.getSocket();

                    if (socket == null) {
                        if (listener != null) {
                            listener.onError(-6, "Socket\u02a7 null");
                        }
                        return;
                    }

                    socket.connect();
                    if (!socket.isConnected()) {
                        // 连接失败
                        if (listener != null) {
                            listener.onError(-6, "SocketConnect fail");
                        }
                        return;
                    }
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    if (inputStream == null || outputStream == null) {
                        socket.close();
                        if (listener != null) {
                            listener.onError(-6, "Stream\u02a7 null");
                        }
                        return;
                    }

                    connection.setManufacturer("JQ");
                    connection.setAddress(printer.getAddress());
                    connected = true;
                    queryVersion();

                    if (listener != null) {
                        listener.onSuccess(connection);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    closeSocketQuietly();
                    if (listener != null) {
                        listener.onError(-6, "connect exception");
                    }
                }
            }
        }).run();

    }

    /**
     * Sends a 12-byte barcode command followed by the GBK text with a NUL byte. type chooses the
     * rotation (90→3, 180→2, 270→1, any other value→0), and direction 1 selects 'E' where any
     * other value selects 'I'.
     */
    @Override
    public void drawBarcode(int x, int y, String text, int direction, int type, int size, int space) {
        if (!connected) {
            Log.d("JQ", notConnectedMessage);
            if (listener != null) {
                listener.onError(-1, notConnectedMessage);
            }
        } else {
            // Nothing is sent when BarcodeContent yields null content or its validate call returns
            // false.
            BarcodeContent qrCode = new BarcodeContent(text);
            byte[] data = qrCode.content;
            if (data == null) {
                return;
            }
            if (!qrCode.validate(data)) {
                return;
            }

            // The start point is shifted by text length × size for 90 and 180, and by space for
            // 180 and 270. For example, 10 characters at size 2 rotated 90 move y down by 20.
            int offset = qrCode.text.length() * size;

            int dir = 0;
            if (type == 90) {
                dir = 3;
                y += offset;
            } else if (type == 180) {
                dir = 2;
                x += offset;
                y += space;
            } else if (type == 270) {
                dir = 1;
                x += space;
            }

            commandBuffer[0] = 0x1A;
            commandBuffer[1] = '0';
            commandBuffer[2] = 0;
            commandBuffer[3] = (byte) x;
            commandBuffer[4] = (byte) (x >> 8);
            commandBuffer[5] = (byte) y;
            commandBuffer[6] = (byte) (y >> 8);

            if (direction == 1) {
                commandBuffer[7] = 'E';
            } else {
                commandBuffer[7] = 'I';
            }
            commandBuffer[8] = (byte) space;
            commandBuffer[9] = (byte) (space >> 8);
            // size and dir take one byte each, so only their low 8 bits are sent.
            commandBuffer[10] = (byte) size;
            commandBuffer[11] = (byte) dir;

            // The header is written before encoding, so a missing GBK charset leaves a header with
            // no text.
            try {
                writeBytesRange(commandBuffer, 0, 12);
                byte[] bytes = (text + "\0").getBytes("GBK");

                writeBytesRange(bytes, 0, bytes.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unregisters the receiver but leaves the link open. A second call does nothing, since
     * receiver is set to null.
     */
    public void close() {
        if (receiver != null) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Close errors are ignored, and socket is cleared either way so a new one can be assigned.
     */
    private void closeSocketQuietly() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
    }

    /**
     * 指令直接写给打印机，没有页缓存可清
     */
    @Override
    public void clearPage() {
    }

    /**
     * Ordinals are sent as the alignment byte, so the order must stay as it is.
     */
    private enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Ordinals fill bits 1–2 of the raster mode word, so the order must stay as it is.
     */
    private enum Rotation {
        x0,
        x90,
        x180,
        x270
    }

    /**
     * Each code is sent by setFont as two little-endian bytes. For the codes with 1<<8 set, the
     * high byte is 1.
     */
    private enum   FontSize {
        ASCII_12x24(0),
        ASCII_8x16(1),
        ASCII_10x20(2),
        ASCII_16x32(3),
        ASCII_24x48(4),
        ASCII_32x64(5),

        ASCII_28x56(9),

        GBK_24x24(16),
        GBK_16x16(17),
        GBK_20x20(18),
        GBK_32x32(19),
        GB2312_48x48(20),
        GBK_28x28(1<<8 | 22),
        GBK_56x56(1<<8 | 25),;

        private int code;

        FontSize(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
