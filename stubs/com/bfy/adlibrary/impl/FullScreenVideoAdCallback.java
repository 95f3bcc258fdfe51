package com.bfy.adlibrary.impl;

/**
 * Stand-in for the ad SDK's full-screen video callback (the ad SDK can't be had here).
 */
public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isLoad, String msg, int errorCode);
}
