// Stand-in for com.jaydenxiao:guider HighLightGuideView (not served): a one-shot overlay that dims the screen, lights up a view and shows a guide image.
package com.jaydenxiao.guider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on an activity, given the views to light up with their guide images, and shown over the
 * window's content. A tap anywhere removes it and calls the dismiss listener.
 */
public class HighLightGuideView extends View {

    /** Light the target with a rectangle. */
    public static final int VIEWSTYLE_RECT = 0;
    /** Light the target with a circle. */
    public static final int VIEWSTYLE_CIRCLE = 1;
    /** Light the target with an oval. */
    public static final int VIEWSTYLE_OVAL = 2;

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final List<View> targets = new ArrayList<>();
    private final List<Integer> images = new ArrayList<>();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int highLightStyle = VIEWSTYLE_RECT;
    private OnDismissListener onDismissListener;

    private HighLightGuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        maskPaint.setColor(0xCC000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
    }

    public static HighLightGuideView builder(Context context) {
        return new HighLightGuideView((Activity) context);
    }

    public HighLightGuideView addHighLightGuidView(View target, int guideImageRes) {
        targets.add(target);
        images.add(guideImageRes);
        return this;
    }

    public HighLightGuideView setHighLightStyle(int style) {
        this.highLightStyle = style;
        return this;
    }

    public HighLightGuideView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        int[] self = new int[2];
        getLocationInWindow(self);
        for (int i = 0; i < targets.size(); i++) {
            View target = targets.get(i);
            int[] loc = new int[2];
            target.getLocationInWindow(loc);
            RectF rect = new RectF(loc[0] - self[0], loc[1] - self[1],
                    loc[0] - self[0] + target.getWidth(), loc[1] - self[1] + target.getHeight());
            if (highLightStyle == VIEWSTYLE_CIRCLE) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
            } else if (highLightStyle == VIEWSTYLE_OVAL) {
                canvas.drawOval(rect, clearPaint);
            } else {
                canvas.drawRect(rect, clearPaint);
            }
            Drawable guide = getContext().getDrawable(images.get(i));
            if (guide != null) {
                int w = guide.getIntrinsicWidth() > 0 ? guide.getIntrinsicWidth() : getWidth() / 2;
                int h = guide.getIntrinsicHeight() > 0 ? guide.getIntrinsicHeight() : getHeight() / 6;
                int left = (int) Math.max(0, Math.min(rect.left, getWidth() - w));
                guide.setBounds(left, (int) rect.bottom, left + w, (int) rect.bottom + h);
                guide.draw(canvas);
            }
        }
    }
}
