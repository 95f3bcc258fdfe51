/*
 * Process-wide Application that keeps a static reference to itself, sets up PreferenceUtil and
 * watches every activity's lifecycle: an activity launched from the notification sets launchType,
 * and a started-activity counter turns the whole app's moves between foreground and background
 * into MessageEvent posts on EventBus.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import app.util.event.MessageEvent;

public class App extends Application {
    /**
     * Extra that NotificationHelper puts on the intent behind its notification.
     */
    public static final String EXTRA_FROM_NOTIFY = "fromNotify";
    // 配置了更新的版本
    public static boolean hasUpdate;
    // 启动方式：0 正常启动 1 点击通知启动
    public static int launchType;
    private static App app;
    private int startedCount;
    private boolean inBackground;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so getApp is non-null for any code that runs after it.
        app = this;
        PreferenceUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs inside the activity's onCreate, before its initView reads launchType.
                if (savedInstanceState == null && activity.getIntent().getBooleanExtra(EXTRA_FROM_NOTIFY, false)) {
                    launchType = 1;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // 回到前台：停止定时通知
                if (startedCount++ == 0 && inBackground) {
                    inBackground = false;
                    EventBus.getDefault().post(new MessageEvent(2));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // 进入后台：开始定时通知
                if (--startedCount == 0) {
                    inBackground = true;
                    EventBus.getDefault().post(new MessageEvent(3));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
