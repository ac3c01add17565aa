/*
 * Answers a web-layer getName call by reading the global device_name setting and resolving it
 * under a name key.
 */
package br.com.evrono.app;

import android.provider.Settings;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "DeviceName")
public class DeviceNamePlugin extends Plugin {
    @PluginMethod
    public void getName(PluginCall call) {
        String name = Settings.Global.getString(
            getContext().getContentResolver(),
            "device_name"
        );
        JSObject ret = new JSObject();
        // A missing setting comes back as null, which is sent as an empty string.
        ret.put("name", name != null ? name : "");
        call.resolve(ret);
    }
}
