/*
 * A two-button result dialog that reports the user's choice to a listener given at construction.
 * onCreate inflates and binds the title, the description and both buttons. A click on tv_cancel
 * sends "cancel" and one on tv_sure sends "sure", together with the clicked view. The dialog does
 * not dismiss itself, so what happens next is left to the listener.
 */
package com.torneza.ky.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.ky.R;

/**
 * 类说明：支付结果
 */
public class PayResultDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    private Context context;
    private int id;
    private InputDialogListener listener;
    /**
     * Holds the last choice; it is set just before each listener call.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_result);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Only the two bound ids reach here; any other id would lead to no listener call.
        switch (view.getId()) {
            case R.id.tv_cancel:
                result = "cancel";
                listener.onClick(view, result);
                break;
            case R.id.tv_sure:
                result = "sure";
                listener.onClick(view, result);
                break;
        }
    }

    public interface InputDialogListener {
        void onClick(View v, String content);
    }

    public PayResultDialog(Context context, InputDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }
}
