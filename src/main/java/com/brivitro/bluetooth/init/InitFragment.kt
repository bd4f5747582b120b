/*
 * Lazily creates a BluetoothClient on the first getController call and calls its release in
 * onDestroy, so the client lives as long as this fragment.
 */
package com.brivitro.bluetooth.init

import androidx.fragment.app.Fragment
import com.brivitro.bluetooth.BluetoothClient

internal class InitFragment : Fragment() {

    private val controllerLazy by lazy { BluetoothClient() }

    fun getController() = controllerLazy

    override fun onDestroy() {
        super.onDestroy()
        getController().release()
    }
}
