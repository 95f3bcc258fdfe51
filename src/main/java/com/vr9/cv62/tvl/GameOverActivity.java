/*
 * Shows an end-of-game screen whose image and text come from the launching intent, and offers
 * either replaying or leaving. initView reads the "type", "src" and "text" extras; the type is
 * kept in gameType and later chooses which game activity tv_again starts. Both buttons close this
 * screen.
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

@SuppressLint("NonConstantResourceId")
public class GameOverActivity extends BaseActivity {
    @BindView(R.id.tv_again)
    public TextView tv_again;
    @BindView(R.id.tv_go_home)
    public TextView tv_go_home;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_text)
    public TextView tv_text;
    /**
     * Values 0 to 4 each map to one game activity in startTargetActivity; any other value starts
     * nothing.
     */
    public int gameType;

    @Override
    public int getLayout() {
        return R.layout.activity_game_over;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addScaleTouch(tv_again);
        addScaleTouch(tv_go_home);
        if (getIntent() != null) {
            // A missing "type" extra defaults to 0, so replay then opens BasketballActivity.
            gameType = getIntent().getIntExtra("type", 0);
            // A missing "src" extra gives 0, which is passed straight to setImageResource.
            int src = getIntent().getIntExtra("src", 0);
            iv_src.setImageResource(src);
            String text = getIntent().getStringExtra("text");
            tv_text.setText(text);
        }
    }

    @OnClick({R.id.tv_again, R.id.tv_go_home})
    public void onViewClicked(View view) {
        // Returns early when isFastClick() is true, so a quick double tap cannot start two
        // activities.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_again:
                startTargetActivity();
                break;
            case R.id.tv_go_home:
                finish();
                break;
        }
    }

    /**
     * For example gameType 2 starts FerruleActivity and then closes this screen, so going back
     * does not return here.
     */
    public final void startTargetActivity() {
        switch (gameType) {
            case 0:
                startActivity(new Intent(this, BasketballActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, PaiPaiBallActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, FerruleActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, RopeSkipActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, FeatherActivity.class));
                break;
        }
        // Runs for every gameType, so an unknown type simply closes the screen.
        finish();
    }
}
