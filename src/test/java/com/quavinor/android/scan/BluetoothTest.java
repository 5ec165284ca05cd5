/*
 * Tests the Bluetooth scanning service that MainActivity starts. The found helper builds a device
 * for an address and broadcasts ACTION_FOUND with it, as discovery does. The first test reports
 * one address that opens nothing and one that opens a store, expects exactly one store screen with
 * its link, then stops MainActivity and expects the service to stop itself. The second test checks
 * that coming back to MainActivity starts discovery again after a scan has ended.
 */
package com.quavinor.android.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Bluetooth.BluetoothService;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.common.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Bluetooth scanner service: MainActivity starts it, it reports each device found to the
 * server, opens the store whose scanner it is, and stops on MainActivity's broadcast.
 */
public class BluetoothTest extends ShopTestCase {

    private static void found(String address) {
        // getRemoteDevice makes a device object for any valid address, with no scan needed.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    @Test
    public void foundScannerOpensItsStoreAndTheServiceStopsWithMain() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric records a started service without running it, so the service is built from
        // the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothService.class.getName(), started.getComponent().getClassName());
        BluetoothService service = Robolectric.buildService(BluetoothService.class, started).create().startCommand(0, 1).get();

        found("00:11:22:33:44:55");
        found("00:11:22:33:AA:02");
        // The store screen is awaited, not expected at once.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(MaDianActivity.class.getName(), store.getComponent().getClassName());
        // The server's answer for the second address, store 2's link, reaches MaDianActivity as
        // the result extra.
        assertEquals("http://localhost:18085/s/2", store.getStringExtra("result"));
        // No second store screen opens, so the first address matched nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();
        // A short idle delivers MainActivity's stop broadcast to the service.
        idleFor(10);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void scansAgainWhenMainComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled so that discovery can start.
        shadowOf(adapter).setEnabled(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).getNextStartedService();
        main.pause().stop();
        // Meanwhile the first scan ends, as a scan does after a while.
        adapter.cancelDiscovery();
        main.restart().start().resume();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BluetoothService.class, started).create().startCommand(0, 1);
        // The new start command begins discovery again.
        assertTrue(adapter.isDiscovering());
    }
}
