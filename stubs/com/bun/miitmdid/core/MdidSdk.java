// Stand-in for the device-id service: answers the listener at once with the device's ANDROID_ID as its OAID,
// or with no supplier when the device has none.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdk {
    /**
     * This always returns 0, even when no id is given, whereas the real call reports an
     * unsupported device through a nonzero code.
     */
    public int InitSdk(Context context, IIdentifierListener listener) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            listener.OnSupport(false, null);
            return 0;
        }
        listener.OnSupport(true, new IdSupplier() {
            public String getOAID() {
                return androidId;
            }

            public void shutDown() {
            }
        });
        return 0;
    }
}
