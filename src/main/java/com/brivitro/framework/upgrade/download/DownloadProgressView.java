/*
 * Dialog content that shows APK download progress and lets the user cancel. The downloader
 * registers it as a DownloadCallback, and the owning dialog is handed in later through setDialog;
 * until then, progress updates are dropped. Progress and failure events are posted to a
 * main-looper Handler before they touch views. The title and cancel-button visibility are stored
 * by their setters and applied in dispatchDraw. Completion, failure or cancel each dismiss the
 * dialog.
 */
package com.brivitro.framework.upgrade.download;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitro.framework.tools.DensityUtils;
import com.brivitro.framework.ui.dialog.BaseDialog;
import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.UpgradeManager;
import com.brivitro.framework.upgrade.callback.DownloadCallback;
import com.brivitro.framework.upgrade.callback.ErrorCallback;
import com.brivitro.framework.upgrade.util.UpgradeHelper;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadProgressView  extends LinearLayout implements DownloadCallback {
    private String title;
    private TextView progressText;
    private TextView titleView;
    private ProgressBar progressBar;
    /**
     * Set through setDialog and cleared by the cancel button; while it is null, progress updates
     * are ignored and failures report nothing.
     */
    private BaseDialog dialog;// 所属于的dialog
    private TextView cancelButton;
    private Context context;
    /**
     * Read in dispatchDraw to show or hide the cancel button; false by default, so the button
     * starts hidden.
     */
    private boolean showCancel;

    /**
     * Bound to the main looper so posted progress and failure handling runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadProgressView(Context context) {
        super(context);
        init(context);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout params below supply the fixed 280dp width and
        // the centering inside this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.download_progress, null);
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dpToPx(280f), LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
        this.addView(view);
        bindViews(view);
    }
    private void bindViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel_download);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        // Uses the cancel view found above, so it must run after the lookups.
        bindCancelListener();
    }

    /**
     * Shared by all instances; formats megabyte values with two decimals.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Converts bytes to megabytes for the label: download 5242880 and total 10485760 give
     * "5.00M/10.00M". The dialog is dismissed once progress reaches 100.
     */
    private void updateProgress(int progress, long download, long total) {
        if (dialog == null) {
            return;
        }
        progressBar.setProgress(progress);
        String nowString = decimalFormat.format(download / 1024f / 1024f);
        String allString = decimalFormat.format(total / 1024f / 1024f);
        String curProgressString = nowString + "M";
        String allProgressString = allString + "M";
        String progressText = curProgressString + "/" + allProgressString;
        this.progressText.setText(progressText);
        progressBar.setProgress(progress);
        if (progress == 100) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDownloaded(File file) {
        // Completion only closes the dialog; FileDownloadCallback starts installation after
        // notifying this view.
        dismissDialog(file);
    }

    @Override
    public void onFailed(final ErrorCallback errorCallback,final String message) {
        Log.d(DownloadProgressView.class.getSimpleName(), message);
        handler.post(new Runnable() {
            public void run() {
                // After a cancel there is no dialog, so a late failure is ignored.
                if (dialog != null) {
                    if (errorCallback != null) {
                        // Type 4 is the APK download error type. The received message is only
                        // logged; the caller gets a fixed retry message.
                        errorCallback.onError(4, "网络连接异常,请重试");
                    } else {
                        UpgradeHelper.showToast(context, context.getString(R.string.try_again));
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onProgress(final int progress, final long download, final long total) {
        // Events without a known size, without any bytes yet, or with a negative percentage are
        // ignored. 100 is skipped because onDownloaded closes the dialog.
        if (total > 0 && download > 0 && progress >= 0) {
            if (progress == 100) {
                return;
            }
            handler.post(new Runnable() {
                public void run() {
                    reportProgress(progress, download, total);
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // setTitle and setShowCancel only store values and invalidate; the values take effect here
        // on the next draw.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (showCancel) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void bindCancelListener() {
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the upgrade through the UpgradeManager instance before closing the dialog.
                // Clearing the field turns later progress and failure events into no-ops.
                UpgradeManager.getInstance().release();
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        });
    }

    /**
     * Closes the dialog if one is bound; it is protected so a subclass can react to the finished
     * file.
     */
    protected void dismissDialog(File file) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the flag and invalidates so that dispatchDraw shows or hides the cancel button.
     */
    public void setShowCancel(boolean show) {
        this.showCancel = show;
        invalidate();
    }

    /**
     * Reached on the UI thread through the handler post in onProgress.
     */
    protected void reportProgress(int progress, long download, long total) {
        Log.d("progressbra--", this.toString() + "<>" + progress);
        updateProgress(progress, download, total);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called from the dialog's bind callback; from then on, progress is displayed and the dialog
     * can be dismissed.
     */
    public void setDialog(BaseDialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }
}
