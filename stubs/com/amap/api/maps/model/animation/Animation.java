// Stand-in for the AMap map SDK (com.amap.api.maps.model.animation): a marker animation (kept, not played).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private long duration;
    Interpolator interpolator;

    public long getDuration() { return duration; }
    public void setDuration(long millis) { duration = millis; }
    public void setInterpolator(Interpolator i) { interpolator = i; }
}
