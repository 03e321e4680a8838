// Stand-in for the AMap map SDK (com.amap.api.maps.model): makes icons and images from a resource, a file or a view.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }
    public static BitmapDescriptor fromPath(String path) { return new BitmapDescriptor(path); }
    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(view); }
}
