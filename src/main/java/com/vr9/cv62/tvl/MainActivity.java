/*
 * Hosts four tab fragments in the R.id.tb container with a bottom row of radio buttons, and on
 * start either shows a full-screen video ad or opens a URL saved for a notification launch.
 * initView sets App.hasUpdate, shows the first tab, handles the launch type and registers an
 * event-bus listener. Switching tabs hides the current fragment and shows or adds the chosen one,
 * keeping currentTabIndex and the radio states in step. A self-reposting runnable sends a
 * notification every 40 seconds; events of type 2 stop it, type 3 restarts it, and onDestroy
 * removes it.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.version.VersionHelper;
import app.ui.tab.TabThreeFragment;
import app.report.EventReporter;
import app.util.AppUtils;
import app.util.UpdateDialog;
import app.util.AnalyticsLogger;
import app.util.NotificationHelper;
import app.util.event.MessageEvent;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    /**
     * Created once with the activity and reused on every tab switch, so each tab keeps its
     * fragment state.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final TabTwoFragment tabTwoFragment = new TabTwoFragment();
    public final TabThreeFragment thirdFragment = new TabThreeFragment();
    public final SettingFragment settingFragment = new SettingFragment();  //设置
    public FragmentManager fragmentManager;
    /**
     * Index into fragmentList of the visible fragment; switchTab reads it to know which fragment
     * to hide before updating it.
     */
    public int currentTabIndex = 0;
    public ArrayList<Fragment> fragmentList;
    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_two)
    public RadioButton rbt_main_two;
    @BindView(R.id.rbt_main_three)
    public RadioButton rbt_main_three;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    /**
     * Makes the permission check run at most once per activity instance.
     */
    public boolean notifyChecked = false;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }


    /**
     * Must run before any switchTab, since it sets fragmentManager and fragmentList; replace puts
     * the fragment at currentTabIndex, 0 at start, into the container.
     */
    public final void initFragments() {
        fragmentList = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tb, fragmentList.get(currentTabIndex));
        transaction.commit();
        setTabChecked(true, false, false, false);
    }


    /**
     * launchType 0 shows the ad, 1 opens the saved notification URL, and other values do neither.
     */
    public final void handleLaunchType() {
        if (App.launchType == 0) {
            Log.e("dev", "用户正常启动进入");
            showFullScreenAd();
        }
        //点击了通知启动进入
        else if (App.launchType == 1) {
            Log.e("dev", "用户点击通知进入");
            String url = PreferenceUtil.getString("notifyUrl", "");
            // With no saved URL the default is empty, so openUrl starts nothing.
            openUrl(url);
        }
        // Reset so a later call treats the launch as a normal one.
        App.launchType = 0;
    }

    public final void checkNotifyPermission() {
        if (notifyChecked)
            return;
        notifyChecked = true;

        // Once allowNotify is false the dialog is never shown again.
        if (!PreferenceUtil.getBoolean("allowNotify", true))
            return;

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Saved before the dialog, so the prompt appears at most once across launches.
            PreferenceUtil.put("allowNotify", false);
            UpdateDialog.showUpdateDialog(this);
        }
    }

    public final void showFullScreenAd() {
        // Only when ads are allowed; one event is logged before the request and another when the
        // reward video shows, while close and error are ignored.
        if (AppUtils.isAdAllowed()) {
            AnalyticsLogger.logNewUserEvent("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {
                    AnalyticsLogger.logNewUserEvent("007-1.30600.0-new3");
                }

                @Override
                public void OnClose() {

                }

                @Override
                public void error(boolean isLoad, String msg, int errorCode) {

                }
            });

        }
    }


    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Waits 300 ms after the base layer setup before checking notifications.
        new Handler().postDelayed(this::checkNotifyPermission, 300);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The configured update version is parsed as an int and compared with the installed
        // version code; a non-numeric string makes parseInt throw.
        App.hasUpdate = Integer.parseInt(BFYConfig.getUpdateVersion()) > VersionHelper.getVersionCode();
        initFragments();
        handleLaunchType();
        initEventBus();
    }

    /**
     * Created with the activity, so it posts to the thread that built it.
     */
    public Handler handler = new Handler();
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("dev", "发送通知");
            NotificationHelper.sendNotification(MainActivity.this);
            // Reposting itself repeats the notification every 40,000 ms until removeCallbacks
            // stops the chain.
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }

    /**
     * Starts at 0, so the first back press always exceeds the 2000 ms window and only shows the
     * toast.
     */
    public long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, presses at t and t+1500 ms exit, while a second press at t+2500 ms
            // shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventReporter.report(this, "finish");
                finish();
            }
            // Consuming the back key keeps the default handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_main_home, R.id.rl_main_two, R.id.rl_main_three, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        // switchTab runs before setTabChecked and reads the old currentTabIndex to hide the right
        // fragment.
        switch (view.getId()) {
            case R.id.rl_main_home:
                switchTab(0);
                setTabChecked(true, false, false, false);
                currentTabIndex = 0;
                break;
            case R.id.rl_main_two:
                switchTab(1);
                setTabChecked(false, true, false, false);
                currentTabIndex = 1;
                break;
            case R.id.rl_main_three:
                switchTab(2);
                setTabChecked(false, false, true, false);
                currentTabIndex = 2;
                break;
            case R.id.rl_main_setting:
                switchTab(3);
                setTabChecked(false, false, false, true);
                currentTabIndex = 3;
                break;
            default:
                break;
        }
    }

    public final void setTabChecked(boolean home, boolean two, boolean third, boolean setting) {
        rbt_main_home.setChecked(home);
        rbt_main_two.setChecked(two);
        rbt_main_three.setChecked(third);
        rbt_main_setting.setChecked(setting);
    }

    //    返回fragment数组
    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(homeFragment);
        fragmentArrayList.add(tabTwoFragment);
        fragmentArrayList.add(thirdFragment);
        fragmentArrayList.add(settingFragment);
        return fragmentArrayList;
    }

    /**
     * Example: going from tab 0 to 2 the first time hides homeFragment and adds thirdFragment;
     * returning to 2 later just shows it. commitAllowingStateLoss avoids an exception when state
     * has already been saved.
     */
    public final void switchTab(int i) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment to = fragmentList.get(i);
        if (to.isAdded()) {
            transaction.hide(fragmentList.get(currentTabIndex)).show(to);
        } else {
            transaction.hide(fragmentList.get(currentTabIndex)).add(R.id.tb, to);
        }
        transaction.commitAllowingStateLoss();
        currentTabIndex = i;
    }

    /**
     * 打开指定的url页面
     *
     * @param url
     */
    public final void openUrl(String url) {
        // Skips starting a new screen while this activity is closing.
        if (isFinishing())
            return;

        // The URL is stored under myUrl before UrlActivity starts; an empty string starts nothing.
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            startActivity(new Intent(this, UrlActivity.class));
        }
    }

    public final void initEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                // Type 2 stops the notification chain and type 3 restarts it; any other type is
                // ignored.
                if (messageEvent.getType() == 2) {
                    // 停止定时通知
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }

                } else if (messageEvent.getType() == 3) { // 重新开始定时通知
                    if (handler != null) {
                        // Removed first so a restart never leaves two chains running, then
                        // reposted after 5 s only when ads are allowed.
                        handler.removeCallbacks(notifyRunnable);
                        if (AppUtils.isAdAllowed()) {
                            handler.postDelayed(notifyRunnable, 5 * 1000);
                        }
                    }
                }
            }
        });
    }
}
