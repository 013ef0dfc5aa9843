/*
 * Checks that MiitHelper hands the device's id to the callback it was built with, and calls it not
 * at all when the device gives none, by setting ANDROID_ID in Settings.Secure before each
 * getDeviceIds call.
 */
package com.bun.miitmdid.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {
    @Test
    public void theDevicesIdReachesTheUpdaterAndNoIdNothing() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> ids = new ArrayList<>();
        // ids::add serves as the updater, so the list records every id delivered, in order.
        MiitHelper helper = new MiitHelper(ids::add);

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        helper.getDeviceIds(context);
        // A null ANDROID_ID is the no-id case, and the second call must add nothing to the list.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        helper.getDeviceIds(context);

        // A list with one element proves both halves: the id arrived once, and the null case never
        // reached the updater.
        assertEquals(List.of("a1b2c3d4e5f60718"), ids);
    }
}
