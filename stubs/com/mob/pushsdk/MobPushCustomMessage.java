// Stand-in for MobTech MobPush (com.mob.pushsdk): no push service here; registration answers a local id.
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
