package com.vr9.cv62.tvl.test;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import com.vr9.cv62.tvl.BasketballActivity;
import com.vr9.cv62.tvl.R;

import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.lib.common.util.DensityUtils;
import app.render.mesh.Ball;
import app.render.mesh.GameConfig;
import app.render.mesh.Hoop;
import app.render.mesh.Quad;
import app.render.mesh.RenderLoopThread;
import app.render.mesh.SimpleQuad;
import app.render.mesh.TexturedQuad;
import app.render.mesh.TexturedSideQuad;
import app.render.mesh.TexturedSphere;
import app.render.mesh.TexturedWall;

/**
 * The basketball court (OpenGL ES 1.x). The game state is built here, when the view is created:
 * drawing is the GL thread's part, the ball moves on its RenderLoopThread, and a swipe up throws
 * it.
 */
public class shiwan extends GLSurfaceView implements GLSurfaceView.Renderer {
    /**
     * Texture names: name i + 1 is bound to TEXTURE_IMAGES[i] when the GL surface is created.
     */
    public static final int TEX_FLOOR = 1, TEX_WALL = 2, TEX_SIDE_WALL = 3, TEX_BOARD = 4, TEX_RIM = 5,
            TEX_POST = 6, TEX_BALL = 7, TEX_SHADOW = 8;
    public static final int[] TEXTURE_IMAGES = {R.drawable.tex_floor, R.drawable.tex_wall, R.drawable.tex_side_wall,
            R.drawable.tex_board, R.drawable.tex_rim, R.drawable.tex_post, R.drawable.tex_ball, R.drawable.tex_shadow};
    /**
     * Hoop's RIM_RADIUS: a rim of radius 0.6 for the 0.3 ball, a board 3.6 wide, 2.1 tall and
     * 0.05 thick.
     */
    public static final float RIM_SIZE = 0.1f;
    /**
     * Hoop puts the rim a quarter of the board's height below its y: the rim is 3 above the floor.
     * The board's back touches the back wall at z = -rimHeight / 2.
     */
    public static final float HOOP_Y = 3f + RIM_SIZE * 21f / 4f;
    public static final float HOOP_Z = -GameConfig.rimHeight / 2f + RIM_SIZE / 4f;
    /**
     * A swipe this long throws at full power. Full power is 4 up and 0.5 toward the hoop; a swipe
     * of about three quarters of it drops through the rim.
     */
    public static final float FULL_SWIPE_DP = 300f;
    public static final float THROW_UP = 4f;
    public static final float THROW_FORWARD = 0.5f;
    public static final float THROW_SIDE = 0.5f;

    public final BasketballActivity activity;
    public final Quad floor;
    public final TexturedQuad backWall;
    public final TexturedWall leftWall;
    public final TexturedSideQuad rightWall;
    public final Hoop hoop;
    public final Ball ball;
    public final List<Ball> balls;
    public final RenderLoopThread loopThread;
    public float touchStartX;
    public float touchStartY;
    public boolean thrown;

    public shiwan(BasketballActivity activity) {
        super(activity);
        this.activity = activity;
        floor = new Quad(TEX_FLOOR, GameConfig.wallWidth, 0f, GameConfig.doubleHeight);
        backWall = new TexturedQuad(TEX_WALL, GameConfig.wallWidth, GameConfig.wallHeight, GameConfig.rimHeight);
        leftWall = new TexturedWall(TEX_SIDE_WALL, GameConfig.wallWidth, GameConfig.wallHeight, GameConfig.doubleHeight);
        rightWall = new TexturedSideQuad(TEX_SIDE_WALL, GameConfig.wallWidth, GameConfig.wallHeight, GameConfig.doubleHeight);
        hoop = new Hoop(RIM_SIZE, 0f, HOOP_Y, HOOP_Z, this, TEX_POST, TEX_RIM, TEX_BOARD);
        // Ball reads both before it flies.
        GameConfig.rimCenter = hoop.getRimPosition();
        GameConfig.rimRadius = hoop.getRimRadius();
        ball = new Ball(activity, new TexturedSphere(10f, 0.3f, TEX_BALL), new SimpleQuad(0.6f, 0f, 0.6f, TEX_SHADOW), 0f);
        balls = Collections.singletonList(ball);
        setRenderer(this);
        GameConfig.running = true;
        loopThread = new RenderLoopThread(balls);
        loopThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop thread with the screen.
        GameConfig.running = false;
        try {
            loopThread.join(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 0 to 1: the share of a full swipe that distance is.
     */
    public float power(float distance) {
        return Math.min(1f, Math.abs(distance) / DensityUtils.dp2px(FULL_SWIPE_DP));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - touchStartX;
        float dy = event.getY() - touchStartY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                activity.setSeekProgress(dy < 0 ? (int) (power(dy) * 100) : 0);
                break;
            case MotionEvent.ACTION_UP:
                activity.setSeekProgress(0);
                // Only an upward swipe throws, and only the ball at rest.
                if (dy < 0 && ball.state == 0) {
                    throwBall(Math.signum(dx) * power(dx), power(dy));
                }
                break;
        }
        return true;
    }

    public void throwBall(float side, float strength) {
        ball.velocityX = THROW_SIDE * side;
        ball.velocityY = THROW_UP * strength;
        ball.velocityZ = -THROW_FORWARD * strength;
        ball.elapsed = 0f;
        ball.startX = ball.posX;
        ball.startY = ball.posY;
        ball.startZ = ball.posZ;
        // Set last: the loop thread starts the flight once it sees state 2.
        ball.state = 2;
        if (!thrown) {
            thrown = true;
            activity.hideGuideTips();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0.9f, 0.95f, 1f, 1f);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        for (int i = 0; i < TEXTURE_IMAGES.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), TEXTURE_IMAGES[i]);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, i + 1);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, 45f, (float) width / height, 0.1f, 100f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glLoadIdentity();
        // In front of the court, looking at the hoop.
        GLU.gluLookAt(gl, 0f, 2.5f, 7f, 0f, 2.5f, -2f, 0f, 1f, 0f);
        backWall.draw(gl);
        leftWall.draw(gl);
        rightWall.draw(gl);
        floor.draw(gl);
        hoop.draw(gl);
        ball.draw(gl);
    }
}
