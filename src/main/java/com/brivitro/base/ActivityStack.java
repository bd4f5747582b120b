/*
 * Tracks live activities in one static stack behind a lazily created singleton and finishes them
 * on request. Callers push each activity themselves; finishing one removes it, calls finish, and
 * fires the listener once the stack has emptied.
 */
package com.brivitro.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;
    private OnStackEmptyListener finishListener;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activityStack == null) activityStack = new Stack<>();
        activityStack.add(activity);
    }

    /**
     * Needs at least one earlier push: before that the stack is null, and once it has emptied,
     * lastElement throws.
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }

    public void finishCurrent() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
            // The check comes after the removal, so finishing the last tracked activity fires
            // onStackEmpty.
            if (activityStack.empty() && finishListener != null) {
                finishListener.onStackEmpty();
            }
        }
    }

    public void setFinishListener(OnStackEmptyListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnStackEmptyListener {
        void onStackEmpty();
    }
}
