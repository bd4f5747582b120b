/*
 * Two singleton results a scan can end with: Success or Failure.
 */
package com.brivitro.bluetooth.state

sealed class ScanOutcome {
    object Success : ScanOutcome()
    object Failure : ScanOutcome()
}
