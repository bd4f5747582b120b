// Stand-in for the cloud-print SDK's result callback (yunprint.sdk): told once per print job.
package yunprint.sdk.core.print.callback;

public interface PrintResultCallback {
    void onResult(boolean success, Object message, int index);
}
