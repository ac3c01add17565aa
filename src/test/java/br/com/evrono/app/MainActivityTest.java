/*
 * Tests that the DeviceName plugin's getName call, posted as JSON through the WebView's
 * "androidBridge" JavaScript interface, answers with the device_name global setting. The reply is
 * read from the script the bridge evaluates back into the WebView, first with the setting unset
 * and then after setting it to "Pixel".
 */
package br.com.evrono.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.getcapacitor.MessageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void getNameAnswersDeviceName() {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "webview";
        webViewPackage.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        var activity = Robolectric.setupActivity(MainActivity.class);
        // With device_name unset, the reply carries an empty name string.
        assertTrue(getName(activity).contains("{\"name\":\"\"}"));
        Settings.Global.putString(activity.getContentResolver(), "device_name", "Pixel");
        assertTrue(getName(activity).contains("{\"name\":\"Pixel\"}"));
    }

    private static String getName(MainActivity activity) {
        var webView = activity.getBridge().getWebView();
        ((MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge"))
            .postMessage("{\"callbackId\":\"1\",\"pluginId\":\"DeviceName\",\"methodName\":\"getName\"}");
        // Idling every looper and then the main looper lets work posted off the main thread, and
        // the reply it posts back, finish before the evaluated script is read.
        ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle());
        ShadowLooper.idleMainLooper();
        // Only the most recent evaluated script is returned, so callers match the result JSON with
        // contains rather than equality.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }
}
