/*
 * A dialog with a text field and a submit button that hands the typed text to a listener fixed by
 * the constructor. onCreate inflates and binds the views. Each submit click reads the field and
 * calls the listener, without dismissing the dialog.
 */
package com.torneza.ky.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.ky.R;

/**
 * 类说明：输入页面
 */
public class InputCodeDialog extends Dialog {

    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Context context;
    private int id;
    private InputDialogListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_code);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        // The text is read at click time; an empty field yields an empty string, which is passed
        // on unchanged.
        String content = edtInput.getText().toString();
        listener.onClick(view, content);
    }

    public interface InputDialogListener {
        void onClick(View v, String content);
    }

    public InputCodeDialog(Context context, InputDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }
}
