/*
 * Wraps either one address-book entry or a section title as a row for sectioned lists. Two flags
 * say whether the row may show its check box and its copy/edit controls.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;

public class AddressBookSectionEntity extends SectionEntity<AdressInfoResponse.AddressBookBean> {
    private static final long serialVersionUID = -2451210283565863142L;
    private boolean checkable;
    private boolean editable;

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Header row: header is the section title that the adapters' convertHead shows.
     */
    public AddressBookSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The bean passed in becomes the row's data item t, and SenderAdressBookRecyclerAdapter reads
     * both flags to show or hide views.
     */
    public AddressBookSectionEntity(AdressInfoResponse.AddressBookBean header, boolean editable, boolean checkable) {
        super(header);
        this.checkable = checkable;
        this.editable = editable;
    }

    /**
     * Both flags stay false.
     */
    public AddressBookSectionEntity(AdressInfoResponse.AddressBookBean header) {
        super(header);
    }
}
