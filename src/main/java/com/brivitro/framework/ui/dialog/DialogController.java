/*
 * Holds a dialog's display settings and its title, content and button texts, and binds them onto a
 * content view. Builder collects the values and apply copies them into the controller.
 * showWithView then stores the view and runs bindViews. bindViews hides any title, content or
 * button whose text is empty. It left-aligns content that wraps to three or more lines. Each
 * button click runs its listener and then dismisses the dialog. The dialog is kept only through a
 * weak reference, so the controller never keeps it alive.
 */
package com.brivitro.framework.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class DialogController {

    private View contentView;
    private int width;
    private int height;
    /**
     * These defaults last only until Builder.apply runs, which always overwrites dimAmount,
     * gravity, cancelable, canceledOnTouchOutside and animStyle, so Builder's 0.4 dim wins.
     */
    private float dimAmount = 0.2f;
    private int gravity = Gravity.CENTER;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private int animStyle;
    private int layoutId;
    /**
     * Despite the name this references the dialog itself, which supplies both the Context for dp
     * conversion and the object passed to button listeners.
     */
    private WeakReference<BaseDialog> contextRef;

    private BaseDialog.OnButtonClickListener positiveListener;
    private BaseDialog.OnButtonClickListener negativeListener;
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;

    DialogController(BaseDialog dialog) {
        contextRef = new WeakReference<>(dialog);
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getAnimStyle() {
        return animStyle;
    }

    /**
     * Every view is looked up by id and treated as optional, so a layout that lacks an id simply
     * skips that part. An empty or null string hides the matching view.
     */
    private void bindViews(final BaseDialog.OnButtonClickListener positiveListener, final BaseDialog.OnButtonClickListener negativeListener,
                           final String title, final String content, String negativeText, final String positiveText) {
        if (contentView == null)
            return;

        final boolean isTitle = !TextUtils.isEmpty(title);
        TextView textView01 = contentView.findViewById(R.id.dialog_title);
        //有标题就显示标题，不然不显示
        if (textView01 != null) {
            textView01.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        }
        if (isTitle && textView01 != null) {
            textView01.setText(title);
        }

        final boolean isContent = !TextUtils.isEmpty(content);
        final TextView contentTextView = contentView.findViewById(R.id.dialog_content);

        if (contentTextView != null) {
            contentTextView.setVisibility(isContent ? View.VISIBLE : View.GONE);
        }
        if (isContent && contentTextView != null) {
            contentTextView.setText(content);
            //内容行数多时左对齐，否则居中
            contentTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // For example, three lines of text get START. Two lines get CENTER_HORIZONTAL,
                    // and when there is also no title they get 16dp top and 14dp bottom padding.
                    if (contentTextView.getLineCount() >= 3) {
                        contentTextView.setGravity(Gravity.START);
                    } else {
                        contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                        if (TextUtils.isEmpty(title)) {
                            contentTextView.setPadding(0, DisplayUtils.dp2px(contextRef.get().getContext(), 16f),
                                    0, DisplayUtils.dp2px(contextRef.get().getContext(), 14f));
                        }
                    }
                    return true;
                }
            });
        }

        // The dialog is captured once here for the null checks and dismiss calls, while listeners
        // receive whatever contextRef holds at click time.
        final BaseDialog dialog = contextRef.get();
        final boolean isPositiveText = !TextUtils.isEmpty(positiveText);
        final boolean isNegativeText = !TextUtils.isEmpty(negativeText);

        Button btnPositive = contentView.findViewById(R.id.dialog_positive);
        //如果按钮没有文字就隐藏按钮
        if (btnPositive != null) {
            btnPositive.setVisibility(isPositiveText ? View.VISIBLE : View.GONE);
        }
        if (isPositiveText && btnPositive != null) {
            btnPositive.setText(positiveText);
            // With a single visible button, it gets the single-button background instead of its
            // paired one.
            if (!isNegativeText) {//如果是只有一个按钮，背景要设置成一个背景
                btnPositive.setBackgroundResource(R.drawable.bg_dialog_botton_selector_only);
            }
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog == null)
                        return;
                    // The listener runs before dismiss, so it sees the dialog still showing.
                    if (positiveListener != null)
                        positiveListener.onClick(contextRef.get());
                    dialog.dismiss();
                }
            });
        }

        Button btnNegative = contentView.findViewById(R.id.dialog_negative);

        if (btnNegative != null) {
            btnNegative.setVisibility(isNegativeText ? View.VISIBLE : View.GONE);
        }
        if (isNegativeText && btnNegative != null) {
            btnNegative.setText(negativeText);
            if (!isPositiveText) {//如果是只有一个按钮，背景要设置成一个背景
                btnNegative.setBackgroundResource(R.drawable.bg_dialog_botton_selector_only);
            }
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog == null)
                        return;
                    if (negativeListener != null)
                        negativeListener.onClick(contextRef.get());
                    dialog.dismiss();

                }
            });
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public View getContentView() {
        return contentView;
    }

    public int getGravity() {
        return gravity;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    //点击外面部分是否允许关闭dialog
    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * The content view must be set before binding, because bindViews returns immediately when
     * contentView is null. Builder.apply must already have run, or every text is null and every
     * view is hidden.
     */
    public void showWithView(View contentView) {
        setContentView(contentView);
        bindViews(positiveListener, negativeListener, title, content, negativeText, positiveText);
    }


    /**
     * Build的链式调用参数
     */
    static class Builder {

        FragmentManager fragmentManager;
        View contentView;
        int width;
        int height;
        float dimAmount = 0.4f;
        int gravity = Gravity.CENTER;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        int animStyle;
        Context context;
        int layoutId;

        String title;
        String content;
        String positiveText;
        String negativeText;

        BaseDialog.OnButtonClickListener positiveListener;
        BaseDialog.OnButtonClickListener negativeListener;

        /**
         * Copies the builder's values into the controller. This is the only place title, content,
         * button texts and listeners get set.
         */
        void apply(DialogController params) {
            params.dimAmount = this.dimAmount;
            params.gravity = this.gravity;
            params.cancelable = this.cancelable;
            params.canceledOnTouchOutside = this.canceledOnTouchOutside;
            params.animStyle = animStyle;

            // A positive layoutId takes precedence over contentView. With layoutId 0 and no
            // contentView, an IllegalArgumentException is thrown before any text or listener is
            // copied.
            if (layoutId > 0)
                params.setLayoutId(layoutId);
            else if (this.contentView != null)
                params.contentView = contentView;
            else
                throw new IllegalArgumentException("Dialog View can't be null");

            // A non-positive width or height is not copied, so the controller keeps its own value,
            // which starts at 0.
            if (this.width > 0)
                params.width = width;
            if (this.height > 0)
                params.height = height;

            params.title = title;
            params.content = content;
            params.positiveText = positiveText;
            params.negativeText = negativeText;
            params.positiveListener = positiveListener;
            params.negativeListener = negativeListener;
        }

    }
}
