package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.event.MessageEvent;
import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity {
    private OnEventBusListener eventBusListener;
    private long lastClickTime;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initAnylayerShow();
    }

    /**
     * Called once the view is set up; subclasses show their first prompts here.
     */
    public void initAnylayerShow() {
    }

    /**
     * Makes the spacer at the top of a screen as tall as the status bar the content is drawn under.
     */
    public void setStatusHeight(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * Shrinks the view a little while it is pressed. The touch is not consumed, so clicks still
     * arrive.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            float scale = action == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(scale);
                v.setScaleY(scale);
            }
            return false;
        });
    }

    /**
     * True for a click less than 500 ms after the last one on this screen.
     */
    public boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime > 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (eventBusListener != null) {
            eventBusListener.onMessageEvent(messageEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent messageEvent);
    }
}
