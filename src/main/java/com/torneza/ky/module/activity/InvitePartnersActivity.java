/*
 * Builds the partner invite screen. It fetches invite data, renders a QR code of the invite link,
 * stamps that code onto each downloaded poster and shows the stamped posters in a swipeable
 * gallery that the user can share. Control runs from initViews to getInvtePartnerData, then to
 * initImg on a background thread, then to mStampWatcher or the catch block, then to showPosters,
 * and last to initViewPager on the main thread. data, list, shareImgList and failedImg are shared
 * across these steps. showPosters acts only when stamped plus failed posters equal the file count.
 * The share buttons pass either the link or the current page's poster path to InviteFriendsDialog,
 * and the ShareSDK callbacks become toasts through handleMessage.
 */
package com.torneza.ky.module.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.walkpast.stamperlib.StampPadding;
import cn.walkpast.stamperlib.StampType;
import cn.walkpast.stamperlib.StampWatcher;
import cn.walkpast.stamperlib.Stamper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eicky.ViewPagerGallery;
import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.dmk.InviteHeHuoDataBean;
import com.torneza.ky.module.dialog.CustomProgressDialog;
import com.torneza.ky.module.dialog.InviteFriendsDialog;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.FileUtils;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtils;
import com.torneza.ky.utils.ZXingUtils;
import com.mob.tools.utils.UIHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitePartnersActivity extends RxBaseActivity implements PlatformActionListener, Handler.Callback {
    private static final String TAG = "InvitePartnersActivity";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.gallery)
    ViewPagerGallery gallery;
    @BindView(R.id.tv_invite_code)
    EditText tvInviteCode;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.btn_share_link)
    Button btnShareLink;
    @BindView(R.id.btn_share_img)
    Button btnShareImg;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * The share file most recently written by createShareFile. The download thread keeps its own
     * field with the same name.
     */
    private File file;
    private List<String> listPath = new ArrayList<>();
    /**
     * Stamped posters, in the order in which stamping finished. The gallery pages follow this
     * order.
     */
    private List<Bitmap> list = new ArrayList<>();
    /**
     * Share file paths at the same indices as list, so page n shares shareImgList.get(n).
     */
    private List<String> shareImgList = new ArrayList<>();
    /**
     * The path given to the image share dialog. It stays null until showPosters runs, and it is
     * null when no poster succeeded.
     */
    private String shareImgUrl;
    /**
     * 1 for link sharing and 2 for image sharing. The value is passed to InviteFriendsDialog.
     */
    private int type;
    private CustomProgressDialog customProgressDialog;
    private InviteFriendsDialog inviteFriendsDialog;
    /**
     * The invite payload. It is null until the request succeeds, and the share-link click checks
     * for that.
     */
    private InviteHeHuoDataBean.DataBeanX.DataBean data;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Shows the invite code saved in preferences, or an empty string if none was saved.
        tvInviteCode.setText("" + SharePreferenceUtil.getStringSP("inviteCode", ""));
        // The request starts before the dialog is created. Its result is delivered on the main
        // thread after initViews returns, and the dialog is dismissed in initViewPager or on a failure.
        getInvtePartnerData();
        customProgressDialog = new CustomProgressDialog(this, "加载中...");
        // Neither the back key nor an outside touch closes the dialog, so the user waits for the
        // posters or for the error toast.
        customProgressDialog.setCancelable(false);
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.show();
    }

    private void getInvtePartnerData() {
        // bindToLifecycle ties the request to the activity's lifecycle. A failure closes the dialog.
        RetrofitHelper.getDmkAPI().getInviteData(SharePreferenceUtil.getStringSP("userToken", ""), "", "", 2)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The response is unwrapped twice, once by map and once here, to reach the
                    // DataBean that initImg and the share buttons read.
                    data = bean.getData();
                    initImg();
                }, throwable -> {
                    LogUtil.all(throwable.getMessage());
                    // This is the only place that closes the dialog on a failed request, because
                    // initImg never runs in that case.
                    customProgressDialog.dismiss();
                    ToastUtils.showToast("网络连接失败，请检查网络再试");
                });

    }

    private void initImg() {
        Log.d("test", "initImg: ----");
        // Built once on the main thread with a requested size of 350 by 350. The same QR bitmap is
        // stamped onto every poster.
        Bitmap qrCode = ZXingUtils.createQRImage(data.getUrl().toString(), 350, 350, null);
        // FutureTarget.get blocks until each download ends, so the loop runs on its own thread to
        // keep the main thread free.
        new Thread(new Runnable() {
            // Fields of the Runnable, reused on every pass of the loop. This file shadows the
            // activity's file field.
            Bitmap bitmap;
            File file;
            String picPath;
            Bitmap bgBitmap;

            @Override
            public void run() {
                RequestOptions options = new RequestOptions()
                        .encodeFormat(Bitmap.CompressFormat.WEBP)
                        .format(DecodeFormat.PREFER_ARGB_8888);

                // Posters are handled one at a time. A failure in one does not stop the loop.
                for (int i = 0; i < data.getFileList().size(); i++) {
                    FutureTarget<File> target = Glide.with(InvitePartnersActivity.this)
                            .load(data.getFileList().get(i).getImageurl())
                            .apply(options)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    try {
                        file = target.get();
                        String path = file.getAbsolutePath();
                        // Copies the cached download to a new file named by timestamp in the app
                        // directory, keeping the source extension. The bitmap is then decoded from
                        // that copy.
                        String imageFileName = System.currentTimeMillis() + FileUtils.getImageFileExt(path);
                        File img_file = new File(FileUtils.getDir(""), imageFileName);
                        FileUtils.copy(file, img_file);
                        Log.d(TAG, "run: -----" + imageFileName);
                        Log.d(TAG, "run: -----" + img_file);
                        bitmap = BitmapFactory.decodeFile(img_file.getPath());
                        Log.d(TAG, "run: --1-" + bitmap);
                        //添加水印
                        Log.d("test", "run: -添加水印--");
                        // If the poster is 1080 by 1920 and the QR bitmap is 350 wide, the padding
                        // is (1080 - 350) / 2 = 365 across and 1920 * 4 / 6 = 1280 down. Request
                        // id 1002 is the tag that onSuccess matches.
                        Stamper.with(InvitePartnersActivity.this)
                                .setMasterBitmap(bitmap)
                                .setWatermark(qrCode)
                                .setStampType(StampType.IMAGE)
                                .setStampPadding(new StampPadding((bitmap.getWidth() - qrCode.getWidth()) / 2, bitmap.getHeight() * 4 / 6))
                                .setStampWatcher(mStampWatcher)
                                .setRequestId(1002)
                                .build();

                    } catch (Exception e) {
                        // A failed image adds no bitmap to list; it is counted, so the others still show.
                        e.printStackTrace();
                        failedImg++;
                        showPosters();
                    }
                }
            }
        }).start();

    }

    /**
     * Collects stamped bitmaps in the order they complete and counts the failed ones for
     * showPosters.
     */
    StampWatcher mStampWatcher = new StampWatcher() {

        // Keeps only results tagged 1002, the id set in initImg. Each result is appended, and then
        // showPosters checks whether every file is accounted for.
        @Override
        protected void onSuccess(Bitmap bitmap, int requestCode) {
            super.onSuccess(bitmap, requestCode);
            Log.d(TAG, "onSuccess: ----" + requestCode);
            switch (requestCode) {
                case 1002:
                    list.add(bitmap);
                    showPosters();
                    break;
            }
        }

        @Override
        protected void onError(String msg, int requestCode) {
            super.onError(msg, requestCode);
            Log.d(TAG, "onError: ----" + requestCode);
            failedImg++;
            showPosters();
        }
    };

    /**
     * Counts files that failed to download, decode or stamp. showPosters adds this count to
     * list.size() to tell when every file is done.
     */
    private int failedImg;

    /**
     * Once every file has been stamped or has failed, writes each stamped bitmap to a share file and then
     * fills the gallery, so onPageSelected finds the share file of each page.
     */
    private void showPosters() {
        // Example: with 3 files, two successes and one failure give 2 + 1 == 3, so the share files
        // are written. An earlier call, such as 1 + 0, does nothing.
        if (list.size() + failedImg == data.getFileList().size()) {
            for (int i = 0; i < list.size(); i++) {


                // Share files are written in list order, which keeps shareImgList aligned by index
                // with the gallery pages.
                String shareImgPath = createShareFile(list.get(i));
                Log.d(TAG, "onSuccess: ----" + shareImgPath);
                shareImgList.add(shareImgPath);

            }

            // Sets the default share image before any page change: the gallery opens on page 0.
            shareImgUrl = shareImgList.isEmpty() ? null : shareImgList.get(0);

            runOnUiThread(new Runnable() {
                @Override
                public void run() { //由于这是个异步回调，所以我们需要回到主线程更新界面
                    initViewPager(list);
                }
            });
        }
    }


    private void initViewPager(List<Bitmap> list) {

        gallery.setImgResources(list);
        // The page-0 path was already set in showPosters, and this listener updates it on every
        // later page change, so shareImgUrl always matches the visible page.
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                // position indexes shareImgList, which has one entry for each bitmap handed to the
                // gallery.
                shareImgUrl = shareImgList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        // Closes the loading dialog opened in initViews once the gallery has its images.
        customProgressDialog.dismiss();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through
        // InvitePartnersActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void initToolBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_partner;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * back_btn is bound to this method and to the View overload below, and a back click calls
     * both.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.back_btn, R.id.btn_share_link, R.id.tv_rule, R.id.btn_share_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_share_link:
                //分享链接
                type = 1;
                // The click is ignored until the invite data has arrived.
                if (data == null) break;
                inviteFriendsDialog = new InviteFriendsDialog(this, type, data.getUrl());
                inviteFriendsDialog.show();

                break;
            case R.id.tv_rule:
                //伙伴分享规则
                startActivity(new Intent(this, InviteFriendsRuleActivity.class));
                break;
            case R.id.btn_share_img:
                // 分享图片
                type = 2;
                // The click is ignored until showPosters has produced at least one share file.
                if (shareImgUrl == null) break;
                inviteFriendsDialog = new InviteFriendsDialog(this, type, shareImgUrl);
                inviteFriendsDialog.show();

                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each share callback posts a message to handleMessage through UIHandler. arg1 holds the
        // outcome: 1 for success, 2 for error and 3 for cancel.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.arg1 = 2;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        Log.d(TAG, "onError: ----------" + platform + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.arg1) {
            case 1:
                Log.d("InviteFriendsDialog", "--------jdisfugfjgj--------分享成功----------");
                ToastUtils.showToast("分享成功");
                break;
            case 2:
                ToastUtils.showToast("分享失败");
                Log.d("InviteFriendsDialog", "-------------------分享失败-------------------");

                break;
            case 3:

                ToastUtils.showToast("分享取消");


                break;
        }
        return false;
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into a file named by the current milliseconds
     * with a .png ending, stores that file in file and returns its path. If the write fails, the
     * error is printed and the path is still returned.
     */
    public String createShareFile(Bitmap bitmap) {


        //创建文件

        String currentTime = String.valueOf(System.currentTimeMillis());
        File file_share = new File(FileUtils.getDir(""));
        if (!file_share.exists()) {
            file_share.mkdir();
        }
        String pngName = currentTime + ".png";
        file = new File(file_share, pngName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parsing the plain path as a Uri and turning it back into a string gives the same path
        // text.
        Uri uri = Uri.parse(file.getPath());
        return String.valueOf(uri);
    }

    /**
     * Queries the image DATA column for contentUri and returns the first row's value, or an empty
     * string when no cursor comes back. The finally block closes the cursor whether the read
     * succeeds or throws.
     */
    private static String getRealPathFromURI(Context mContext, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return "";
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The result of moveToFirst is not checked, so the query must return at least one row.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
