/*
 * Checks MainActivity's tab switching, its press-back-twice exit, and its two launch paths: a
 * normal start requests an ad, while a notification start opens the stored notifyUrl. It also
 * checks the one-time prompt when notifications are off and the background notification schedule.
 * Analytics and ad calls are observed as ShadowLog messages under their tags. Launch state is set
 * through PreferenceUtil and App.launchType before starting the activity.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends AppTestBase {
    /**
     * The link the test expects to be stored as notifyUrl once the background notification has
     * shown, and to be loaded when that notification is tapped.
     */
    private static final String CONFIG_NOTIFY_URL = "http://localhost:8080/daily.html";

    @Test
    public void opensOnHomeAndEachTabCellShowsItsFragment() {
        MainActivity main = start(MainActivity.class);
        assertTab(main, 0);

        // Cells and expected tab indices are paired by index. The sequence ends on home to check
        // the return to tab 0.
        int[] cells = {R.id.rl_main_two, R.id.rl_main_three, R.id.rl_main_setting, R.id.rl_main_home};
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < cells.length; i++) {
            tap(main.findViewById(cells[i]));
            assertTab(main, tabs[i]);
        }
    }

    private static void assertTab(MainActivity main, int tab) {
        assertEquals(tab, main.currentTabIndex);
        // The visibility check relies on createFragmentList giving the fragments in tab order, the
        // same ones the activity shows.
        List<Fragment> fragments = main.createFragmentList();
        boolean[] checked = {main.rbt_main_home.isChecked(), main.rbt_main_two.isChecked(),
                main.rbt_main_three.isChecked(), main.rbt_main_setting.isChecked()};
        for (int i = 0; i < fragments.size(); i++) {
            // Exactly one fragment is visible and one radio button checked, both at the tab's
            // index.
            assertEquals("fragment " + i + " shown", i == tab, fragments.get(i).isVisible());
            assertEquals("radio " + i + " checked", i == tab, checked[i]);
        }
    }

    @Test
    public void firstBackWarnsASecondWithin2sClosesTheApp() {
        MainActivity main = start(MainActivity.class);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // a second back more than 2 s later only warns again
        main.lastBackPressTime -= 2100;
        ShadowToast.reset();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Comes right after the previous press, inside the window, so it closes the app.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void normalStartShowsTheAdAndNotificationStartOpensTheStoredLink() {
        start(MainActivity.class);
        // A normal start logs exactly one new-user event and exactly one ad request.
        assertEquals(Collections.singletonList("new user event 006-1.30600.0-new2"), logged("AnalyticsLogger"));
        assertEquals(Collections.singletonList("full-screen video ad requested from http://localhost:8080/ad with "
                + "{\"adType\":\"fullScreenVideo\"}"), logged("BFYAdMethod"));
        assertNull(nextStarted());

        PreferenceUtil.put("notifyUrl", "http://localhost:8080/a.html");
        // launchType 1 marks a start from a notification. It is reset to 0, no further ad is
        // requested (the log still holds one), and the stored link opens in UrlActivity.
        App.launchType = 1;
        start(MainActivity.class);
        assertEquals(1, logged("BFYAdMethod").size());
        assertEquals(0, App.launchType);
        UrlActivity page = startNext(UrlActivity.class);
        assertEquals("http://localhost:8080/a.html", shadowOf(page.wv_url).getLastLoadedUrl());

        // With an empty link, a notification start opens nothing.
        PreferenceUtil.put("notifyUrl", "");
        App.launchType = 1;
        start(MainActivity.class);
        assertNull(nextStarted());
    }

    @Test
    public void notificationsOffPromptsOnceOnly() {
        NotificationManager manager = notificationManager();
        shadowOf(manager).setNotificationsEnabled(false);

        start(MainActivity.class);
        advance(300);
        // Exactly one dialog shows, and allowNotify is saved as false. The second start then adds
        // no dialog, so the count of all shown dialogs stays at 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));

        start(MainActivity.class);
        advance(300);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void inTheBackgroundANotificationComesAfter5sThenEvery40sAndItsTapOpensTheLink() {
        NotificationManager manager = notificationManager();
        ActivityController<MainActivity> main = controller(MainActivity.class, null);

        main.pause().stop();
        // Nothing at 4.9 s in the background, one notification by 5.1 s. Then, after cancelling,
        // one more arrives within 40 s.
        advance(4900);
        assertEquals(0, shadowOf(manager).size());
        advance(200);
        assertEquals(1, shadowOf(manager).size());
        manager.cancelAll();
        advance(40000);
        assertEquals(1, shadowOf(manager).size());

        // Back in the foreground, no notification arrives over 90 s.
        main.restart().resume();
        manager.cancelAll();
        advance(90000);
        assertEquals(0, shadowOf(manager).size());

        main.pause().stop();
        advance(5100);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(CONFIG_NOTIFY_URL, PreferenceUtil.getString("notifyUrl", ""));
        // Taken before the tap so the check below shows that opening from the notification
        // requests no ad.
        int adRequests = logged("BFYAdMethod").size();
        // The tap: the notification's intent starts MainActivity as opened from the notification.
        startFromIntent(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(adRequests, logged("BFYAdMethod").size());
        UrlActivity page = startNext(UrlActivity.class);
        assertEquals(CONFIG_NOTIFY_URL, shadowOf(page.wv_url).getLastLoadedUrl());
    }

    private static List<String> logged(String tag) {
        // Messages are returned in the order logged under that tag.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void startFromIntent(android.content.Intent intent) {
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller(MainActivity.class, intent);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
