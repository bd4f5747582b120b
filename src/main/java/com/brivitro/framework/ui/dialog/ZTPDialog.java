/*
 * Dialog fragment whose look and behavior all come from a DialogController; each overridden getter
 * simply asks the controller. Builder gathers title, text, buttons, flags and an optional custom
 * view into a DialogController.Builder. show() copies these into a new dialog's controller and
 * shows the fragment. Once the view exists, the controller fills it, and the bind listener, if one
 * is set, then receives the view and the layout id.
 */
package com.brivitro.framework.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The framework's dialog: a title, a text and up to two buttons in the standard layout, or a
 * view of the caller's own. Built and shown through Builder; a button click runs its listener and
 * then closes the dialog.
 */
public class ZTPDialog extends BaseDialogFragment2 implements BaseDialog {

    /**
     * Created along with the fragment so that Builder.show can fill it before the fragment is
     * shown; every setting lives here rather than in the fragment.
     */
    private final DialogController controller = new DialogController(this);
    private BaseDialog.OnViewBindListener viewBindListener;

    @Override
    public int getLayoutId() {
        return controller.getLayoutId();
    }

    @Override
    public View getCustomView() {
        return controller.getContentView();
    }

    @Override
    public boolean isCancelable() {
        return controller.isCancelable();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return controller.isCanceledOnTouchOutside();
    }

    @Override
    protected float getDimAmount() {
        return controller.getDimAmount();
    }

    @Override
    protected int getWidthValue() {
        return controller.getWidth();
    }

    @Override
    protected int getHeightValue() {
        return controller.getHeight();
    }

    @Override
    protected int getAnimStyle() {
        return controller.getAnimStyle();
    }

    @Override
    protected int getGravity() {
        return controller.getGravity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller fills the created view before the listener runs, so the listener sees the
        // filled views and can still change them.
        controller.showWithView(view);
        if (viewBindListener != null) {
            // The layout id is passed along so that one listener can tell different layouts apart.
            viewBindListener.onBind(this, view, controller.getLayoutId());
        }
    }

    public static class Builder {

        private final DialogController.Builder params = new DialogController.Builder();
        private BaseDialog.OnViewBindListener viewBindListener;

        /**
         * Takes the Activity's platform FragmentManager, not the support one; show() later
         * displays the dialog through it.
         */
        public Builder(Activity activity) {
            params.context = activity;
            params.fragmentManager = activity.getFragmentManager();
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setContent(String content) {
            params.content = content;
            return this;
        }

        public Builder setConfirmButton(String text, BaseDialog.OnButtonClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setCancelButton(String text, BaseDialog.OnButtonClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Shows this view instead of the standard title/text/buttons layout.
         */
        public Builder setContentView(View view) {
            params.contentView = view;
            return this;
        }

        public Builder setOnViewBindListener(BaseDialog.OnViewBindListener listener) {
            // Kept on the Builder rather than in params, and handed to the dialog directly in
            // show().
            this.viewBindListener = listener;
            return this;
        }

        public ZTPDialog show() {
            // A custom view or a positive layout id takes precedence; only when neither is set
            // does the standard ztp_dialog layout apply.
            if (params.contentView == null && params.layoutId <= 0) {
                params.layoutId = R.layout.ztp_dialog;
            }
            ZTPDialog dialog = new ZTPDialog();
            // Params must be in the controller before show(), because onViewCreated and the
            // getters read them from there.
            params.apply(dialog.controller);
            dialog.viewBindListener = viewBindListener;
            // The tag includes the instance's identity hash, so dialogs shown at the same time
            // usually get different tags.
            dialog.show(params.fragmentManager, "ZTPDialog:" + System.identityHashCode(dialog));
            return dialog;
        }
    }
}
