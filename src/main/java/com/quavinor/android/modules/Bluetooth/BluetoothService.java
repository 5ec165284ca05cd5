/*
 * Scans for nearby Bluetooth devices and reports each one found through RequestUtils.sendBleData,
 * with this service as the response listener. Discovery starts in onCreate if the adapter is on,
 * or later when the adapter reports STATE_ON. A successful SendBleDataResponse whose data marks a
 * store as open launches MaDianActivity with the returned URL. The service stops on the
 * ACTION_STOP_SERVICE broadcast, and onDestroy then unregisters the receiver.
 */
package com.quavinor.android.modules.Bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.Response;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.SendBleDataResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.utils.MyLog;

public class BluetoothService extends Service implements Response.Listener<BaseResponse>{

    /**
     * getDefaultAdapter returns null on devices without Bluetooth, hence the null check in
     * onCreate.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // A custom action that lets another component stop this service by broadcasting it; the
        // string must match the case label in the receiver.
        filter.addAction("ACTION_STOP_SERVICE");
        registerReceiver(mReceiver, filter);
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.startDiscovery();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // service.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("onReceive","onReceive-----------");

            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra gives 0, which matches none of the state cases below, so
                    // nothing happens.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            MyLog.d("onReceive: STATE_TURNING_ON 手机蓝牙正在开启");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            MyLog.d("onReceive: STATE_ON 手机蓝牙开启");
                            // Discovery starts here once the adapter reports it is on, or in
                            // onCreate if the adapter is already on.
                            if(bluetoothAdapter.isEnabled()){
                                bluetoothAdapter.startDiscovery();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            MyLog.d("onReceive: STATE_TURNING_OFF 手机蓝牙正在关闭");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            MyLog.d("onReceive: STATE_OFF 手机蓝牙关闭");
                            break;
                    }
                    break;

                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    MyLog.d("onReceive: started");
                    break;

                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    MyLog.d("onReceive: finished");
                    break;

                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    MyLog.d("onReceive: " + bluetoothDevice.getName() + "--" + bluetoothDevice.getAddress());
                    // The address is passed through FormatUtils.replacePoint and lowercased, and
                    // its length is sent along with it.
                    String bleAddress = FormatUtils.replacePoint(bluetoothDevice.getAddress()).toLowerCase();
                    // No de-duplication is done here, so every ACTION_FOUND broadcast sends its
                    // own request, and each reply reaches onResponse of this service.
                    RequestUtils.sendBleData("00", "00", "v_01", bleAddress, bleAddress.length(), BluetoothService.this, null);
                    break;

                // 广播方式关闭BluetoothService
                case "ACTION_STOP_SERVICE":
                    MyLog.d("onReceive: stopSelf");
                    // stopSelf ends the service, which then runs onDestroy and unregisters this
                    // receiver.
                    BluetoothService.this.stopSelf();
                    break;
            }
        }
    };

    @Override
    public void onResponse(BaseResponse response) {
        // Only successful responses of type SendBleDataResponse are handled; failures and other
        // response types are ignored.
        if(response != null && response.isSuccess() && response instanceof SendBleDataResponse) {
            SendBleDataResponse sendBleDataResponse = (SendBleDataResponse) response;
            MyLog.d("sendBleDataResponse" + sendBleDataResponse);
            SendBleDataResponse.DataEntity data = sendBleDataResponse.getData();
            // Calling equals on the literal keeps a null isOpenStore from throwing; only "y" opens
            // the store page, with the returned URL and "n".
            if(data != null && "y".equals(data.getIsOpenStore())) {
                MaDianActivity.startFragment(this, data.getOpenUrl(), "n");
            }
        }
    }
}
