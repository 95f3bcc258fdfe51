/*
 * Opens pages from MainActivity's tabs and checks each shows its content and closes on back.
 * openTab starts MainActivity and taps one tab cell. The daily test ties the second cell to index
 * 1 of the day_titles and day_texts arrays and to day_image_2. The settings test opens the
 * contact, precautions and rename pages in turn.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;

public class PagesTest extends AppTestBase {
    private MainActivity openTab(int cell) {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(cell));
        return main;
    }

    @Test
    public void aDailyItemShowsItsImageTitleAndText() {
        MainActivity main = openTab(R.id.rl_main_two);
        TextView item = main.findViewById(R.id.tv_day_2);
        // The second daily cell shows the title at index 1. The page it opens takes its title from
        // that cell and its text from index 1 of day_texts.
        assertEquals(main.getResources().getStringArray(R.array.day_titles)[1], item.getText().toString());
        tap(item);

        EveryDayImageContentActivity page = startNext(EveryDayImageContentActivity.class);
        assertEquals(R.drawable.day_image_2, shadowOf(page.iv_src.getDrawable()).getCreatedFromResId());
        assertEquals(item.getText().toString(), page.tv_title.getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.day_texts)[1], page.tv_text.getText().toString());
        tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLongImageIsShownAtItsOwnRatio() {
        MainActivity main = openTab(R.id.rl_main_two);
        tap(main.findViewById(R.id.tv_day_long));

        EveryDayLongActivity page = startNext(EveryDayLongActivity.class);
        // A ratio of 75:600 makes the height 600/75 = 8 times the width, which the measured size
        // confirms to within 0.05.
        assertEquals("75:600", ((ConstraintLayout.LayoutParams) page.iv_src.getLayoutParams()).dimensionRatio);
        assertEquals(R.drawable.day_long, shadowOf(page.iv_src.getDrawable()).getCreatedFromResId());
        assertEquals(8f, (float) page.iv_src.getHeight() / page.iv_src.getWidth(), 0.05f);
        tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachSettingsRowOpensItsPageAndBackClosesIt() {
        MainActivity main = openTab(R.id.rl_main_setting);

        tap(main.findViewById(R.id.tv_setting_contact_us));
        ContactUsActivity contact = startNext(ContactUsActivity.class);
        assertEquals("Copyright © 星河工作室", contact.tv_copyright.getText().toString());
        tap(contact.findViewById(R.id.iv_back));
        assertTrue(contact.isFinishing());

        tap(main.findViewById(R.id.tv_setting_precautions));
        PrecautionsActivity precautions = startNext(PrecautionsActivity.class);
        assertEquals("Copyright © 示例科技工作室", precautions.tv_copyright.getText().toString());
        tap(precautions.findViewById(R.id.iv_back));
        assertTrue(precautions.isFinishing());

        tap(main.findViewById(R.id.tv_setting_rename));
        RenameActivity rename = startNext(RenameActivity.class);
        tap(rename.findViewById(R.id.iv_back));
        assertTrue(rename.isFinishing());
    }
}
