// Stand-in for the MSA OAID SDK (com.bun.miitmdid): this device is "not supported", so no ids are given.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The return code for "device not supported"; the caller then hands its listener an empty supplier. */
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static boolean InitCert(Context context, String pem) {
        return true;
    }

    public static int InitSdk(Context context, boolean log, boolean oaid, boolean vaid, boolean aaid, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
