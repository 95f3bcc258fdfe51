/*
 * Shows one image-and-text entry taken entirely from the launching Intent. The Intent supplies the
 * "src" drawable id, a "title" and a "text". The back button closes the screen, with repeated fast
 * taps ignored.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class EveryDayImageContentActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_text)
    public TextView tv_text;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // Each extra is read separately. A missing "src" falls back to 0, and a missing title or
        // text gives null.
        if (null != getIntent()) {
            int src = getIntent().getIntExtra("src", 0);
            String text = getIntent().getStringExtra("text");
            String title = getIntent().getStringExtra("title");
            // The id is used as given, so the caller must pass a valid drawable resource.
            iv_src.setImageResource(src);
            tv_title.setText(title);
            tv_text.setText(text);
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Ignores taps that isFastClick treats as repeats, so finish() is not called twice.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
