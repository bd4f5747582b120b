/*
 * A headless fragment that relies on two onResume passes. On the first pass it marks itself and
 * opens the location settings screen. On the next pass, usually after the user comes back, it runs
 * the stored callback if location is now enabled and then removes itself either way.
 */
package com.brivitro.utils.ext

import androidx.fragment.app.Fragment
import com.brivitro.utils.location.isLocationEnabled
import com.brivitro.utils.location.openLocationSettings

class OpenLocationFragment : Fragment() {
    /**
     * Tells the first resume, which opens settings, apart from the following resume, which checks
     * the result.
     */
    private var permissionRequested = false
    private var enabledCallback: (() -> Unit)? = null

    companion object {

        fun create(): OpenLocationFragment = OpenLocationFragment()

    }

    override fun onResume() {
        super.onResume()
        if (permissionRequested) {
            if (requireActivity().isLocationEnabled()) {
                enabledCallback?.invoke()
            }
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            permissionRequested = true
            requireActivity().openLocationSettings()
        }
    }

    fun setEnabledCallback(enabledCallback: () -> Unit) {
        this.enabledCallback = enabledCallback
    }


}
