/*
 * Hosts the Capacitor web app, registering the device-name plugin before super.onCreate builds the
 * bridge.
 */
package br.com.evrono.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(DeviceNamePlugin.class);
        super.onCreate(savedInstanceState);
    }
}
