/*
 * Downloads one URL to a local file asynchronously and reports progress, success or an error code
 * through DownloadListener2. Each download builds its own OkHttp client. Its network interceptor
 * wraps the body in ProgressResponseBody, so writing the body to disk is what drives onProgress.
 * The single shared instance keeps only the most recent call, which cancel aborts. Callbacks
 * arrive on OkHttp's background threads, not the caller's.
 */
package com.brivitro.framework.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class FileDownloader {
    private static FileDownloader instance = new FileDownloader();

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return instance;
    }

    /**
     * Overwritten by each download, so cancel reaches only the latest one.
     */
    private Call call;

    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public Call download(String fileUrl, String filePath, DownloadListener2 listener) {
        //监听下载进度
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Response.Builder builder1 = response.newBuilder();
                builder1.body(new ProgressResponseBody(response.body(), listener));
                return builder1.build();
            }
        });
        OkHttpClient okHttpClient = builder.build();
        final File file = new File(filePath);

        try {
            Request.Builder requestBuilder0 = new Request.Builder();
            Request request0 = requestBuilder0
                    .url(fileUrl)
                    .build();
            // Stored before enqueue so that cancel can abort the request as soon as it exists.
            call = okHttpClient.newCall(request0);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures before any response are reported as code 102, for example no
                    // connection, a timeout, or a cancel before the headers arrive.
                    if (listener != null) {
                        if (e instanceof IOException) {
                            listener.onError(102, "当前没网络！");
                        } else {
                            listener.onError(103, e.getMessage());
                        }
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Set only once the whole body is on disk, so onSuccess is never paired with
                    // an onError for the same download.
                    boolean rsp = false;

                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx status is thrown into the catch below and reaches the
                            // listener as 103 with text such as HTTP 404.
                            throw new IOException("HTTP " + response.code());
                        }
                        // Creates or truncates the target file; a missing parent directory throws
                        // here and is reported as 103.
                        BufferedSink sink = Okio.buffer(Okio.sink(file));
                        try {
                            // Reading through ProgressResponseBody's source is what produces the
                            // onProgress calls.
                            sink.writeAll(response.body().source());
                        } finally {
                            sink.close();
                        }
                        rsp = true;
                    } catch (Throwable e) {
                        if (listener != null) {
                            String error = e.toString();
                            // Errors whose text contains Socket closed get 101; every other one
                            // gets 103.
                            if (error.contains("Socket closed")) {
                                listener.onError(101, e.getMessage());
                            } else {
                                listener.onError(103, e.getMessage());
                            }
                        }
                    } finally {
                        response.close();
                    }

                    // Called after the response is closed and outside the catch, so an exception
                    // thrown by onSuccess is not turned into an onError.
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
            file.deleteOnExit();
            return null;
        }
    }

    public interface DownloadListener2 {
        void onProgress(String progress, long totalRead, long contentLength);

        void onSuccess(File file);

        void onError(int errorCode, String message);
    }

}
