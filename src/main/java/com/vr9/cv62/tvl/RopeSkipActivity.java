/*
 * State lives in two fields: isTimeUp, flipped by TimerView's callback, and skipCount, shown
 * through updateCount; both ways off the screen after time is up go through showResult, which
 * passes the count on and closes this screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.view.timer.TimerView;

/**
 * 跳绳：倒计时结束后，每点一下算跳一次
 */
@SuppressLint("NonConstantResourceId")
public class RopeSkipActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.timerView)
    public TimerView timerView;
    @BindView(R.id.tv_skip_count)
    public TextView tv_skip_count;
    /**
     * Set only from the timer callback; nothing in this class sets it back to false.
     */
    public boolean isTimeUp;
    public int skipCount;

    @Override
    public int getLayout() {
        return R.layout.activity_rope_skip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_finish);
        // Shows the starting count, 0 个, before any tap.
        updateCount();
        timerView.setTimerListener(new TimerView.TimerListener() {
            @Override
            public void onTimerFinished() {
                isTimeUp = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Before the countdown ends back just leaves; after it, the result screen opens.
        if (!isTimeUp) {
            finish();
            return;
        }
        showResult();
    }

    @OnClick({R.id.tv_finish, R.id.cl_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_play:
                // Taps count only once the countdown is over; fast taps are skips too.
                if (isTimeUp) {
                    skipCount++;
                    updateCount();
                }
                break;
            case R.id.tv_finish:
                // Unlike cl_play taps, finish presses go through isFastClick first, and one it
                // flags is ignored.
                if (!isFastClick()) {
                    showResult();
                }
                break;
        }
    }

    public final void updateCount() {
        tv_skip_count.setText(skipCount + " 个");
    }

    public final void showResult() {
        Intent intent = new Intent(this, GameOverActivity.class);
        // GameOverActivity gets type, text and src; 3 is the type sent from here. For example, 42
        // taps give the text 跳绳：42 个.
        intent.putExtra("type", 3);
        intent.putExtra("text", "跳绳：" + skipCount + " 个");
        intent.putExtra("src", R.mipmap.icon_finish_rope_skip);
        startActivity(intent);
        // Closing this screen means back from the result screen does not return to a finished
        // round.
        finish();
    }
}
