/*
 * Runs a feather-balancing game where blowing into the microphone keeps a feather image up. When
 * the TimerView finishes, startFlying starts two loops on the main thread. A 100 ms loop reads the
 * MediaRecorder amplitude and adds gustTicks when it is loud enough. A 10 ms loop uses up those
 * ticks to raise the feather, and otherwise lets it fall and drift sideways. The game ends when
 * the feather reaches the bottom or finish is tapped, and GameOverActivity then shows the time
 * flown. onPause stops both loops and the recorder, and onResume restarts them once the round has
 * begun.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.view.timer.TimerView;

import app.lib.common.util.DensityUtils;

import java.io.File;
import java.io.IOException;

@SuppressLint("NonConstantResourceId")
public class FeatherActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.timerView)
    public TimerView timerView;
    @BindView(R.id.tv_wind_test)
    public TextView tv_wind_test;
    @BindView(R.id.iv_feather)
    public ImageView iv_feather;
    @BindView(R.id.cl_mid)
    public ConstraintLayout cl_mid;
    @BindView(R.id.iv_shadow)
    public ImageView iv_shadow;
    /**
     * Becomes true only when the countdown ends. It gates the restart in onResume and the result
     * screen on back.
     */
    public boolean isStarted;
    /**
     * The feather's bottom margin in pixels, running from 0 (ground) up to maxHeight.
     */
    public int featherHeight;
    public int maxHeight;
    /**
     * When the current flying stretch began. It is 0 until the first startFlying.
     */
    public long startTime;
    /**
     * Milliseconds flown over earlier stretches. Each pause or showResult adds the current
     * stretch.
     */
    public long elapsedTime;

    /**
     * Null whenever it is not recording. startRecorder, stopRecorder and soundRunnable use that as
     * the "recording" test.
     */
    public MediaRecorder recorder = null;
    public File recordFile = null;

    public double soundLevel;

    public Handler soundHandler = new Handler();
    public Handler moveHandler = new Handler();

    /**
     * The number of pending 10 ms frames in which the feather rises. Loud input refills it.
     */
    public int gustTicks;

    /**
     * Frames left in a pause at a sideways turning point. While it is above 0, the drift stops and
     * the feather falls 3 px per frame instead of 5.
     */
    public int windHold;
    public float horizontalOffset;
    public boolean movingRight;
    public Runnable moveRunnable = new Runnable() {

        @Override
        public void run() {
            updateFeather();
        }
    };
    /**
     * Polls the microphone level every 100 ms on soundHandler. It reschedules itself even while
     * recorder is null, until stopRecorder or stopSoundMonitor removes it.
     */
    public final Runnable soundRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }

            // 正在录制的话
            if (recorder != null) {
                // 取出录音的最大振幅
                double ratio = (double) recorder.getMaxAmplitude() / 100;
                // When the ratio is 1 or less, the level is 0 dB.
                if (ratio > 1) {
                    // 将录音声音转换为分贝
                    soundLevel = 20 * Math.log10(ratio);
                } else {
                    soundLevel = 0;
                }

                // 如果噪音超过一定份贝,就认为起风了
                if (soundLevel > 36) {
                    // A detection needs more than 36 dB, which means a ratio above 10^1.8, about
                    // 63, or a max amplitude near 6310. For example, amplitude 10000 gives ratio
                    // 100 and 40 dB. Each detection adds 10 rising frames, about one poll interval
                    // at 10 ms a frame, and the total is capped at 60.
                    gustTicks += 10;
                    if (gustTicks > 60) {
                        gustTicks = 60;
                    }
                    Log.e("hhc", "有吹气");
                }
            }

            // 100毫秒不停的调用该方法
            soundHandler.postDelayed(this, 100);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_feather;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_finish);
        setupFeatherView();
        prepareRecordFile();

        timerView.setTimerListener(new TimerView.TimerListener() {
            @Override
            public void onTimerFinished() {
                isStarted = true;
                startFlying();
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (!isStarted) {
            finish();
            return;
        }
        showResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseFlight();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStarted) {
            startFlying();
        }
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                showResult();
                break;
        }
    }

    // 开始录制声音
    public final void startRecorder() {
        // Does nothing while a recorder is already running, so repeated resumes do not open the
        // microphone twice.
        if (recorder == null) {
            // 1.初始化 recorder
            recorder = new MediaRecorder();
            // 2.设置音频文件来源:一般为手机的麦克风
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 3.设置文件输出的格式: AMR_WB
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            // 4.设置音频文件编码: AMR_WB
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            // 5.设置录制的音频输出的文件
            recorder.setOutputFile(recordFile.getAbsolutePath());

            try {
                //设置完后必须调用 prepare 才能调用 start
                recorder.prepare();

                // 录制声音
                recorder.start();
            } catch (IOException e) {
                e.printStackTrace();
                // Let go of the microphone, so that the next start tries it again.
                recorder.release();
                recorder = null;
            }
        }
    }

    // 停止录制音频
    public final void stopRecorder() {
        // After a failed start, recorder is already null, so stop() is never called on a recorder
        // that did not start.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;

            soundHandler.removeCallbacks(soundRunnable);
        }
    }

    public final void beginSoundMonitor() {
        startRecorder();
        // Removes any pending poll before running it now. The run then reschedules itself, so only
        // one polling loop exists.
        soundHandler.removeCallbacks(soundRunnable);
        soundRunnable.run();
    }

    public final void stopSoundMonitor() {
        stopRecorder();
        soundHandler.removeCallbacks(soundRunnable);
    }

    public final void setupFeatherView() {
        iv_feather.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Measured in a post so cl_mid has a height. 86 dp is left free, and the feather
                // starts at the top.
                maxHeight = cl_mid.getHeight() - DensityUtils.dp2px(86.0F);
                featherHeight = maxHeight;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_feather.getLayoutParams();
                layoutParams.bottomMargin = featherHeight;
                iv_feather.setLayoutParams(layoutParams);

                // Matches the scale updateFeather gives at full height: 1 - 1*0.8 = 0.2.
                iv_shadow.setScaleX(0.2f);
                iv_shadow.setScaleY(0.2f);
            }
        });
    }

    public final void startFlying() {
        startTime = System.currentTimeMillis();
        Log.e("asfafa", "startTime=" + startTime);
        // recordFile must already exist, since startRecorder reads it. prepareRecordFile runs in
        // initView for that reason.
        beginSoundMonitor();
        // Removing first keeps a second startFlying, for example from onResume, from doubling the
        // frame rate.
        moveHandler.removeCallbacks(moveRunnable);
        moveHandler.post(moveRunnable);
    }

    public final void pauseFlight() {
        // Nothing is added before the first start, so a pause during the countdown leaves the time
        // at 0.
        if (startTime > 0) {
            elapsedTime += System.currentTimeMillis() - startTime;
        }
        stopSoundMonitor();
        moveHandler.removeCallbacks(moveRunnable);
    }

    public final void prepareRecordFile() {
        // A single fixed file under the app's external files dir. It is overwritten by each
        // recording.
        File rootFile = new File(getExternalFilesDir(null), "temp_sounds");
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        recordFile = new File(rootFile, "temp_record.amr");

        if (!recordFile.exists()) {
            try {
                recordFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void showResult() {
        if (startTime > 0) {
            elapsedTime += System.currentTimeMillis() - startTime;
        }
        Intent intent = new Intent(FeatherActivity.this, GameOverActivity.class);
        intent.putExtra("type", 4);
        // Whole seconds only: 12345 ms shows as 12.
        intent.putExtra("text", "羽毛漂浮：" + elapsedTime / 1000 + "s’");
        intent.putExtra("src", R.mipmap.icon_finish_feather);
        startActivity(intent);
        finish();

    }

    public final void updateFeather() {
        if (isFinishing()) {
            return;
        }

        // Reaching the ground ends the round and returns without reposting, so the loop stops.
        if (featherHeight <= 0) {
            showResult();
            return;
        }

        // Clamped before the rise, so the feather can sit at most 2 px above maxHeight for one
        // frame.
        if (featherHeight >= maxHeight) {
            featherHeight = maxHeight;
        }

        // 吹气时羽毛上升,否则下落
        if (gustTicks > 0) {
            gustTicks--;
            featherHeight += 2;
        } else {
            if (windHold > 0) {
                featherHeight -= 3;
            } else {
                featherHeight -= 5;
            }
        }

        // Bounces the drift between -0.1 and 0.1 and sets a 5-frame pause at each end. At 0.0015
        // per frame, one side-to-side sweep takes about 133 frames.
        if (horizontalOffset < -0.1f) {
            horizontalOffset = -0.1f;
            movingRight = true;
            windHold = 5;
        }

        if (horizontalOffset > 0.1f) {
            horizontalOffset = 0.1f;
            movingRight = false;
            windHold = 5;
        }

        if (windHold > 0) {
            --windHold;
        } else {
            if (movingRight) {
                horizontalOffset += 0.0015f;
            } else {
                horizontalOffset -= 0.0015f;
            }
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_feather.getLayoutParams();
        layoutParams.bottomMargin = featherHeight;
        // Moves the feather left or right of center. A bias of 0.4 to 0.6 keeps it near the
        // middle.
        layoutParams.horizontalBias = 0.5f + horizontalOffset;
        iv_feather.setLayoutParams(layoutParams);

        // The shadow grows as the feather drops: 0.2 at maxHeight, 0.6 at half height and 1.0 on
        // the ground.
        float scale = (float) (1 - ((float) featherHeight / maxHeight * 0.8));
        iv_shadow.setScaleX(scale);
        iv_shadow.setScaleY(scale);

        layoutParams = (ConstraintLayout.LayoutParams) iv_shadow.getLayoutParams();
        layoutParams.horizontalBias = 0.5f + horizontalOffset;
        iv_shadow.setLayoutParams(layoutParams);

        // Repeats every 10 ms until pauseFlight removes the callback or the feather lands.
        moveHandler.postDelayed(moveRunnable, 10);
    }

}
