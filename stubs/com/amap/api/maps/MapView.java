// Stand-in for the AMap map SDK (com.amap.api.maps): a plain FrameLayout that holds its AMap; the map counts as loaded once the view is attached. Lifecycle calls do nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map;
    private boolean loaded;

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options.camera);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this, new CameraPosition(new LatLng(0, 0), 10, 0, 0));
    }

    public AMap getMap() { return map; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) return;
        loaded = true;
        AMap.MAIN.post(map::loaded);
    }

    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onDestroy() {}
}
