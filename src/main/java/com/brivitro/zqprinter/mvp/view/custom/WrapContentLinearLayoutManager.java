package com.brivitro.zqprinter.mvp.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the record lists, whose data is replaced while a layout may be
 * running (pull to refresh, paging): an inconsistent layout pass is dropped instead of crashing,
 * and the next pass lays the new data out.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.w("WrapContentLLM", "layout pass dropped: " + e.getMessage());
        }
    }
}
