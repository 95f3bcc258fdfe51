package com.bfy.adlibrary;

import android.app.Activity;
import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: it shows no ad and reports none as shown. It
 * only writes the request to the log.
 */
public class BFYAdMethod {
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        Log.i("BFYAdMethod", "full-screen video ad requested from " + adServer + " with " + adJson);
    }
}
