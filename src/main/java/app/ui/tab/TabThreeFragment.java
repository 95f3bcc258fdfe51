/*
 * Third tab screen that only hands its layout resource to the base fragment and does nothing more
 * once the view is created.
 */
package app.ui.tab;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class TabThreeFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

    }
}
