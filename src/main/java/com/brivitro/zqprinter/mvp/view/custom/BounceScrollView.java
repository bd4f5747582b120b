/*
 * Lets the first child of a ScrollView be dragged past the top or bottom edge and springs it back
 * on release. onFinishInflate captures the child, and from then on onTouchEvent passes each event
 * to handleTouch before normal scrolling. A move at an edge shifts the child by half the finger
 * travel, and the first shift saves its bounds in originalRect. On up or cancel, a non-empty
 * originalRect means the child was pulled, so bounceBack animates it home, restores its layout and
 * clears the rect.
 */
package com.brivitro.zqprinter.mvp.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 用于处理空间的拉伸弹回的scrollview
 */

public class BounceScrollView extends ScrollView {
    /**
     * An empty rect means the child is not displaced; isPulled reads the same rect as its pulled
     * flag.
     */
    private Rect originalRect = new Rect();
    private View contentView;
    private float lastTouchY;
    private boolean pulling = false;


    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bounceBack() {
        // The layout call restores the saved bounds at once. The 200 ms vertical animation, built
        // from the current top and the saved top, smooths that jump.
        TranslateAnimation va = new TranslateAnimation(0,0,contentView.getTop(), originalRect.top);
        va.setDuration(200);
        contentView.startAnimation(va);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right
                , originalRect.bottom);

        // Clearing the rect lets the next drag save fresh bounds and makes isPulled false.
        originalRect.setEmpty();

    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaY = 0;

                float currY  = ev.getY();
                // Moving the finger down 40 px gives deltaY -40, so the child moves down 20 px
                // because of the halving below.
                deltaY = (int)(lastTouchY - currY);
                if (!pulling) {
                    // On the first move of a gesture, lastTouchY still holds the previous
                    // gesture's position, so the step is zeroed to avoid a jump.
                    deltaY = 0; //处理第一个move事件的差值为0
                }
                lastTouchY = currY;

                if (isAtEdge()) {
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop()
                                , contentView.getRight(), contentView.getBottom());
                    }
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY/2
                            , contentView.getRight(), contentView.getBottom() - deltaY/2);
                }
                pulling = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPulled()) {

                    bounceBack();
                }
                pulling = false;
                break;
        }
    }

    public boolean isPulled() {
        return !originalRect.isEmpty();
    }


    public boolean isAtEdge() {

        int scrollviewHeight = getHeight();
        int contentHeight = contentView.getMeasuredHeight();

        // This is the largest scroll offset. For example, content 1500 px high in a 1000 px view
        // reaches its edges at scrollY 0 and 500.
        int deltaY = contentHeight - scrollviewHeight;

        int currentScollToPixel = getScrollY();

        // When the content is shorter than the view, deltaY is negative, so only scrollY 0 counts
        // as an edge.
        return currentScollToPixel == 0 || currentScollToPixel == deltaY;
    }


    @Override
    protected void onFinishInflate() {


        if(getChildCount() >0){
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }
        // The superclass still receives every event, so ordinary scrolling keeps working alongside
        // the stretch.
        return super.onTouchEvent(ev);
    }

}
