package com.lanlenix.optiproxy;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @Test
    public void startsNothingForAnotherActionNorWhenNotWanted() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("optiproxy_net", 0).edit().putBoolean("wanted", true).commit();
        new BootReceiver().onReceive(app, new Intent("android.intent.action.TIME_SET"));
        assertNull(shadowOf(app).getNextStartedService());
        app.getSharedPreferences("optiproxy_net", 0).edit().putBoolean("wanted", false).commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
