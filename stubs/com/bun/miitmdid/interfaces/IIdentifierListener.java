// Stand-in for the MSA OAID SDK (com.bun.miitmdid): this device is "not supported", so no ids are given.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
