/*
 * Lists the games and opens the chosen one's screen on a tap. Four games start directly. The
 * feather game first needs the microphone permission: if it is missing, the tap asks for it, and
 * onRequestPermissionsResult starts the game once the user grants it.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.vr9.cv62.tvl.BasketballActivity;
import com.vr9.cv62.tvl.FeatherActivity;
import com.vr9.cv62.tvl.FerruleActivity;
import com.vr9.cv62.tvl.PaiPaiBallActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RopeSkipActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * 首页：每个游戏一个入口
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    /**
     * Request code shared by the permission request and its result callback; results carrying any
     * other code are ignored.
     */
    public static final int REQUEST_RECORD_AUDIO = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
    }

    /**
     * HomeFragment_ViewBinding calls this with the clicked view, so the view's id picks the game.
     */
    @OnClick({R.id.tv_home_basketball, R.id.tv_home_pai_pai_ball, R.id.tv_home_ferrule, R.id.tv_home_rope_skip, R.id.tv_home_feather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_basketball:
                startActivity(new Intent(requireContext(), BasketballActivity.class));
                break;
            case R.id.tv_home_pai_pai_ball:
                startActivity(new Intent(requireContext(), PaiPaiBallActivity.class));
                break;
            case R.id.tv_home_ferrule:
                startActivity(new Intent(requireContext(), FerruleActivity.class));
                break;
            case R.id.tv_home_rope_skip:
                startActivity(new Intent(requireContext(), RopeSkipActivity.class));
                break;
            case R.id.tv_home_feather:
                // The feather game listens to the microphone: ask first where it isn't granted yet.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(requireContext(), FeatherActivity.class));
                } else {
                    // The fragment's own request, so the answer comes back to this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled. A denial starts nothing and
        // leaves the home screen as it was, so the next tap on the entry requests again.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(requireContext(), FeatherActivity.class));
        }
    }
}
