/*
 * Runs a ring-toss round. Once the timer view finishes, a bear keeps rising over one of six holes
 * chosen at random, and while it is up that hole is the reward hole. An upward swipe on the ring
 * picks a row from the swipe length and a column from the sign of the horizontal movement. A
 * handler-driven frame loop then moves, shrinks and flips the ring onto that hole. Landing on the
 * reward hole raises the hit count, and the result screen opens after the last of ten throws, on
 * back press while running, or from the finish button.
 */
package com.vr9.cv62.tvl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PointBean;
import com.vr9.cv62.tvl.view.timer.TimerView;

import app.lib.common.util.DensityUtils;
import app.util.IntSplitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("NonConstantResourceId")
public class FerruleActivity extends BaseActivity {

    @BindView(R.id.timerView)
    TimerView timerView;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_circle)
    ImageView iv_circle;
    @BindView(R.id.iv_circle_bottom)
    ImageView iv_circle_bottom;
    @BindView(R.id.iv_hole_1)
    ImageView iv_hole_1;
    @BindView(R.id.iv_hole_2)
    ImageView iv_hole_2;
    @BindView(R.id.iv_hole_3)
    ImageView iv_hole_3;
    @BindView(R.id.iv_hole_4)
    ImageView iv_hole_4;
    @BindView(R.id.iv_hole_5)
    ImageView iv_hole_5;
    @BindView(R.id.iv_hole_6)
    ImageView iv_hole_6;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_guide_tips)
    TextView tv_guide_tips;
    /**
     * Display-only strength gauge: its own touch listener consumes every event, so only the ring's
     * move handler changes it, within 0–100.
     */
    @BindView(R.id.sb_paint_size)
    SeekBar sb_paint_size;
    @BindView(R.id.tv_times)
    TextView tv_times;

    /**
     * Where the current swipe touched down, in the ring view's local coordinates; moves and
     * releases are measured against it.
     */
    private float touchStartY, touchStartX;
    /**
     * Vertical screen distance from the ring centre to hole index 2, negative when that hole is
     * above the ring. Its magnitude plus or minus 58 dp sets the row thresholds.
     */
    private int holeOffset;

    /**
     * Only used so the guide tip is hidden on the first upward release.
     */
    boolean touchEnabled = true;
    /**
     * Hole screen points in index order. Short, medium and long swipes map to pairs 4/5, 2/3 and
     * 0/1, with even indices taken for leftward swipes.
     */
    private List<PointBean> holes = new ArrayList<>();
    /**
     * Ring centre in screen pixels once calcCircleOffset has run; its y also caps the long-swipe
     * gauge as the distance to the screen top.
     */
    private int[] circleLocation = new int[2];
    /**
     * Throws left. It drops only for upward releases while stage is 0, and the landing that brings
     * it to 0 opens the result screen.
     */
    private int remainingTimes = 10;//次数
    @BindView(R.id.tv_circle_times)
    TextView tv_circle_times;

    @BindView(R.id.cl_bear)
    ConstraintLayout cl_bear;
    @BindView(R.id.iv_bear)
    ImageView iv_bear;
    // 游戏是否已开始
    private boolean running;
    // 小熊状态：0 待出现 1 已出现 -1 动画中
    private int bearState = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_ferrule;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        addScaleTouch(tv_finish);

        // Deferred until the hole view has been laid out, so the screen positions read here are
        // real; holes and holeOffset stay empty or zero until then.
        iv_hole_1.post(() -> {
            initHoles();
            // 计算圆圈中心位置
            calcCircleOffset();
            holeOffset = holes.get(2).getPoint()[1] - circleLocation[1];
        });
        // Finishing the countdown marks the round as running and starts the bear cycle.
        timerView.setTimerListener(new TimerView.TimerListener() {
            @Override
            public void onTimerFinished() {
                running = true;
                if (mainHandler != null) {
                    mainHandler.post(bearRunnable);
                }
            }
        });

        setupCircleTouch();

        // Returning true consumes the touch, so the player cannot drag the gauge.
        sb_paint_size.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Before the countdown ends, back just closes the screen; afterwards it reports the
        // current hit count.
        if(!running){
            finish();
        }else {
            showResult();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCircleTouch() {
        // Always returns true, so the ring keeps getting move and up events after the down.
        iv_circle.setOnTouchListener((v, event) -> {
            float touchY = event.getY();
            float touchX = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = touchY;
                    touchStartX = touchX;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float changeY = touchY - touchStartY;
                    // A downward drag empties the gauge, matching the release rule that ignores
                    // downward swipes.
                    if (changeY > 0) {
                        sb_paint_size.setProgress(0);
                    } else {
                        // The release rule below uses the same thresholds, so the bar shows which
                        // row a release picks: 0–33 for the nearest row, 33–66 for the band within
                        // 58 dp of holeOffset, and 66–100 beyond it.
                        if (Math.abs(changeY) > Math.abs(holeOffset) + DensityUtils.dp2px(58)) {
                            // Long band: the drag is lengthened by 10 dp and capped at the ring's
                            // distance to the top. With |holeOffset| = 300 px, 58 dp = 174 px, 10
                            // dp = 30 px and ring y = 1500, a drag of −800 becomes −830, giving 66
                            // + (830 − 474) × 34 / 1026 ≈ 77.
                            changeY = changeY - DensityUtils.dp2px(10);
                            if (Math.abs(changeY) > circleLocation[1]) {
                                changeY = -circleLocation[1];
                            }
                            int progress =
                                    (int) (66 + ((Math.abs(changeY) - Math.abs(holeOffset) - DensityUtils.dp2px(58)) * (100 - 66) /
                                            (circleLocation[1] - Math.abs(holeOffset) - DensityUtils.dp2px(58))));
                            sb_paint_size.setProgress(progress);
                        } else if (Math.abs(changeY) < Math.abs(holeOffset) - DensityUtils.dp2px(58)) {
                            // Short band: scaled linearly from 0. With a threshold of 300 − 174 =
                            // 126 px, a drag of 63 px gives 63 × 33 / 126 = 16.
                            int progress =
                                    (int) ((Math.abs(changeY) * 33) / (Math.abs(holeOffset) - DensityUtils.dp2px(58)));
                            sb_paint_size.setProgress(progress);
                        } else {
                            // Middle band: offset from 33 over a 118 dp span. With the same
                            // numbers (118 dp = 354 px), a drag of 300 px gives 33 + 174 × 33 /
                            // 354 ≈ 49.
                            int progress =
                                    (int) (33 + ((Math.abs(changeY) - Math.abs(holeOffset) + DensityUtils.dp2px(58)) * (66 - 33) /
                                            DensityUtils.dp2px(118)));
                            sb_paint_size.setProgress(progress);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Release vector relative to touch-down. A downward release returns without
                    // counting a throw, but one with no vertical movement passes through as
                    // upward.
                    float dirY = touchY - touchStartY;
                    float dirX = touchX - touchStartX;
                    sb_paint_size.setProgress(0);
                    if (dirY > 0) {
                        return true;
                    }
                    if (touchEnabled) {
                        tv_guide_tips.setVisibility(View.GONE);
                    }
                    touchEnabled = false;
                    int level;
                    // Same thresholds as the gauge. With |holeOffset| = 300 and 58 dp = 174, a
                    // swipe above 474 px picks level 0, one below 126 px picks level 2, and the
                    // rest pick level 1.
                    if (Math.abs(dirY) > Math.abs(holeOffset) + DensityUtils.dp2px(58)) {
                        level = 0;
                    } else if (Math.abs(dirY) < Math.abs(holeOffset) - DensityUtils.dp2px(58)) {
                        level = 2;
                    } else {
                        level = 1;
                    }
                    // Throws are taken only while the ring is at rest; during flight or the
                    // one-second landing pause the release does nothing.
                    if (stage == 0) {
                        remainingTimes--;
                        tv_circle_times.setText(remainingTimes + "个");
                        // Leftward releases take the even hole of the chosen row and others the
                        // odd one, so level n maps to hole 2n or 2n + 1.
                        if (dirX < 0) {
                            if (level == 0) {
                                moveToHole(0);
                            } else if (level == 1) {
                                moveToHole(2);
                            } else {
                                moveToHole(4);
                            }
                        } else {
                            if (level == 0) {
                                moveToHole(1);
                            } else if (level == 1) {
                                moveToHole(3);
                            } else {
                                moveToHole(5);
                            }
                        }
                    }
                    break;
            }
            return true;
        });
    }

    // 0 初始 1在游动 2到达孔
    int stage = 0;
    // 圆圈移动到某个洞口
    private void moveToHole(int pos) {
        // Also covers the case where the holes have not been measured yet.
        if (pos >= holes.size()) {
            return;
        }
        int moveX = holes.get(pos).getPoint()[0] - circleLocation[0];
        int moveY = holes.get(pos).getPoint()[1] - circleLocation[1];
        Log.e("asfsf", "moveX=" + moveX);
        Log.e("asfsf", "moveY=" + moveY);
        stage = 1;
        distanceMoved = 0;
        frontShown = false;
        // Scale reference: 1.2 times the vertical distance to hole 1. Travelling exactly that
        // distance leaves the ring at 1 − 0.15 / 1.2 = 0.875 of its size.
        int maxY = (int) (Math.abs(holes.get(1).getPoint()[1] - circleLocation[1]) * 1.2);
        // Holes 4 and 5 fly for 800 ms (40 frames of 20 ms); all others fly for 1200 ms (60
        // frames).
        animateCircle(moveX, moveY, pos > 3 ? 800 : 1200, new StepListener() {
            @Override
            public void onStep(int dx, int dy) {
                if (isFinishing()) {
                    return;
                }
                // Both ring images move by the same relative step, so they stay aligned.
                ViewHelper.setTranslationX(iv_circle, ViewHelper.getTranslationX(iv_circle) + dx);
                ViewHelper.setTranslationY(iv_circle, ViewHelper.getTranslationY(iv_circle) + dy);
                ViewHelper.setTranslationX(iv_circle_bottom, ViewHelper.getTranslationX(iv_circle_bottom) + dx);
                ViewHelper.setTranslationY(iv_circle_bottom, ViewHelper.getTranslationY(iv_circle_bottom) + dy);
                // Counts the absolute vertical travel, downward steps included, so the ring keeps
                // shrinking over the whole flight.
                distanceMoved += Math.abs(dy);
                float scale = (float) (1 - ((float) distanceMoved * 0.15 / maxY));
                ViewHelper.setScaleX(iv_circle, scale);
                ViewHelper.setScaleY(iv_circle, scale);
                ViewHelper.setScaleX(iv_circle_bottom, scale);
                ViewHelper.setScaleY(iv_circle_bottom, scale);
                // The first downward step switches to the front image and shows the lower ring
                // part; the reset after landing restores both.
                if (dy > 0 && !frontShown) {
                    frontShown = true;
                    iv_circle.setImageResource(R.mipmap.icon_circle_front);
                    iv_circle_bottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Reward is judged at the moment of landing, so a bear dropping mid-flight can
                // cost the hit.
                stage = 2;
                if (holes.get(pos).isReward()) {
                    rewardCount++;
                    tv_times.setText("套中：" + rewardCount + "个");
                }
                // Keeps the landed ring visible for one second, then either ends the round or
                // resets translation, scale and images and reopens throwing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (remainingTimes == 0) {
                            showResult();
                        } else {
                            stage = 0;
                            ViewHelper.setTranslationX(iv_circle, 0);
                            ViewHelper.setTranslationY(iv_circle, 0);
                            ViewHelper.setScaleX(iv_circle, 1);
                            ViewHelper.setScaleY(iv_circle, 1);
                            ViewHelper.setTranslationX(iv_circle_bottom, 0);
                            ViewHelper.setTranslationY(iv_circle_bottom, 0);
                            ViewHelper.setScaleX(iv_circle_bottom, 1);
                            ViewHelper.setScaleY(iv_circle_bottom, 1);
                            iv_circle.setImageResource(R.mipmap.icon_circle);
                            iv_circle_bottom.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Hands the hit count, a type code and the finish image to GameOverActivity, then closes this
     * screen.
     */
    private void showResult() {
        Intent intent = new Intent(this, GameOverActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("text","套中："+rewardCount+" 个");
        intent.putExtra("src",R.mipmap.icon_finish_ferrule);
        startActivity(intent);
        finish();
    }

    /**
     * 奖阵孔坐标列表
     */
    private void initHoles() {
        // Appends the six hole points once, from the layout callback; each point is the hole
        // view's top-left as getLocationOnScreen reports it.
        if (isFinishing()) {
            return;
        }
        int width = DensityUtils.dp2px(43);
        int radius = (DensityUtils.dp2px(12) + DensityUtils.dp2px(13)) / 2;

        int[] point1 = new int[2];
        int[] point2 = new int[2];
        int[] point3 = new int[2];
        int[] point4 = new int[2];
        int[] point5 = new int[2];
        int[] point6 = new int[2];
        iv_hole_1.getLocationOnScreen(point1);
        iv_hole_2.getLocationOnScreen(point2);
        iv_hole_3.getLocationOnScreen(point3);
        iv_hole_4.getLocationOnScreen(point4);
        iv_hole_5.getLocationOnScreen(point5);
        iv_hole_6.getLocationOnScreen(point6);

        holes.add(new PointBean(point1, width, radius));
        holes.add(new PointBean(point2, width, radius));
        holes.add(new PointBean(point3, width, radius));
        holes.add(new PointBean(point4, width, radius));
        holes.add(new PointBean(point5, width, radius));
        holes.add(new PointBean(point6, width, radius));
    }

    /**
     * 获取圆球的圆心坐标
     */
    private void calcCircleOffset() {
        // Fixed offset from the ring view's top-left on screen to the point treated as its centre.
        int pxX = DensityUtils.dp2px(85);
        int pxY = DensityUtils.dp2px(29);
        iv_circle.getLocationOnScreen(circleLocation);
        circleLocation[0] += pxX;
        circleLocation[1] += pxY;
    }

    /**
     * Hits so far; rises only when a flight ends on the hole marked as reward.
     */
    int rewardCount;

    /**
     * Reset at the start of each flight by moveToHole and read by the step callback for scaling
     * and the image switch.
     */
    private int distanceMoved = 0;
    private boolean frontShown = false;

    /**
     * Receives per-frame deltas from animateCircle, then one finish call after the last frame.
     */
    private interface StepListener {
        void onStep(int moveX, int moveY);

        void onFinish();
    }

    /**
     * Frame-loop state shared by the single running animation; a second call would replace it.
     */
    int frameIndex;
    int frameCount;
    Handler animHandler;
    Runnable animRunnable;

    /**
     * 移动圆球
     *
     * @param totalX   x轴方向总移动距离
     * @param totalY   y轴方向总移动距离
     * @param duration 整个动画持续时间（毫秒）
     */
    private void animateCircle(int totalX, int totalY, int duration, StepListener listener) {
        // Integer division: 1200 ms gives 60 frames and 800 ms gives 40.
        frameCount = duration / 20; // 假设每帧20毫秒
        // 创建移动轨迹
        int[] movesX = IntSplitter.splitEvenly(totalX, frameCount);
        int[] movesY = IntSplitter.splitWithTail(totalY, frameCount);
        Log.e("sasaas", "totalY=" + totalY);

        // 开始动画
        frameIndex = 0;
        animHandler = new Handler();
        animRunnable = new Runnable() {
            @Override
            public void run() {
                // Leaving the screen stops the loop without calling onFinish.
                if (isFinishing()){
                    return;
                }
                // 执行移动
                listener.onStep(movesX[frameIndex], movesY[frameIndex]);
                frameIndex++;

                // 检查是否完成
                if (frameIndex == frameCount) {
                    listener.onFinish();
                } else {
                    // 继续下一帧
                    animHandler.postDelayed(animRunnable, 20);
                }
            }
        };

        // 开始第一帧
        animHandler.postDelayed(animRunnable, 20);
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked(View view) {
        // Presses that isFastClick flags are ignored.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                showResult();
                break;
        }
    }

    /**
     * Marks exactly one hole as reward for an index from 0 to 5, and clears them all for −1.
     */
    private void setRewardHole(int index) {
        if (holes == null) {
            return;
        }
        for (int i = 0; i < holes.size(); i++) {
            holes.get(i).setReward(index == i);
        }
    }

    private interface EndListener {
        void onEnd();
    }

    /**
     * Reuses the bear's layout params and reassigns them each frame so the new top margin is laid
     * out, then calls endListener once the animator ends.
     */
    private void animateBearTop(int from, int to, EndListener endListener) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_bear.getLayoutParams();
        // Animates the bear's top margin over 500 ms. 78 dp → 0 raises it, and the reverse
        // lowers it.
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(from, to).setDuration(500);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.topMargin = (int) animation.getAnimatedValue();
                iv_bear.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endListener.onEnd();
            }
        });
        mValueAnimator.start();
    }

    /**
     * Carries the bear cycle, so pause and resume can cancel or restart it.
     */
    private Handler mainHandler = new Handler();

    private Runnable bearRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("saasfas","11");
            toggleBear();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops the bear cycle while paused. A rise or drop under way still ends by scheduling
        // the next toggle.
        mainHandler.removeCallbacks(bearRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes any queued toggle first, so resuming never leaves two toggles queued.
        mainHandler.removeCallbacks(bearRunnable);
        if (running) {
            mainHandler.post(bearRunnable);
        }
    }

    // 切换小熊
    private void toggleBear() {
        // State machine. At 0 it places the bear and raises it; at 1 it lowers it. At −1 an
        // animation is under way and the call does nothing, because that animation's end schedules
        // the next toggle.
        if (isFinishing()) {
            return;
        }
        if (bearState == 0) {
            setRewardHole(-1);
            Random random = new Random();
            int index = random.nextInt(6);
            Log.e("asfa", "随机pos=" + index);
            // Positions the bear's container 40 dp left of and 78 dp above the chosen hole's
            // point.
            ViewHelper.setTranslationX(cl_bear, holes.get(index).getPoint()[0] - DensityUtils.dp2px(40));
            ViewHelper.setTranslationY(cl_bear, holes.get(index).getPoint()[1] - DensityUtils.dp2px(78));
            bearState = -1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // The hole becomes the reward 250 ms after the rise starts, 750 ms after this
                    // toggle.
                    new Handler().postDelayed(() -> setRewardHole(index), 250);

                    animateBearTop(DensityUtils.dp2px(78), 0, new EndListener() {
                        @Override
                        public void onEnd() {
                            bearState = 1;
                            // The rise's end schedules the next toggle, as the drop's end
                            // does, so the bear stays up about 3 s.
                            mainHandler.removeCallbacks(bearRunnable);
                            mainHandler.postDelayed(bearRunnable, 3000);
                        }
                    });
                }
            }, 500);
            // Cancels other queued toggles, so only the rise's end callback continues the cycle.
            mainHandler.removeCallbacks(bearRunnable);
        } else if (bearState == 1) {
            bearState = -1;
            // The reward is withdrawn 250 ms into the drop, before the bear is fully down.
            new Handler().postDelayed(() -> setRewardHole(-1), 250);
            animateBearTop(0, DensityUtils.dp2px(78), new EndListener() {
                @Override
                public void onEnd() {
                    // The finished drop queues the next toggle at once, which clears the reward
                    // and picks a new hole.
                    bearState = 0;
                    mainHandler.removeCallbacks(bearRunnable);
                    mainHandler.post(bearRunnable);
                }
            });
        }
    }

}
