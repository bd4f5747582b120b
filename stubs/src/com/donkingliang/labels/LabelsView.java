// Stand-in for com.donkingliang:LabelsView (not served): a wrapping row of text labels with single selection.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels are laid out left to right and wrap onto new lines. A click selects the clicked label
 * (single choice); in SINGLE mode a second click on the selected label clears it, in
 * SINGLE_IRREVOCABLY mode (the default here, as the app's lists use it) it stays selected.
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {
        SINGLE, SINGLE_IRREVOCABLY
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> datas = new ArrayList<>();
    private final List<Integer> selects = new ArrayList<>();
    private SelectType selectType = SelectType.SINGLE_IRREVOCABLY;
    private OnLabelClickListener onLabelClickListener;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs are passed to the superclass but never read. The library takes label text
        // size, text colour, background, margins and select type from XML attributes. Here the
        // spacing is a fixed 8 dp and the colours are fixed in refreshStates.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public <T> void setLabels(List<T> labels) {
        removeAllViews();
        datas.clear();
        selects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            datas.add(data);
            final TextView label = new TextView(getContext());
            label.setText(String.valueOf(data));
            label.setGravity(Gravity.CENTER);
            label.setPadding(gap * 2, gap, gap * 2, gap);
            label.setOnClickListener(v -> {
                if (selects.contains(position)) {
                    if (selectType == SelectType.SINGLE) {
                        selects.clear();
                    }
                } else {
                    selects.clear();
                    selects.add(position);
                }
                refreshStates();
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label);
        }
        refreshStates();
    }

    public void setSelects(int... positions) {
        selects.clear();
        if (positions != null && positions.length > 0) {
            int position = positions[positions.length - 1];
            if (position >= 0 && position < datas.size()) {
                selects.add(position);
            }
        }
        refreshStates();
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    /** Positions of the selected labels. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selects);
    }

    /** Data of the selected labels. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int position : selects) {
            list.add((T) datas.get(position));
        }
        return list;
    }

    public void clearAllSelect() {
        selects.clear();
        refreshStates();
    }

    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean selected = selects.contains(i);
            label.setSelected(selected);
            label.setBackgroundColor(selected ? 0xFF489DFF : 0xFFEEEEEE);
            label.setTextColor(selected ? Color.WHITE : 0xFF333333);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x + child.getMeasuredWidth() + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            usedWidth = Math.max(usedWidth, x - gap + getPaddingRight());
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
