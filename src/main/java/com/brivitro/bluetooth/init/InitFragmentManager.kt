/*
 * Finds or adds one InitFragment per FragmentManager. It covers the gap before an add transaction
 * has run: a new fragment goes into the map and is committed. A main-looper message carrying the
 * manager is then posted. Until that message runs, repeat calls get the same instance from the map
 * instead of adding a second fragment.
 */
package com.brivitro.bluetooth.init

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentManager

internal object InitFragmentManager : Handler.Callback {

    private val handlerLazy by lazy { Handler(Looper.getMainLooper(), this) }

    // Fragments whose add transaction may not be committed yet, so findFragmentByTag cannot see them
    private val fragments = mutableMapOf<FragmentManager, InitFragment>()

    private fun getHandler() = handlerLazy

    /**
     * findFragmentByTag is tried first, then the map; only when both miss is a fragment created,
     * so each manager and tag pair normally gets one fragment.
     */
    fun getOrAddFragment(fm: FragmentManager, tag: String): InitFragment {
        var initFragment = fm.findFragmentByTag(tag) as InitFragment?
        if (initFragment == null) {
            initFragment = fragments[fm]
            if (initFragment == null) {
                initFragment = InitFragment()
                fragments[fm] = initFragment
                fm.beginTransaction().add(initFragment, tag).commitAllowingStateLoss()
                // The message is posted after the commit is scheduled, so the map entry lasts
                // until the main queue reaches it.
                getHandler().obtainMessage(1, fm).sendToTarget()
            }
        }
        return initFragment
    }

    /**
     * Any other what value returns false, leaving the message to the Handler's own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                val fragmentManager = msg.obj as FragmentManager
                fragments.remove(fragmentManager)
                // Also drops any other queued message with what 1 that carries this manager.
                getHandler().removeMessages(1, fragmentManager)
                return true
            }
        }
        return false
    }
}
