// Stand-in for the Baidu location SDK (com.baidu.location): one fix with its address parts.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

/**
 * Holds a fix from a platform Location and geocoder Address; without an address all address
 * getters give null, and getCityCode returns the postal code.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String street;
    private final String streetNumber;

    BDLocation(Location location, Address address) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        province = address == null ? null : address.getAdminArea();
        city = address == null ? null : address.getLocality();
        cityCode = address == null ? null : address.getPostalCode();
        district = address == null ? null : address.getSubLocality();
        street = address == null ? null : address.getThoroughfare();
        streetNumber = address == null ? null : address.getSubThoroughfare();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
