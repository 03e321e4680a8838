// Stand-in for the AMap map SDK (com.amap.api.maps): the MapView variant laid out from XML.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
