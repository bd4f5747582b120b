/*
 * Pairs a raw address string with its parsed parts, held as an AnalysisResponse.ItemsBean, plus
 * two boolean flags. isComplete is the only method with logic, and it decides whether the parsed
 * parts are filled in.
 */
package com.brivitro.zqprinter.api.entity.response;

import android.text.TextUtils;

import com.brivitro.utils.common.Validator;

import java.io.Serializable;

public class CheckAdressResponse implements Serializable {

    private static final long serialVersionUID = 7268259688756800062L;

    private String adress;
    private boolean ischecked;
    private boolean isEdit;
    private AnalysisResponse.ItemsBean items;

    public String getAdress() {
        return adress;
    }

    public AnalysisResponse.ItemsBean getItems() {
        return items;
    }

    /**
     * Returns true only when province, city, county, detail, name and phone are all non-empty and
     * the phone passes Validator.isPhone. The && chain stops at the first failing check, so for an
     * empty phone isPhone is never called. items is read without a null check, so setItems must
     * have been given a non-null value first, or this throws NullPointerException.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(items.getProvince())
                && !TextUtils.isEmpty(items.getCity())
                && !TextUtils.isEmpty(items.getCounty())
                && !TextUtils.isEmpty(items.getDetail())
                && !TextUtils.isEmpty(items.getName())
                && !TextUtils.isEmpty(items.getPhone())
                && Validator.isPhone(items.getPhone());
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setItems(AnalysisResponse.ItemsBean items) {
        this.items = items;
    }
}
