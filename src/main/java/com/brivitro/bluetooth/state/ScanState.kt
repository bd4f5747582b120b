/*
 * Four singleton scan states: idle, scanning, stopped, or error.
 */
package com.brivitro.bluetooth.state

sealed class ScanState {
    object Idle : ScanState()
    object Scanning : ScanState()
    object Stopped : ScanState()
    object Error : ScanState()

}
