// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): reverse geocoding answered by the nearest place of assets/china_address.json.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceIndex;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);
        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    /** The nearest place's address; throws when assets/china_address.json has no places. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        PlaceIndex.Place place = PlaceIndex.nearest(context, query.point.getLatitude(), query.point.getLongitude());
        if (place == null) throw new AMapException();
        return new RegeocodeAddress(place);
    }

    /**
     * Finds the place on the calling thread before returning, where AMap searches in the
     * background; only the callback is posted, always with the success code.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        PlaceIndex.Place place = PlaceIndex.nearest(context, query.point.getLatitude(), query.point.getLongitude());
        final RegeocodeResult result = place == null ? null : new RegeocodeResult(query, new RegeocodeAddress(place));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
