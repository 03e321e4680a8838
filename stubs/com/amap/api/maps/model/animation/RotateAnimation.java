// Stand-in for the AMap map SDK (com.amap.api.maps.model.animation): a marker rotate animation.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {
    final float fromDegrees, toDegrees;
    int repeatCount;

    public RotateAnimation(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    public void setRepeatCount(int count) { repeatCount = count; }
}
