// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): the address of a position, from the nearest china_address.json place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceIndex;

public class RegeocodeAddress {
    private final PlaceIndex.Place place;

    RegeocodeAddress(PlaceIndex.Place place) {
        this.place = place;
    }

    public String getFormatAddress() { return place.address(); }
    public String getCity() { return place.city; }
    public String getDistrict() { return place.name; }
    public String getTownship() { return ""; }
    public String getCityCode() { return place.cityCode; }
    public String getAdCode() { return place.adCode; }
}
