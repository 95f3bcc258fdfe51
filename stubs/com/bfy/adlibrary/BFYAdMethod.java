package com.bfy.adlibrary;

import android.app.Activity;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: no ad is fetched or shown. It records each
 * call and answers through the callback as an ad that showed and closed.
 */
public class BFYAdMethod {
    public static int fullScreenCalls;
    public static String lastAdServer;
    public static String lastAdJson;

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        fullScreenCalls++;
        lastAdServer = adServer;
        lastAdJson = adJson;
        callback.onRewardSuccessShow();
        callback.OnClose();
    }
}
