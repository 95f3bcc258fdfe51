/*
 * Runs a tap-the-ball game. The ball rests a little above its start view, and the first tap throws
 * it to one of four top columns; from there it flies back to one of five bottom points, shrinking
 * or growing to suggest depth. initPoints runs after layout and measures the screen points that
 * every move depends on. throwToTarget and launchBall each compute a displacement and pass it to
 * runTrajectory, which moves the ball every 20 ms through a listener. ballState links the flights:
 * a tap re-throws only while it is 1, and a returning ball that is not tapped ends the game
 * through showResult, which reports hitCount.
 */
package com.vr9.cv62.tvl;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.BallPointBean;
import com.vr9.cv62.tvl.view.timer.TimerView;

import app.util.AppUtils;
import app.util.IntSplitter;
import app.lib.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 拍拍之球
 */

@SuppressLint("NonConstantResourceId")
public class PaiPaiBallActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.timerView)
    public TimerView timerView;
    @BindView(R.id.iv_ball_top)
    public ImageView iv_ball_top;
    @BindView(R.id.iv_ball)
    public ImageView iv_ball;
    @BindView(R.id.iv_ghost)
    public ImageView iv_ghost;
    @BindView(R.id.iv_circle)
    public ImageView iv_circle;
    @BindView(R.id.tv_guide_tips)
    public TextView tv_guide_tips;

    /**
     * Five bottom landing points in screen pixels. Index 0 is the measured iv_ball location; 1 and
     * 2 step left and 3 and 4 step right, by one or two bottom spacings.
     */
    public List<BallPointBean> bottomPoints = new ArrayList<>();

    /**
     * Four top columns in screen pixels. Index 0 is the measured iv_ball_top location, and each
     * next one is spacing pixels further right.
     */
    public List<BallPointBean> topPoints = new ArrayList<>();

    /**
     * Current screen position of the ball's origin. It is kept in step with the translation so
     * that a throw or launch computes its displacement from where the ball is now.
     */
    public BallPointBean ballPoint;

    /**
     * False until the first tap on the ball. It decides whether a back press just closes the
     * screen or shows the result.
     */
    public boolean running;

    //小球击中次数
    public int hitCount;

    /**
     * Horizontal pixel gap between top columns. The ghost's left margin for column n is spacing *
     * n + 50dp.
     */
    public int spacing;

    /**
     * handler, moveTask, stepIndex and stepCount belong to the trajectory in progress.
     * runTrajectory replaces all four, so callers remove the old moveTask first.
     */
    public Handler handler;
    public int stepIndex;
    public int stepCount;

    public Runnable moveTask;

    /**
     * Scale of the ball at its resting start height. launchBall treats reaching it again as too
     * late to tap.
     */
    public float ballScale;

    /**
     * Left margin in pixels that the ghost was last sent to. It is compared with column margins so
     * the ball is not thrown at the ghost's column.
     */
    public int ghostTarget;

    //小球累计位移
    public int offsetX, offsetY;

    //小球状态
    public int ballState;

    public int screenWidth;

    @Override
    public int getLayout() {
        return R.layout.activity_pai_pai_ball;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_finish);

        screenWidth = AppUtils.getScreenWidth(this);

        // post runs initPoints after the pending layout pass, so the on-screen locations it reads
        // are final.
        iv_ball_top.post(this::initPoints);

        timerView.setTimerListener(new TimerView.TimerListener() {
            @Override
            public void onTimerFinished() {

            }
        });

        iv_ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap starts the game. hitCount is decremented because throwToTarget
                // adds one per throw, so the opening throw counts as zero caught rounds.
                if (!running) {
                    running = true;
                    hitCount--;
                    throwToTarget(new Random().nextInt(4));
                    tv_guide_tips.setVisibility(View.INVISIBLE);
                } else {
                    // Later taps re-throw only while ballState is 1, which launchBall sets while
                    // the returning ball's scale is above 0.5 and below ballScale. Taps are
                    // ignored in state 0 (in flight), 2 (too late) and 3 (parked at top).
                    if (ballState == 1) {
                        throwToTarget(new Random().nextInt(4));
                    }
                }
            }
        });

        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ballState == 1) {
                    throwToTarget(new Random().nextInt(4));
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Before the first throw the player simply leaves; once a round has started, leaving ends
        // the game with the result screen.
        if (!running) {
            finish();
        } else {
            showResult();
        }
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked(View view) {
        if (isFastClick()) return;

        if (view.getId() == R.id.tv_finish) {
            showResult();
        }
    }

    /**
     * 投球到指定目标
     */
    public final void throwToTarget(int target) {
        if (isFinishing()) return;
        // Avoids throwing at the ghost's column. If the random column's margin equals ghostTarget,
        // the next column is used, wrapping from 3 to 0; for example, ghost at column 2 and random
        // 2 gives column 3.
        if (ghostTarget == spacing * target + DensityUtils.dp2px(50)) {
            target++;
            target %= 4;
        }

        // Setting ballState to 0 blocks taps during the upward flight. Each throw adds one caught
        // round to hitCount.
        iv_circle.setVisibility(View.INVISIBLE);
        hitCount++;
        ballState = 0;

        int finalTarget = target;
        // Slides the ghost to the chosen column 600 ms after the throw starts, halfway through the
        // 1200 ms flight.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveGhost(ghostTarget, spacing * finalTarget + DensityUtils.dp2px(50));
            }
        }, 600);
        //topPoints.get(target) 从一个点移动到另一个点
        int dx = topPoints.get(target).getPointX() - ballPoint.getPointX();
        int dy = topPoints.get(target).getPointY() - ballPoint.getPointY();
        // Vertical gap between the top and bottom rows. The scale formula maps a translation of 0
        // to scale 1 and a translation of minus this gap to 0.4; for example, a 1000 px gap and a
        // translation of -500 give 1 - 0.3 = 0.7.
        int scaleDistance = bottomPoints.get(0).getPointY() - topPoints.get(0).getPointY();

        float startX = ViewHelper.getTranslationX(iv_ball);
        float startY = ViewHelper.getTranslationY(iv_ball);

        // Stops the previous trajectory's stepping before runTrajectory replaces handler and
        // moveTask; otherwise both loops would keep adding steps to the ball.
        if (handler != null) {
            handler.removeCallbacks(moveTask);
        }

        runTrajectory(dx, dy, false, 1200, new BallTrajectoryListener() {
            @Override
            public void onStep(int stepX, int stepY) {
                ViewHelper.setTranslationX(iv_ball, ViewHelper.getTranslationX(iv_ball) + stepX);
                ViewHelper.setTranslationY(iv_ball, ViewHelper.getTranslationY(iv_ball) + stepY);

                float scale = (float) (1 + ViewHelper.getTranslationY(iv_ball) * 0.6 / scaleDistance);
                //只能到0.4这个程度
                if (scale < 0.4f) scale = 0.4f;
                iv_ball.setScaleX(scale);
                iv_ball.setScaleY(scale);
            }

            @Override
            public void onArrive() {
                // Snaps to the exact end translation and top point, so the ball lands on the
                // column however the per-step values round.
                ViewHelper.setTranslationX(iv_ball, startX + dx);
                ViewHelper.setTranslationY(iv_ball, startY + dy);

                ballPoint.setPointX(topPoints.get(finalTarget).getPointX());
                ballPoint.setPointY(topPoints.get(finalTarget).getPointY());

                iv_ball.setScaleX(0.4f);
                iv_ball.setScaleY(0.4f);

                // State 3 marks the ball as parked at the top. launchBall acts only in this state,
                // 120 ms later, toward a random bottom point from 0 to 4.
                ballState = 3;
                new Handler().postDelayed(() -> launchBall(new Random().nextInt(5)), 120);

            }
        });
    }

    /**
     * 滑块左右移动
     */
    public final void moveGhost(int current, int target) {
        if (current == target || isFinishing()) return;

        // Stored before animating, so throwToTarget compares against the destination even while
        // the ghost is still sliding.
        ghostTarget = target;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_ghost.getLayoutParams();

        // Animates the ghost's left margin over 600 ms, reapplying the layout params on each frame
        // so the view actually moves.
        ValueAnimator animator = ValueAnimator.ofInt(current, target).setDuration(600);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                iv_ghost.setLayoutParams(params);
            }
        });
        animator.start();

    }

    /**
     * 发射小球
     */

    public final void launchBall(int target) {
        // Goes ahead only if the ball is still parked at the top after the last throw; any other
        // state means it has already moved on.
        if (ballState != 3 || isFinishing()) return;
        ballState = 0;

        //位移
        int dx = bottomPoints.get(target).getPointX() - ballPoint.getPointX();
        int dy = bottomPoints.get(target).getPointY() - ballPoint.getPointY();

        int startX = ballPoint.getPointX();
        int startY = ballPoint.getPointY();

        // The offsets restart for this flight. Each step adds to them so that ballPoint tracks the
        // ball, and a tap mid-flight throws from the current spot.
        offsetX = 0;
        offsetY = 0;

        int scaleDistance = bottomPoints.get(0).getPointY() - topPoints.get(0).getPointY();

        if (handler != null) {
            handler.removeCallbacks(moveTask);
        }
        runTrajectory(dx, dy, true, 2000, new BallTrajectoryListener() {
            @Override
            public void onStep(int stepX, int stepY) {
                ViewHelper.setTranslationX(iv_ball, ViewHelper.getTranslationX(iv_ball) + stepX);
                ViewHelper.setTranslationY(iv_ball, ViewHelper.getTranslationY(iv_ball) + stepY);

                float scale = (float) (1 + ViewHelper.getTranslationY(iv_ball) * 0.6 / scaleDistance);
                //只能到0.4这个程度
                if (scale < 0.4f) scale = 0.4f;
                iv_ball.setScaleX(scale);
                iv_ball.setScaleY(scale);

                offsetX += stepX;
                offsetY += stepY;

                ballPoint.setPointX(startX + offsetX);
                ballPoint.setPointY(startY + offsetY);

                // Checked from the largest scale down. At or above ballScale the ball has passed
                // its start height and turns red and untappable; above 0.7 it is green and above
                // 0.5 yellow with the circle shown, both tappable. For example, with ballScale
                // 0.88, scale 0.6 is yellow, 0.8 green and 0.9 red.
                if (scale >= ballScale) {
                    ballState = 2;
                    iv_circle.setBackgroundResource(R.drawable.bg_pai_pai_ball_circle_red);
                } else if (scale > 0.7f) {
                    iv_circle.setBackgroundResource(R.drawable.bg_pai_pai_ball_circle_green);
                    ballState = 1;
                } else if (scale > 0.5f) {
                    iv_circle.setVisibility(View.VISIBLE);
                    iv_circle.setBackgroundResource(R.drawable.bg_pai_pai_ball_circle_yellow);
                    ballState = 1;
                }
            }

            // Reaching the bottom point without a tap ends the game.
            @Override
            public void onArrive() {
                //到达目标点
                showResult();
            }
        });
    }

    /**
     * 位移
     */
    public final void runTrajectory(int dx, int dy, boolean isNegative, int duration, BallTrajectoryListener listener) {
        // One step every 20 ms, so 1200 ms gives 60 steps and 2000 ms gives 100. When stepIndex
        // reaches stepCount, onArrive is called instead of posting again.
        stepCount = duration / 20;
        int[] stepXs;
        int[] stepYs;
        // The upward throw and the downward launch split dx and dy with different IntSplitter
        // methods; the launch passes the negated displacement.
        if (!isNegative) {
            stepXs = IntSplitter.splitEvenly(dx, stepCount);
            stepYs = IntSplitter.splitWithTail(dy, stepCount);
        } else {
            stepXs = IntSplitter.splitEvenlyNegated(-dx, stepCount);
            stepYs = IntSplitter.splitMirrored(-dy, stepCount);
        }

        stepIndex = 0;

        handler = new Handler();

        moveTask = new Runnable() {
            @Override
            public void run() {
                // Stops stepping once the activity is finishing, so no listener calls follow
                // showResult.
                if (isFinishing()) return;

                listener.onStep(stepXs[stepIndex], stepYs[stepIndex]);

                stepIndex++;

                if (stepIndex == stepCount) {
                    listener.onArrive();
                } else {

                    handler.postDelayed(moveTask, 20);
                }
            }
        };

        handler.postDelayed(moveTask, 20);
    }

    /**
     * Opens GameOverActivity with type 1, the caught-round text built from hitCount and the result
     * icon, then closes this screen. The finish button, a back press during play and a missed ball
     * all end here.
     */
    public final void showResult() {
        Intent intent = new Intent(this, GameOverActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("text", "成功接球：" + hitCount + " 回合");
        intent.putExtra("src", R.mipmap.icon_finish_pai_pai_ball);
        startActivity(intent);
        finish();
    }


    public final void initPoints() {
        int[] topLocation = new int[2];
        iv_ball_top.getLocationOnScreen(topLocation);

        topPoints.add(new BallPointBean(topLocation[0], topLocation[1]));

        // The four top columns span screenWidth minus 130dp in three gaps; for example, 1080 px
        // wide at density 3 (130dp = 390 px) gives a spacing of 230.
        spacing = (screenWidth - DensityUtils.dp2px(130)) / 3;

        topPoints.add(new BallPointBean(topLocation[0] + spacing, topLocation[1]));
        topPoints.add(new BallPointBean(topLocation[0] + spacing * 2, topLocation[1]));
        topPoints.add(new BallPointBean(topLocation[0] + spacing * 3, topLocation[1]));

        int[] bottomLocation = new int[2];
        iv_ball.getLocationOnScreen(bottomLocation);

        bottomPoints.add(new BallPointBean(bottomLocation[0], bottomLocation[1]));
        // Bottom points use four gaps across screenWidth minus 155dp, two on each side of the
        // centre point.
        int bottomSpacing = (screenWidth - DensityUtils.dp2px(155)) / 4;

        bottomPoints.add(new BallPointBean(bottomLocation[0] - bottomSpacing, bottomLocation[1]));
        bottomPoints.add(new BallPointBean(bottomLocation[0] - bottomSpacing * 2, bottomLocation[1]));
        bottomPoints.add(new BallPointBean(bottomLocation[0] + bottomSpacing, bottomLocation[1]));
        bottomPoints.add(new BallPointBean(bottomLocation[0] + bottomSpacing * 2, bottomLocation[1]));

        int diffY = DensityUtils.dp2px(65);

        // Start scale from the same formula the flights use, with a translation of -diffY; for
        // example, diffY 195 px and a 1000 px row gap give 1 - 0.117 = 0.883.
        ballScale = (float) (1 - diffY * 0.6 / (bottomPoints.get(0).getPointY() - topPoints.get(0).getPointY()));

        iv_ball.setScaleX(ballScale);
        iv_ball.setScaleY(ballScale);

        // The ball starts raised diffY above iv_ball's laid-out spot, so ballPoint and the
        // translation set next agree.
        ballPoint = new BallPointBean(bottomLocation[0], bottomLocation[1] - diffY);
        ViewHelper.setTranslationY(iv_ball, -diffY);

        // Matches spacing * 0 + DensityUtils.dp2px(50), the margin of column 0.
        ghostTarget = DensityUtils.dp2px(50);
    }

    /**
     * Callbacks from runTrajectory. onStep gets each step's pixel deltas to add to the ball's
     * translation, and onArrive runs once after the last step.
     */
    public interface BallTrajectoryListener {
        void onStep(int stepX, int stepY);

        void onArrive();
    }

}
