/*
 * Response body wrapper that delegates the content type and length to the wrapped body. It counts
 * bytes as they are read and tells the listener each time the whole-number percentage rises.
 */
package com.brivitro.framework.net;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private final ResponseBody responseBody;
    private final FileDownloader.DownloadListener2 listener;

    ProgressResponseBody(ResponseBody responseBody, FileDownloader.DownloadListener2 progressListener) {
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so every reader shares one counting source and the byte count
        // is never restarted.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source delegate) {
        return new ForwardingSource(delegate) {
            //当前读取字节数
            private long totalBytesRead = 0L;
            //总字节长度
            private long contentLength = responseBody.contentLength();
            // Starts at 0, so 0% is never reported; the first report comes at 1%.
            private int lastPercent;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完了，那个字节数为-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //下载百分比
                int percent = contentLength > 0
                        ? (int) (totalBytesRead * 1.0f / contentLength * 100)
                        : (bytesRead == -1 ? 100 : 0);

                // Only a rise of at least one whole point is reported. For example, of 8192 bytes,
                // reads reaching 2048 report 25 once, and further reads still at 25 stay silent.
                // With an unknown or zero length the percent stays 0 until the end of the stream,
                // where it jumps to 100.
                if (listener != null && shouldReport(percent)) {
                    lastPercent = percent;
                    listener.onProgress(percent + "%", totalBytesRead, contentLength);
                }

                return bytesRead;
            }

            private boolean shouldReport(int newPercent) {
                int delta = newPercent - lastPercent;
                return delta >= 1;
            }
        };
    }
}
