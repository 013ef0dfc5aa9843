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
        long start = System.currentTimeMillis();
        int val = CallFromReflect(context);
        long end = System.currentTimeMillis();
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(val));
    }

    private int CallFromReflect(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    private int DirectCall(Context context) {
        int ret = 0;
        MdidSdk sdk = new MdidSdk();
        ret = sdk.InitSdk(context, this);
        return ret;
    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        _supplier.shutDown();
        if (_listener != null)
            _listener.OnIdsAvalid(oaid);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
