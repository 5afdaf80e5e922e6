/*
 * Loads a full-screen app-open ad each time the observed lifecycle reaches ON_START, and shows it
 * on the held activity as soon as the load callback delivers it.
 */
package solnoria.tiwari.class7hindiscience;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is cached, so every start sends a fresh request and shows another ad once it
        // loads.
        AppOpenAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(activity);
            }
        });
    }
}
