/*
 * Declares the contract for a scanner overlay view: it reports a framing rectangle and its own
 * width and height, and accepts laser, mask, border and sizing settings, with invalidateViewFinder
 * to request a redraw after they change.
 */
package com.brivitro.scannerprint.barcodescanner;

import android.graphics.Rect;

public interface ViewFinder {
    Rect getFramingRect();

    int getWidth();

    int getHeight();

    void setLaserEnabled(boolean isLaserEnabled);

    void setLaserColor(int laserColor);

    void setMaskColor(int maskColor);

    void setBorderColor(int borderColor);

    void setBorderStrokeWidth(int borderStrokeWidth);

    void setBorderLineLength(int borderLineLength);

    void setBorderCornerRounded(boolean isBorderCornerRounded);

    void setBorderAlpha(float borderAlpha);

    void setBorderCornerRadius(int borderCornerRadius);

    void setSquareViewFinder(boolean isSquareViewFinder);

    void setViewFinderHightOffset(int viewFinderHightOffset);

    void invalidateViewFinder();
}
