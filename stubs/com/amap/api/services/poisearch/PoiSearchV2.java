// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): place search over assets/china_address.json: names containing the keyword, within the query's city when limited, nearest to the bound's centre first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceIndex;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);
        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        final String keyword, type, city;
        private boolean cityLimit, distanceSort;
        private int pageSize = 20, pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public boolean getCityLimit() { return cityLimit; }
        public void setCityLimit(boolean limit) { cityLimit = limit; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int num) { pageNum = num; }
        public void setDistanceSort(boolean sort) { distanceSort = sort; }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener l) { listener = l; }
    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound b) { bound = b; }

    /**
     * Ignores the bound's radius and the query's type, so any place may match, nearest first
     * whenever a centre is given; AMap keeps only places of that type inside the radius.
     */
    public void searchPOIAsyn() {
        List<PlaceIndex.Place> places = bound != null && bound.center != null
                ? PlaceIndex.byDistance(context, bound.center.getLatitude(), bound.center.getLongitude())
                : PlaceIndex.all(context);
        ArrayList<PoiItemV2> page = new ArrayList<>();
        int skip = query.pageNum * query.pageSize;
        for (PlaceIndex.Place p : places) {
            if (page.size() == query.pageSize) break;
            if (query.keyword != null && !p.name.contains(query.keyword)) continue;
            if (query.cityLimit && query.city != null && !query.city.isEmpty()
                    && !query.city.equals(p.cityCode) && !query.city.equals(p.adCode) && !query.city.equals(p.city)) continue;
            if (skip-- > 0) continue;
            page.add(new PoiItemV2(p));
        }
        final PoiResultV2 result = new PoiResultV2(query, page);
        // The search itself ran on the calling thread; only the callback is posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
