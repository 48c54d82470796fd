/*
 * An Activity shown as a centered, slightly transparent window that hosts a slide captcha view.
 * onCreate inflates the layout, binds captCha through ButterKnife, styles the window and then
 * registers the captcha listener, in that order. A pass stores false under "verify_close1", sets
 * RESULT_OK and finishes two seconds later. A fail stores true, swaps in a random picture and
 * starts a background getVerifyTimes request whose payload lands in the data field.
 */
package com.torneza.ky.module.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torneza.ky.R;
import com.torneza.ky.entity.ResultBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.luozm.captcha.Captcha;

import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AwakenRewardDialog extends Activity {
    @BindView(R.id.captCha)
    Captcha captCha;
    private Unbinder unbinder;
    /**
     * Candidate puzzle pictures; changePicture draws an index uniformly over these five, so a
     * retry can show the same picture again.
     */
    private int[] img = {R.mipmap.cat1,R.mipmap.cat2, R.mipmap.cat3, R.mipmap.cat4,R.mipmap.cat5};

    /**
     * Last payload from getVerifyTimes, assigned on the main thread; it is null until a request
     * succeeds.
     */
    private ResultBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_awaken_reward);
        // Binding must come before initView, which dereferences captCha; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initDialog();
        initView();
    }

    private void initView() {

        captCha.setCaptchaListener(new Captcha.CaptchaListener() {

            @Override
            public String onAccess(long time) {
                // The flag is written on both outcomes (false here, true in onFailed), so after
                // any attempt it holds the latest result.
                SharePreferenceUtil.setBooleanSP("verify_close1", false);
                // The result reaches the caller only if this activity was started for a result.
                setResult(RESULT_OK);
                Toast.makeText(AwakenRewardDialog.this, "验证成功", Toast.LENGTH_SHORT).show();
                // A Handler built without a looper posts to the calling thread's looper; finish
                // runs 2000 ms later, keeping the window up while the toast shows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);//2秒后关闭
                return "验证通过";
            }

            @Override
            public String onFailed(int failCount) {
                SharePreferenceUtil.setBooleanSP("verify_close1", true);
                Toast.makeText(AwakenRewardDialog.this, "验证失败", Toast.LENGTH_SHORT).show();
                // The picture swap and the server call run on every failure; failCount is not
                // consulted.
                changePicture();
                getVerifyTimes();
                return "验证失败";
            }
        });
    }

    private void initDialog() {
        // A touch outside the window ends the activity; no result is set unless a pass already
        // happened.
        setFinishOnTouchOutside(true);
        WindowManager windowManager = getWindowManager();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha applies to the whole window, so content draws at 90% opacity, where 1.0 would be
        // fully opaque.
        lp.alpha = 0.9f;
        window.setAttributes(lp);
    }

    public void changePicture() {
        Random rand = new Random(); // instance of random class
        // nextInt(5) yields 0 to 4; for example 2 selects cat3.
        captCha.setBitmap(img[rand.nextInt(img.length)]);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls captCha; a second unbind would throw IllegalStateException from the
        // binding class.
        unbinder.unbind();
        super.onDestroy();
    }

    private void getVerifyTimes() {
        // Sends the stored token, or an empty string when none is saved, plus two empty strings.
        // subscribeOn(io) runs the request off the UI thread, observeOn(mainThread) delivers the
        // mapped DataBean back on it, and a failure only logs its message.
        RetrofitHelper.getDmkAPI()
                .getVerifyTimes(SharePreferenceUtil.getStringSP("userToken", ""), "", "")
                .map(new Func1<ResultBean, ResultBean.DataBean>() {
                    @Override
                    public ResultBean.DataBean call(ResultBean resultBean) {

                        return resultBean.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultBean.DataBean>() {
                    @Override
                    public void call(ResultBean.DataBean dataBean) {
                        data = dataBean;
                        data.getCode();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.all(throwable.getMessage());
                    }
                });
    }

    public interface DialogListener {
        void onClick(View v);
    }
}
