/*
 * Shows a rename screen that only pads iv_screen for the status bar and closes when the back icon
 * is tapped.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * 修改昵称
 */
@SuppressLint("NonConstantResourceId")
public class RenameActivity extends BaseActivity {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_rename;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a repeated tap, so rapid taps on back do not each
        // call finish.
        if (isFastClick()) return;

        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
