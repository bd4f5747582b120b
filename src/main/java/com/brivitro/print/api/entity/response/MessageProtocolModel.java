/*
 * Pairs an integer id with a string value and makes the pair Parcelable so it can be packed into
 * an Android Parcel; SocketResponse keeps a list of these.
 */
package com.brivitro.print.api.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageProtocolModel implements Parcelable {
    private int id;
    private String val;

    public int getId() {
        return id;
    }

    public String getVal() {
        return val;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public MessageProtocolModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, int first and then string;
     * changing the order on either side alone would misread the parcel.
     */
    protected MessageProtocolModel(Parcel in) {
        this.id = in.readInt();
        this.val = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.val);
    }

    /**
     * Android reads this static CREATOR field to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<MessageProtocolModel> CREATOR = new Creator<MessageProtocolModel>() {
        public MessageProtocolModel createFromParcel(Parcel source) {
            return new MessageProtocolModel(source);
        }

        public MessageProtocolModel[] newArray(int size) {
            return new MessageProtocolModel[size];
        }
    };
}
