/*
 * Creates CommonPopupWindows and keeps them in a static list used as a stack, newest last. The
 * show variants differ only in width and placement (centred, bottom, or dropped under the anchor),
 * and several entry points are aliases of these. dismiss and setOnDismissListener act on the last
 * popup still showing, after dropClosed trims entries whose window is gone. Each popup's own
 * dismiss callback removes it through onDismissed. The list is used without locking, in line with
 * PopupWindow being a UI-thread object.
 */
package com.brivitro.utils.popuwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows popups over the screen. A popup opened while another is showing stacks on top of it;
 * every dismiss closes the topmost one, and setOnDismissListener applies to the topmost one.
 */
public class PopupHelper {

    /**
     * Shared by every activity, and the last entry is the topmost popup.
     */
    private static final List<CommonPopupWindow> popups = new ArrayList<>();

    /** In the middle of the anchor's window. */
    public static void show(Activity activity, int layoutResId, int animationStyle, View anchor,
                            CommonPopupWindow.OnPopupViewListener listener) {
        // Width and height both wrap content. Gravity.CENTER with zero offsets centres the popup
        // in the anchor's window.
        CommonPopupWindow popup = create(activity, layoutResId, animationStyle, ViewGroup.LayoutParams.WRAP_CONTENT, listener);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The popup is stacked only after showAtLocation returns, so a popup whose show throws is
        // never added.
        popups.add(popup);
    }

    public static void showPopup(Activity activity, int layoutResId, int animationStyle, View anchor,
                                 CommonPopupWindow.OnPopupViewListener listener) {
        // Alias of show.
        show(activity, layoutResId, animationStyle, anchor, listener);
    }

    public static void showWindowPopup(Activity activity, int layoutResId, int animationStyle, View anchor,
                                       CommonPopupWindow.OnPopupViewListener listener) {
        // Alias of show.
        show(activity, layoutResId, animationStyle, anchor, listener);
    }

    /** Full width at the bottom of the anchor's window. */
    public static void showBottomPopup(Activity activity, int layoutResId, int animationStyle, View anchor,
                                       CommonPopupWindow.OnPopupViewListener listener) {
        // MATCH_PARENT width makes the popup span the window, while its height still wraps its
        // content.
        CommonPopupWindow popup = create(activity, layoutResId, animationStyle, ViewGroup.LayoutParams.MATCH_PARENT, listener);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        popups.add(popup);
    }

    public static void showBottomPopupAt(Activity activity, int layoutResId, int animationStyle, View anchor,
                                         CommonPopupWindow.OnPopupViewListener listener) {
        // Alias of showBottomPopup.
        showBottomPopup(activity, layoutResId, animationStyle, anchor, listener);
    }

    public static void showAtBottom(Activity activity, int layoutResId, int animationStyle, View anchor,
                                    CommonPopupWindow.OnPopupViewListener listener) {
        // Alias of showBottomPopup.
        showBottomPopup(activity, layoutResId, animationStyle, anchor, listener);
    }

    public static void showSecondaryPopup(Activity activity, int layoutResId, int animationStyle, View anchor,
                                          CommonPopupWindow.OnPopupViewListener listener) {
        // Alias of showBottomPopup, and it stacks on top of whatever popup is already showing.
        showBottomPopup(activity, layoutResId, animationStyle, anchor, listener);
    }

    /** Full width, dropping down from under the anchor. */
    public static void showAsDropDown(Activity activity, int layoutResId, int animationStyle, View anchor,
                                      CommonPopupWindow.OnPopupViewListener listener) {
        CommonPopupWindow popup = create(activity, layoutResId, animationStyle, ViewGroup.LayoutParams.MATCH_PARENT, listener);
        // With no offsets, the popup's top-left corner sits under the anchor's bottom-left corner.
        popup.showAsDropDown(anchor);
        popups.add(popup);
    }

    public static void showTopPopup(Activity activity, int layoutResId, int animationStyle, View anchor,
                                    CommonPopupWindow.OnPopupViewListener listener) {
        // Same placement as showAsDropDown, below the anchor.
        showAsDropDown(activity, layoutResId, animationStyle, anchor, listener);
    }

    public static void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Trims closed popups first so the listener reaches one that can still be dismissed. With
        // none showing, the listener is dropped.
        dropClosed();
        if (!popups.isEmpty()) {
            // Replaces any earlier listener on that popup. CommonPopupWindow calls it after the
            // popup has left the list.
            popups.get(popups.size() - 1).setOnDismissListener(listener);
        }
    }

    public static void dismiss() {
        // Only the topmost popup closes. With a centred popup under a bottom popup, the first
        // dismiss closes the bottom one and a second dismiss closes the centred one.
        dropClosed();
        if (!popups.isEmpty()) {
            // PopupWindow.dismiss fires the popup's listener, which calls onDismissed and removes
            // it, so no removal is needed here.
            popups.get(popups.size() - 1).dismiss();
        }
    }

    public static void dismissPopup() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    public static void dismissSecondary() {
        dismiss();
    }

    /** Popups whose window went away without a dismiss (their activity was destroyed). */
    private static void dropClosed() {
        // Only the top is checked: a closed popup under a showing one stays until onDismissed runs
        // or everything above it is gone.
        while (!popups.isEmpty() && !popups.get(popups.size() - 1).isShowing()) {
            popups.remove(popups.size() - 1);
        }
    }

    /** Every dismiss of a popup, outside touches included, takes it off the stack. */
    static void onDismissed(CommonPopupWindow popup) {
        // CommonPopupWindow does not override equals, so removal is by identity. A popup already
        // dropped by dropClosed is simply not found.
        popups.remove(popup);
    }

    private static CommonPopupWindow create(Activity activity, int layoutResId, int animationStyle, int width,
                                            CommonPopupWindow.OnPopupViewListener listener) {
        // Height is always WRAP_CONTENT. The listener binds views inside this constructor, before
        // any show call.
        final CommonPopupWindow popup = new CommonPopupWindow(activity, layoutResId, animationStyle, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, listener);
        return popup;
    }
}
