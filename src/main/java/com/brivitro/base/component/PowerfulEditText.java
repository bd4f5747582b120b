/*
 * Adds one tappable icon at the end of an edit text and keeps that icon in step with the field.
 * init picks the clear mode or the password-toggle mode from the input type. Each text change,
 * focus change and setFuncType call redraws the icon through updateFuncIcon. onTouchEvent turns an
 * ACTION_UP over the icon into clearing the text or flipping the password transformation, and
 * passwordVisible is shared by that toggle and the icon choice.
 */
package com.brivitro.base.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with one function icon at its end: a clear button (shown while focused and not empty)
 * or, for password input, a show/hide password toggle. setFuncType(-1) removes the icon, as for a
 * field that is shown but not edited.
 */
public class PowerfulEditText extends AppCompatEditText {

    /**
     * The modes stored in funcType. setFuncType takes any int, and a value other than 0 or 1
     * behaves like -1: no icon is drawn and taps go straight to super.
     */
    private static final int FUNC_NONE = -1;
    private static final int FUNC_CLEAR = 0;
    private static final int FUNC_WATCH_PASSWORD = 1;

    private int funcType;
    private boolean passwordVisible;

    public PowerfulEditText(Context context) {
        super(context);
        init();
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        // The number-password variation shares its bits with a text variation, so it only counts
        // when the class is number; text and web passwords are read from the variation alone.
        boolean password = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        && (getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        funcType = password ? FUNC_WATCH_PASSWORD : FUNC_CLEAR;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFuncIcon();
            }
        });
        updateFuncIcon();
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
        updateFuncIcon();
    }

    private void updateFuncIcon() {
        int iconRes = 0;
        // The clear icon needs an enabled, focused, non-empty field. The password icon shows in
        // any state: the open eye while the password is visible, the lock while it is hidden.
        if (funcType == FUNC_CLEAR && isEnabled() && hasFocus() && length() > 0) {
            iconRes = android.R.drawable.ic_menu_close_clear_cancel;
        } else if (funcType == FUNC_WATCH_PASSWORD) {
            iconRes = passwordVisible ? android.R.drawable.ic_menu_view : android.R.drawable.ic_secure;
        }
        Drawable icon = iconRes == 0 ? null : getContext().getDrawable(iconRes);
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot (index 2) is replaced, so start, top and bottom drawables set
        // elsewhere stay.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateFuncIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        // The hit test runs from the right edge. With width 600, right padding 20 and a 48-wide
        // icon, an ACTION_UP at x ≥ 532 counts; other taps and other actions go to super.
        if (icon != null && funcType != FUNC_NONE && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            if (funcType == FUNC_CLEAR) {
                // Clearing triggers afterTextChanged, which hides the icon because the length is
                // now 0.
                setText("");
            } else if (funcType == FUNC_WATCH_PASSWORD) {
                passwordVisible = !passwordVisible;
                setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor after the last character once the text is shown or masked again.
                setSelection(length());
                updateFuncIcon();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
