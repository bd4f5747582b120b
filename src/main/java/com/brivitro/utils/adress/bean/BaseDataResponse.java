/*
 * Describes one node of an area tree: its id, its parent's id, a short and a full name, and its
 * child nodes in data. The children are the same type, so a whole hierarchy nests inside one
 * object. A node can act as a picker entry that shows its full name, and it can be written with
 * Java serialization.
 */
package com.brivitro.utils.adress.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class BaseDataResponse implements Serializable, IPickerViewData {

    /**
     * Keeps the serialized version id fixed instead of letting Java compute it from the class
     * shape.
     */
    private static final long serialVersionUID = -8413812472743411307L;
    private String id;
    private String parentId;
    private String shortName;
    private String fullName;
    private List<BaseDataResponse> data;

    public List<BaseDataResponse> getData() {
        return data;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * The picker shows fullName, and shortName plays no part in what is displayed.
     */
    @Override
    public String getPickerViewText() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setData(List<BaseDataResponse> data) {
        this.data = data;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
