// Stand-in for the device-id service's JLibrary: takes the context and does nothing more.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
