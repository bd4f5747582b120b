// Stand-in for com.chaychan.library BottomBarLayout (not served): a row of BottomBarItem children
// that selects ViewPager pages, follows page changes and reports each selection.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean smoothScroll;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int position = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(v -> setCurrentItem(position));
            }
        }
        viewPager.addOnPageChangeListener(this);
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setCurrentItem(int currentItem) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentItem, smoothScroll);
        }
        select(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void select(int position) {
        int previous = currentItem;
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        if (previous != position && onItemSelectedListener != null && position < items.size()) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
