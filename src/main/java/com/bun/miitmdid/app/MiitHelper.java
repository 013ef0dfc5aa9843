/*
 * Gets the device OAID through MdidSdk. getDeviceIds starts SDK initialisation with this object as
 * the listener. The SDK then calls OnSupport, which reads the OAID from the supplier, shuts the
 * supplier down and passes the string to the AppIdsUpdater given at construction.
 */
package com.bun.miitmdid.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        _listener = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // The return value is an init status code and is only logged; the ids themselves reach the
        // listener through OnSupport.
        int val = CallFromReflect(context);
        Log.d(getClass().getSimpleName(), "return value: " + val);
    }

    private int CallFromReflect(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    private int DirectCall(Context context) {
        return new MdidSdk().InitSdk(context, this);
    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With a null supplier the callback ends quietly, so OnIdsAvalid is called only when a
        // supplier was delivered.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        // The OAID is read before shutDown so the value is in hand before the supplier is
        // released.
        _supplier.shutDown();
        if (_listener != null)
            _listener.OnIdsAvalid(oaid);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
