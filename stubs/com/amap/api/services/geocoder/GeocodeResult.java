// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a name-to-position result (never produced here).
package com.amap.api.services.geocoder;

public class GeocodeResult {}
