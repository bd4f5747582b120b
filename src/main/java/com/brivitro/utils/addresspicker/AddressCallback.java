/*
 * Receives the province, city and area names and ids of a picker selection.
 */
package com.brivitro.utils.addresspicker;

import com.brivitro.utils.adress.bean.AddressSelected;

public interface AddressCallback {

    void onAddressSelected(AddressSelected ids);
}
