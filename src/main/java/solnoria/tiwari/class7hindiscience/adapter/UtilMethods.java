/*
 * Static helpers shared across the screens: string preferences kept in one private file, reading a
 * whole asset as UTF-8 text, and loading an interstitial ad that is shown as soon as it loads.
 */
package solnoria.tiwari.class7hindiscience.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class UtilMethods {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Every call opens the same named file, so a value written through any context is read back
     * through any other context in the app.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("class7hindiscience", Context.MODE_PRIVATE);
    }

    public static String getPreferenceString(Context context, String key) {
        // Returns null for a key that was never set.
        return preferences(context).getString(key, null);
    }

    public static void setPreferenceString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Reads the asset in 1024-byte chunks until read() returns -1, then decodes all the bytes at
     * once. Because of that, a multibyte UTF-8 character split across two chunks still decodes
     * correctly. A missing or unreadable asset prints its stack trace and returns null, so callers
     * must check the result for null.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = is.read(buffer)) != -1; ) out.write(buffer, 0, n);
            is.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Nothing is cached: each call requests a new interstitial and shows it from the load
     * callback, on the activity passed in.
     */
    public static void ShowFullscreenAd(final Activity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }
        });
    }
}
