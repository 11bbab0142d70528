/*
 * A single-field name prompt whose confirm button is usable only while the field holds text. The
 * TextWatcher swaps the button's background and click listener on every change. A click passes the
 * current text to the NameListener, which may be null, and then dismisses. showEmpty clears the
 * field before showing, so reopening starts without the earlier name.
 */
package com.lordavio.luckyday.mz.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnefen.game.fcm.R;

public class NameInputDialog extends BaseDialog {

    private View rootView;
    private EditText editText; //输入框
    private TextView textView;  //确认按钮
    private NameListener listener;

    public NameInputDialog(Context context, NameListener listener ) {
        super(context);
        this.listener = listener;
        initView();
    }

    public  void initView(){
        rootView =  LayoutInflater.from(getContext()).inflate(R.layout.dialog_mz_input_name, null);
        editText  = rootView.findViewById(R.id.input_name);
        textView  =  rootView.findViewById(R.id.and_cancle);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty only checks for null or zero length, so input made only of
                // spaces counts as non-empty and enables the button.
                if(TextUtils.isEmpty(s)){
                    // Clearing the text removes the listener and restores the disabled background.
                    textView.setBackgroundResource(R.drawable.bg_btn_send_code);
                    textView.setOnClickListener(null);
                }else{
                    textView.setBackgroundResource(R.drawable.bg_mz_login);
                    // A new click listener replaces the old one on each non-empty change, so the
                    // handler always reads the field's text at the moment of the click.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null){
                                // The text is passed untrimmed, exactly as typed.
                                listener.setName(editText.getText().toString());
                            }
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bindRootView(rootView.findViewById(R.id.and_all));
        setContentView(rootView);
    }

    public  void showEmpty(){
        // If the field held text, clearing it fires the watcher with empty text, which detaches
        // the confirm listener before the dialog shows.
        editText.setText("");
        show();
    }

    public interface  NameListener{
        void   setName(String name);
    }
}
