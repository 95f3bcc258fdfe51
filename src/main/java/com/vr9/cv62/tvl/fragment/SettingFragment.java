/*
 * Opens one of three screens from the settings rows; each tap only starts the activity for its row
 * and passes no extras.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RenameActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * 设置：联系我们、注意事项、修改昵称
 */
@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
    }

    /**
     * Each id maps to one activity; an id not listed here is never bound, and one without a case
     * does nothing, so a new row needs both.
     */
    @OnClick({R.id.tv_setting_contact_us, R.id.tv_setting_precautions, R.id.tv_setting_rename})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_contact_us:
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            case R.id.tv_setting_precautions:
                startActivity(new Intent(requireContext(), PrecautionsActivity.class));
                break;
            // requireContext throws if the fragment is detached when the click arrives.
            case R.id.tv_setting_rename:
                startActivity(new Intent(requireContext(), RenameActivity.class));
                break;
        }
    }
}
