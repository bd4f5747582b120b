/*
 * Gives each page fragment a link back to its host activity: on attach the host is cast to
 * OnItemRemovedListener, and subclasses call it with their own index once their entry is done.
 */
package com.brivitro.zqprinter.mvp.view.autonym;

import android.app.Activity;

import com.brivitro.base.BaseFragment;

public abstract class BaseRealNameFragment extends BaseFragment {

    protected OnItemRemovedListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 确认宿主Activity是否实现了回调接口
        try {
            // A host that lacks the interface makes attaching fail with ClassCastException.
            listener = (OnItemRemovedListener) activity;
        } catch (ClassCastException e) {
            // 如果没有实现的话,就抛出这个异常
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(int postion);
    }
}
