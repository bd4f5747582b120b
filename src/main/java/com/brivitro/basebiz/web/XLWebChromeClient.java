/*
 * Chrome client that draws page-load progress as a bar whose width follows the percentage. It
 * supplies the launcher icon as the default video poster and asks the user before granting
 * geolocation. File chooser requests go to fileChooserListener when it is set, and otherwise fall
 * back to the superclass handling, so the page's callback is answered on both paths.
 */
package com.brivitro.basebiz.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brivitro.basebiz.R;

public class XLWebChromeClient extends WebChromeClient {

    View progressView;
    Context context;
    private FileChooserCallback fileChooserListener;

    /**
     * Receives both chooser forms: the Uri[] callback from onShowFileChooser and the single-Uri
     * callback from openFileChooser. Because the handlers report the request as taken, the
     * implementer is the one left to answer the given ValueCallback.
     */
    public interface FileChooserCallback {
        void onShowFileChooser2(ValueCallback<Uri[]> valueCallback);

        void onOpenFileChooser(ValueCallback<Uri> valueCallback);
    }

    public XLWebChromeClient(Context context) {
        this.context = context;
    }

    /**
     * The WebView argument is not stored; only the context and the progress view are kept.
     */
    public XLWebChromeClient(Context context, View progressView, WebView webView) {
        this.context = context;
        this.progressView = progressView;
    }

    /**
     * The accept-type string is dropped; the listener receives only the ValueCallback.
     */
    public void notifyFileChooser(ValueCallback<Uri> valueCallback, String str) {
        if (this.fileChooserListener != null) {
            this.fileChooserListener.onOpenFileChooser(valueCallback);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            return BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher);
        } catch (Exception e) {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String str, final GeolocationPermissionsCallback geolocationPermissionsCallback) {
        // With no Activity to host a dialog, or one that is already finishing, the origin is
        // refused at once and the choice is not remembered (third argument false).
        if (!(this.context instanceof Activity) || ((Activity) this.context).isFinishing()) {
            geolocationPermissionsCallback.invoke(str, false, false);
            return;
        }
        new AlertDialog.Builder(this.context)
                .setMessage(str + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second argument grants access, and the third (false) keeps the
                        // answer from being retained, so the same origin is asked again next time.
                        geolocationPermissionsCallback.invoke(str, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        geolocationPermissionsCallback.invoke(str, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog with back also counts as a refusal, so the callback is
                    // answered on every path out of the dialog.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        geolocationPermissionsCallback.invoke(str, false, false);
                    }
                })
                .show();
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (this.progressView != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is the screen width scaled by the progress percent and the height is 10
            // px; e.g. at 1080 px wide and i = 40 the bar is 1080 × 40 / 100 = 432 px.
            this.progressView.setLayoutParams(new RelativeLayout.LayoutParams((displayMetrics.widthPixels * i) / 100, 10));
            // After the bar is hidden at 100, nothing in this method makes it visible again; later
            // loads only change its width.
            if (i == 100) {
                this.progressView.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the engine the request is taken; false lets the engine apply its
        // default handling.
        if (this.fileChooserListener != null) {
            this.fileChooserListener.onShowFileChooser2(valueCallback);
            return true;
        }
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String str, String str2) {
        if (this.fileChooserListener == null) {
            // Nobody will answer the callback, so the default answers it with null.
            super.openFileChooser(valueCallback, str, str2);
            return;
        }
        notifyFileChooser(valueCallback, str);
    }
}
