/*
 * Holds the sender's province, city and district and a list of receivers, and answers whether
 * enough is filled in via isComplete.
 */
package com.brivitro.zqprinter.model.address;

import com.brivitro.utils.common.StringUtils;

import java.util.List;

public class AddressState
{
    private String sendCity;
    private String sendDistrict;
    private String sendProvince;
    private List<Receive> receives;

    public List<Receive> getReceives()
    {
        return receives;
    }

    /**
     * True only when all three sender fields are non-blank per StringUtils.isBlank and the
     * receiver list is non-null with at least one entry. For example, a set province and city with
     * an empty district returns false. Receivers themselves are not checked.
     */
    public boolean isComplete()
    {
        return !StringUtils.isBlank(sendCity)
                && !StringUtils.isBlank(sendDistrict)
                && !StringUtils.isBlank(sendProvince)
                && receives != null
                && !receives.isEmpty();
    }

    public void setReceives(List<Receive> receives)
    {
        this.receives=receives;
    }

    public void setSendCity(String sendCity)
    {
        this.sendCity=sendCity;
    }

    public void setSendDistrict(String sendDistrict)
    {
        this.sendDistrict=sendDistrict;
    }

    public void setSendProvince(String sendProvince)
    {
        this.sendProvince=sendProvince;
    }

    @Override
    public String toString()
    {
        return "AddressState{" + "sendCity='" + sendCity + '\'' + ", sendDistrict='" + sendDistrict + '\'' + ", sendProvince='" + sendProvince
                + '\'' + ", receives=" + receives + '}';
    }

    /**
     * One receiving address, identified by an id.
     */
    public static class Receive
    {
        private String  receiveId;
        private String  receiveCity;
        private String  receiveDistrict;
        private String  receiveProvince;
        /**
         * Boxed Integer with no assigning method in this class, so a new Receive reports null from
         * getIndex.
         */
        private Integer index;

        public String getReceiveId()
        {
            return receiveId;
        }

        public Integer getIndex()
        {
            return index;
        }

        public void setReceiveId(String receiveId)
        {
            this.receiveId=receiveId;
        }

        public void setReceiveCity(String receiveCity)
        {
            this.receiveCity=receiveCity;
        }

        public void setReceiveDistrict(String receiveDistrict)
        {
            this.receiveDistrict=receiveDistrict;
        }

        public void setReceiveProvince(String receiveProvince)
        {
            this.receiveProvince=receiveProvince;
        }

        @Override
        public String toString()
        {
            // Prints receiveId under the label "id" and leaves out index.
            return "Receive{" + "id='" + receiveId + '\'' + ", receiveCity='" + receiveCity + '\'' + ", receiveDistrict='" + receiveDistrict + '\''
                    + ", receiveProvince='" + receiveProvince + '\'' + '}';
        }
    }
}
