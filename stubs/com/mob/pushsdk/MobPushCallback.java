// Stand-in for MobTech MobPush (com.mob.pushsdk): no push service here; registration answers a local id.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
