/*
 * Shows one long image whose resource id and pixel size come from Intent extras. The view's aspect
 * ratio is set from that size. On releases before Android O, an image more than five times taller
 * than wide is decoded and, if needed, scaled to fit the device's texture limit. Back closes the
 * screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.util.AppUtils;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (null != getIntent()) {
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            int src = getIntent().getIntExtra("src", 0);
            // All three extras default to 0 when missing.
            showLongImage(width, height, src);

        }

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void showLongImage(int width, int height, int src) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        // Gives the view its shape, for example "1080:7000", before the image is applied.
        layoutParams.dimensionRatio=width + ":" + height;
        // Very tall images are scaled down on older devices so they fit into the max texture size
        if ((height / width > 5) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            // The full-size bitmap is decoded only on this path, so the other path leaves decoding
            // to the ImageView.
            Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), src);
            int maxImageSize = getMaxImageSize();
            Bitmap bitmap;
            // Only bitmaps taller than the limit are scaled. The width is scaled by the same
            // factor, so the aspect ratio holds: 1080x8000 with a 4096 limit gives 1080*4096/8000
            // = 552 wide by 4096 high.
            if (srcBitmap.getHeight() > maxImageSize){
                bitmap = AppUtils.scaleBitmap(srcBitmap, srcBitmap.getWidth() * maxImageSize / srcBitmap.getHeight(), maxImageSize);
            }else{
               bitmap = srcBitmap;
            }
            iv_src.setImageBitmap(bitmap);

        }else{
            iv_src.setImageResource(src);
        }
        // Applied after the image so the new dimensionRatio takes effect.
        iv_src.setLayoutParams(layoutParams);

    }


    /**
     * The GPU's maximum texture edge is read through a different AppUtils call depending on the
     * API level. A result of 0 falls back to 4096.
     */
    public final int getMaxImageSize() {
        int maxTextureSize = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ?
                AppUtils.getMaxTextureSize() : AppUtils.queryMaxTextureSize();
        if (maxTextureSize == 0) {
            maxTextureSize = 4096;
        }
        return maxTextureSize;
    }
}
