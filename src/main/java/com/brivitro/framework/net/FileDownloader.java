package com.brivitro.framework.net;

import f.a0;
import f.c0;
import f.u;
import f.x;

import g.l;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * There is one shared instance and it keeps only the latest call, so cancel() stops only the most
 * recent download.
 */
public class FileDownloader {
    private static FileDownloader instance = new FileDownloader();

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return instance;
    }

    private f.e_2 call;

    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * Each download builds its own client, so the settings here never touch ApiClient's client.
     */
    public f.e_2 download(String fileUrl, String filePath, DownloadListener2 listener) {
        //监听下载进度
        x.b builder = new x.b();
        builder.d(20, TimeUnit.SECONDS);
        builder.i(20, TimeUnit.SECONDS);
        builder.l(20, TimeUnit.SECONDS);
        builder.j(true);
        // Swaps in a progress-reporting body, so progress fires while the body below is copied
        // into the file.
        builder.b(new u() {
            @Override
            public c0 intercept(u.a chain) throws IOException {
                a0 request = chain.request();
                c0 response = chain.c(request);
                c0.a builder1 = response.r();
                builder1.b(new ProgressResponseBody(response.a(), listener));
                return builder1.c();
            }
        });
        x okHttpClient = builder.c();
        final File file = new File(filePath);

        try {
            a0.a requestBuilder0 = new a0.a();
            a0 request0 = requestBuilder0
                    .i(fileUrl)
                    .b();
            call = okHttpClient.a(request0);
            // The call is returned at once; outcomes reach the listener only through this
            // callback.
            call.e(new f.f_2() {
                @Override
                public void onFailure(f.e_2 call, IOException e) {
                    // The parameter is declared IOException, so every failure here reaches the
                    // listener as code 102.
                    if (listener != null) {
                        if (e instanceof IOException) {
                            listener.onError(102, "当前没网络！");
                        } else {
                            listener.onError(103, e.getMessage());
                        }
                    }

                }

                @Override
                public void onResponse(f.e_2 call, c0 response) throws IOException {
                    // rsp makes onSuccess fire only after the whole body has been written and the
                    // sink closed.
                    boolean rsp = false;

                    try {
                        g.d_2 sink = l.a(l.d(file));
                        sink.v(response.a().source());
                        sink.close();
                        rsp = true;
                    } catch (Throwable e) {
                        if (listener != null) {
                            String error = e.toString();
                            // An error text containing "Socket closed" maps to 101; anything else
                            // maps to 103.
                            if (error.contains("Socket closed")) {
                                listener.onError(101, e.getMessage());
                            } else {
                                listener.onError(103, e.getMessage());
                            }
                        }
                    }

                    if (listener != null && rsp) {
                        listener.onSuccess(file);
                    }
                }
            });
            return call;
        } catch (Throwable e) {
            e.printStackTrace();
            if (listener != null) {
                if (e instanceof IOException) {
                    listener.onError(102, "当前没网络！");
                } else {
                    String error = e.toString();
                    if (error.contains("Socket closed")) {
                        listener.onError(101, e.getMessage());
                    } else {
                        listener.onError(103, e.getMessage());
                    }
                }
            }
            // Only this path schedules the target file for deletion when the VM exits.
            file.deleteOnExit();
            return null;
        }
    }

    /**
     * Error codes: 101 socket closed, 102 I/O failure, 103 anything else.
     */
    public interface DownloadListener2 {
        void onProgress(String progress, long totalRead, long contentLength);

        void onSuccess(File file);

        void onError(int errorCode, String message);
    }

}
