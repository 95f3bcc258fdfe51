/*
 * Runs a timed basketball round by embedding a shiwan game view in ll_game and showing the shared
 * GameConfig.score in tv_a. The score is reset to zero before the view is built. When the
 * TimerView finishes it only sets a flag, and that flag decides what back does. The finish button,
 * and back once time is up, open GameOverActivity with the final score and close this screen.
 * updateScoreText, setSeekProgress and hideGuideTips are public hooks, and each skips its work
 * once its view field is null.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.test.shiwan;
import com.vr9.cv62.tvl.view.timer.TimerView;

import app.render.mesh.GameConfig;

@SuppressLint("NonConstantResourceId")
public class BasketballActivity extends BaseActivity {
    @BindView(R.id.ll_game)
    public LinearLayout ll_game;
    @BindView(R.id.tv_a)
    public TextView tv_a;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.timerView)
    public TimerView timerView;
    @BindView(R.id.sb_paint_size)
    public SeekBar sb_paint_size;
    @BindView(R.id.tv_guide_tips)
    public TextView tv_guide_tips;
    public shiwan gameView;
    /**
     * Set only by the timer callback. It stays false until the countdown ends.
     */
    public boolean isTimeUp;

    @Override
    public int getLayout() {
        return R.layout.activity_basketball;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_finish);
        // Reset before the game view is created, so a new round never starts from the previous
        // round's score.
        GameConfig.score = 0;
        gameView = new shiwan(this);
        gameView.requestFocus();
        gameView.setFocusableInTouchMode(true);
        ll_game.addView(gameView);
        updateScoreText();
        timerView.setTimerListener(new TimerView.TimerListener() {
            @Override
            public void onTimerFinished() {
                isTimeUp=true;
            }
        });

        // Returning true consumes every touch, so the user cannot drag the bar. Its progress
        // changes only through setSeekProgress.
        sb_paint_size.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


    }

    /**
     * Sends type 0 and the current score as text. The following finish() removes this screen, so
     * back from the result screen does not return to a finished game.
     */
    public final void openGameOver() {
        Intent intent = new Intent(BasketballActivity.this, GameOverActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("text", "投篮命中：" + GameConfig.score + " 个");
        intent.putExtra("src", R.mipmap.icon_finish_basketball);
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        // Before the timer has run out, back leaves without a result screen.
        if (!isTimeUp) {
            finish();
            return;
        }
        openGameOver();
    }

    public void updateScoreText() {
        // Posted to the UI thread so callers on other threads can update the label. The null check
        // covers calls made after the views were unbound.
        runOnUiThread(new Runnable() {
            public void run() {
                if (null != tv_a) {
                    tv_a.setText("命中：" + GameConfig.score);
                }
            }
        });
    }


    @OnClick({R.id.tv_finish})
    public void onViewClicked(View view) {
        // Drops clicks that isFastClick reports as too close together, so openGameOver does not
        // run twice.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                openGameOver();
                break;
        }
    }

    public void setSeekProgress(int progress) {
        if (null != sb_paint_size) {
            sb_paint_size.setProgress(progress);
        }
    }

    public void hideGuideTips() {
        if (null != tv_guide_tips) {
            tv_guide_tips.setVisibility(View.GONE);
        }
    }
}
