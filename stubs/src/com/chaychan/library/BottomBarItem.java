// Stand-in for com.chaychan.library BottomBarItem (not served): one tab of BottomBarLayout,
// a label whose selected state follows the current page.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class BottomBarItem extends AppCompatTextView {

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
