/*
 * Shows a QR code image. A tap writes its bitmap as a PNG file into the shared pictures directory
 * and reports success or failure in a toast. Back closes the screen.
 */
package com.torneza.ky.module.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 在线客服: the service's WeChat QR code; a tap saves it to the pictures folder.
 */
public class OnlineServiceActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_QR_code)
    ImageView imgQRCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_service;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
    }

    @OnClick({R.id.back_btn, R.id.img_QR_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_QR_code:
                saveQRCode();
                break;
        }
    }

    private void saveQRCode() {
        // The cast requires the ImageView to hold a BitmapDrawable. Any other drawable type would
        // throw here, before the try block.
        Bitmap bitmap = ((BitmapDrawable) imgQRCode.getDrawable()).getBitmap();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored because it is false when the folder already exists. The
        // write below decides whether the save worked.
        dir.mkdirs();
        // The millisecond timestamp gives each save a new name, so repeated taps create separate
        // files instead of overwriting one.
        File file = new File(dir, "service_qr_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream whether or not compress succeeds. The quality value
        // of 100 has no effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtil.showShort(this, "二维码已保存到相册");
        } catch (IOException e) {
            LogUtil.all(e.getMessage());
            ToastUtil.showShort(this, "保存失败");
        }
    }
}
