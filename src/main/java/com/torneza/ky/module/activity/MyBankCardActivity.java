/*
 * Lets the user enter a real name, card number and bank name and bind them as a withdrawal
 * account, or shows an already bound account read-only. initViews hooks the text watcher and
 * starts getBindInfo. If the fetched account's code is 1, the fields are filled from the first
 * record, locked, and the save button is hidden; otherwise save is shown. Tapping save checks that
 * each field is non-empty, then loadData posts the values and finishTask reads the stored
 * response, setting "bank_has_bind" and closing on code 1.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;
import com.torneza.ky.entity.BindAccountBean;
import com.torneza.ky.entity.UserAccountBean;
import com.torneza.ky.network.RetrofitHelper;
import com.torneza.ky.utils.LogUtil;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBankCardActivity extends RxBaseActivity implements TextWatcher{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.rl_inviter)
    RelativeLayout rlInviter;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.invitation_code)
    RelativeLayout invitationCode;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    // account type sent when binding
    private int qRcodeType = 3;

    // operation type sent when binding
    private int type = 0;
    private BindAccountBean.DataBean data;
    private UserAccountBean.DataBeanX accountData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the real-name field drives the save button's colour through onTextChanged; typing
        // in the card or bank field does not change it.
        edtRealName.addTextChangedListener(this);
        getBindInfo();

    }

    /**
     * Fetches the account with type 3, the same value as qRcodeType, on the io scheduler and
     * handles the result on the main thread. bindToLifecycle ties the request to this activity's
     * lifecycle. An error is only logged, so the save button keeps whatever visibility the layout
     * gives it.
     */
    private void getBindInfo() {
       RetrofitHelper.getUserAccountAPI()
               .getUserAccount(SharePreferenceUtil.getStringSP("userToken", ""),"","",3)
               .compose(bindToLifecycle())
               .map(bean->bean.getData())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(accountData -> {
                   this.accountData = accountData;

                   // Code 1 is treated as an existing binding and element 0 of the list is read,
                   // so that list must hold at least one record here or get(0) throws.
                   if (accountData.getCode() == 1){
                       edtRealName.setText(""+accountData.getData().get(0).getRealName());
                       edtCardNumber.setText(""+accountData.getData().get(0).getOtherName());
                       edtBankName.setText(""+accountData.getData().get(0).getQRcode());
                       tvSave.setVisibility(View.GONE);
                       // Making the fields unfocusable stops edits to the bound values, and hiding
                       // save removes the only way to resubmit them.
                       edtBankName.setFocusable(false);
                       edtCardNumber.setFocusable(false);
                       edtRealName.setFocusable(false);
                   }else {
                       tvSave.setVisibility(View.VISIBLE);
                   }

               },throwable -> LogUtil.all(throwable.getMessage()));

    }

    @OnClick({R.id.back_btn, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_save:
                // The checks run in order (name, card number, bank name). The first empty field
                // shows its own toast and stops the chain, and only when all three have text is
                // loadData called. Text made only of spaces counts as filled.
                if (edtRealName.getText().toString().length()==0){
                    ToastUtil.showShort(this,"姓名不能为空");
                }else if (edtCardNumber.getText().toString().length()==0){
                    ToastUtil.showShort(this,"卡号不能为空");
                }else if (edtBankName.getText().toString().length()==0){
                    ToastUtil.showShort(this,"开户行不能为空");
                }else {
                    loadData();
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Sends bank name, card number, qRcodeType, type and real name in that order. A failed
        // request is logged and the user told.
        RetrofitHelper.bindAccountAPI()
                .bindWithdrawalAccount(SharePreferenceUtil.getStringSP("userToken",""),"","",edtBankName.getText().toString(),edtCardNumber.getText().toString(),qRcodeType,type,edtRealName.getText().toString())
                .compose(bindToLifecycle())
                .map(bean->bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Kept in the field because finishTask takes no arguments and reads the
                    // response from here.
                    this.data = data;
                    finishTask();
                },throwable -> {
                    LogUtil.all(throwable.getMessage());
                    ToastUtil.showShort(this,"网络连接失败，请检查网络再试");
                });

    }

    @Override
    public void finishTask() {
        // On code 1 the server's message is shown, the bound flag is saved to preferences and the
        // screen closes. Any other code shows the message and leaves the form open for another
        // try.
        if (data.getCode() == 1) {
            ToastUtil.showShort(this,data.getContext());
            SharePreferenceUtil.setBooleanSP("bank_has_bind",true);
            finish();
        }else {
            ToastUtil.showShort(this,data.getContext());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The button turns red while the real-name text is non-empty and switches to the other
        // drawable once it is cleared. This is only styling; the real checks are in onViewClicked.
        if (charSequence.length()>0){
            tvSave.setBackgroundResource(R.drawable.shape_radius20_red_bg);
        }else {
            tvSave.setBackgroundResource(R.drawable.shape_radius20_e1_bg);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
