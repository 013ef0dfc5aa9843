// Stand-in for the device-id service's supplier of the device's ids.
package com.bun.miitmdid.supplier;

/**
 * Only two methods are here; the real supplier also has getVAID and getAAID.
 */
public interface IdSupplier {
    String getOAID();

    void shutDown();
}
