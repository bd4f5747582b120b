/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.brivitro.zqprinter.viewmodel

import com.brivitro.base.viewmodel.BaseViewModel

class BluetoothViewModel : BaseViewModel() {

}
