/*
 * Empty marker type; BluetoothOptions stores one in connectCallback2.
 */
package com.brivitro.bluetooth.callback

interface BaseCallback
