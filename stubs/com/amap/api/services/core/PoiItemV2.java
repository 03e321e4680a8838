// Stand-in for the AMap search SDK (com.amap.api.services.core): one place found, made from a china_address.json entry.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final PlaceIndex.Place place;
    private final LatLonPoint point;

    public PoiItemV2(PlaceIndex.Place place) {
        this.place = place;
        point = new LatLonPoint(place.lat, place.lon);
    }

    public String getPoiId() { return place.id; }
    public String getTitle() { return place.name; }
    public String getSnippet() { return place.address(); }
    public String getCityName() { return place.city; }
    /**
     * Gives the place name again, like getTitle; AMap gives the district name here.
     */
    public String getAdName() { return place.name; }
    public String getCityCode() { return place.cityCode; }
    public String getAdCode() { return place.adCode; }
    public LatLonPoint getLatLonPoint() { return point; }
}
