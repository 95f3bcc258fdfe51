/*
 * Shows three daily items and opens the tapped one. Once the rows are bound, finishCreateView
 * loads the two string arrays and fills the row labels. A tap on either of the first two rows
 * starts the image-and-text screen with its picture, title and text. The third row starts the
 * long-image screen with the picture and its pixel size.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * 每日内容：两条图文和一张长图。The titles and texts are the string arrays day_titles and
 * day_texts, in the order of the rows.
 */
@SuppressLint("NonConstantResourceId")
public class TabTwoFragment extends BaseFragment {
    @BindView(R.id.tv_day_1)
    public TextView tv_day_1;
    @BindView(R.id.tv_day_2)
    public TextView tv_day_2;
    @BindView(R.id.tv_day_long)
    public TextView tv_day_long;
    public String[] titles;
    public String[] texts;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_two;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // day_titles needs at least three entries and day_texts at least two, or the lookups below
        // and in openImageContent throw ArrayIndexOutOfBoundsException.
        titles = getResources().getStringArray(R.array.day_titles);
        texts = getResources().getStringArray(R.array.day_texts);
        tv_day_1.setText(titles[0]);
        tv_day_2.setText(titles[1]);
        tv_day_long.setText(titles[2]);
    }

    @OnClick({R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_long})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day_1:
                openImageContent(0, R.drawable.day_image_1);
                break;
            case R.id.tv_day_2:
                openImageContent(1, R.drawable.day_image_2);
                break;
            case R.id.tv_day_long:
                openLongImage(R.drawable.day_long);
                break;
        }
    }

    /**
     * index picks the same position in both arrays, so row 0 gets titles[0] and texts[0]; the keys
     * src, title and text must match what the receiving screen reads.
     */
    public final void openImageContent(int index, int src) {
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("title", titles[index]);
        intent.putExtra("text", texts[index]);
        startActivity(intent);
    }

    /**
     * Hands on the image's own size, read from the file without decoding it.
     */
    public final void openLongImage(int src) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Returns no bitmap. It fills only outWidth and outHeight, which are -1 if the resource
        // can't be decoded.
        BitmapFactory.decodeResource(getResources(), src, options);
        Intent intent = new Intent(requireContext(), EveryDayLongActivity.class);
        intent.putExtra("width", options.outWidth);
        intent.putExtra("height", options.outHeight);
        intent.putExtra("src", src);
        startActivity(intent);
    }
}
