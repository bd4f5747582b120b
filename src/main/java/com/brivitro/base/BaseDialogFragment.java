/*
 * Base dialog fragment that inflates getLayoutId, binds ButterKnife in onViewCreated and unbinds
 * in onDestroyView, then calls initData, initView, dataBindView and setListener in that order. On
 * each start it blocks outside-touch cancel and gives the window a transparent background,
 * centered and sized by getWidth and getHeight. The default key listener swallows the back key.
 * Cancel and submit listeners are only stored and returned for subclasses, with setters that
 * return this for chaining.
 */
package com.brivitro.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public abstract class BaseDialogFragment extends RxDialogFragment {

    protected Activity mActivity;
    private OnCancelListener mOnCancelListener;
    private OnSubmitListener mOnSubmitListener;
    private Unbinder unbinder;

    public OnCancelListener getOnCancelListener() {
        return mOnCancelListener;
    }

    public OnSubmitListener getOnSubmitListener() {
        return mOnSubmitListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so no views or bindings exist yet.
        initDataBeforeView();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog, not the container, receives the view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the window settings below apply to
        // the shown window.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            setWindowAttributes(dialog.getWindow());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so onDestroyView can release the bindings; the null check there covers a view that
        // was never created.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        dataBindView();
        setListener();
    }

    protected void setListener() {
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Logs every key event, both down and up.
                    Log.d("BaseDialogFragment", String.valueOf(keyCode));
                    // swallow the back key so the dialog cannot be dismissed with it
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        return true;
                    else
                        return false;
                }
            });
    }

    public BaseDialogFragment setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public BaseDialogFragment setOnSubmitListener(OnSubmitListener onSubmitListener) {
        mOnSubmitListener = onSubmitListener;
        return this;
    }

    protected void setWindowAttributes(Window window) {
        // Color 0 is fully transparent, so only the layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.CENTER);
        window.setLayout(getWidth(), getHeight());
    }

    public void show(FragmentActivity fragmentActivity) {
        show(fragmentActivity.getSupportFragmentManager());
    }

    public void show(FragmentManager fragmentManager) {
        // The tag includes the identity hash, e.g. "Dialog:12345", so separate instances get
        // separate tags and can be told apart in the manager.
        show(fragmentManager, "Dialog:" + System.identityHashCode(this));
    }

    protected void dataBindView() {
    }

    /**
     * WRAP_CONTENT (-2) by default; override with pixels or MATCH_PARENT to size the window, and
     * getWidth works the same way.
     */
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected abstract int getLayoutId();

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void initData() {
    }

    protected void initDataBeforeView() {
    }

    protected void initView() {
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
