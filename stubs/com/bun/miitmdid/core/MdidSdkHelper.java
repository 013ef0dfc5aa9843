// Stand-in for the device-id service's MdidSdkHelper: answers as MdidSdk does.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /**
     * isLog is ignored here, while the real helper uses it to turn on logging.
     */
    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
