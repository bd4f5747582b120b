/*
 * Draws one grey dashed line, 1 dp thick, along the top edge when the view is wider than tall and
 * along the left edge otherwise. The size is cached in onSizeChanged and the path is rebuilt on
 * every draw.
 */
package com.brivitro.base.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ImaginaryLineView extends View {
    private Context context;
    private Paint paint;
    private Path path;
    private PathEffect dashEffect;
    private int viewWidth;
    private int viewHeight;

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private static int dpToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel: at density 1.5, 1 dp gives 2.0
        // and so 2 px; at 2.75 it gives 3.25, so 3 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStrokeWidth(dpToPx(context, 1));
        path = new Path();
        // Dashes of 40 px drawn and 10 px gap, starting at phase 0; these are raw pixels, not
        // scaled by density.
        dashEffect = new DashPathEffect(new float[]{40, 10}, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        // A square view takes the vertical branch.
        if (viewWidth > viewHeight) {
            path.lineTo(viewWidth, 0);
        } else {
            path.lineTo(0, viewHeight);
        }
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }
}
