/*
 * Asks for one line of text in a dialog styled like ProgressDialogAlert. The values are fixed at
 * construction, and onCreate builds the views from them: it fills the title, message and button
 * labels, hiding any that are empty, prefills the input and sizes the window to 80% of the screen
 * width. The buttons never dismiss the dialog; the listener decides when to close it and reads the
 * input through getContent.
 */
package com.quavinor.myframework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;

/**
 * Dialog that asks for one line of input, with a title, a message, a hint, a prefilled value and
 * two buttons. The buttons only report to the ClickListenerInterface; getContent reads the input.
 */
public class ProgressDialogAlertEdit extends Dialog {

    private final Context context;
    private final String title;
    private final String message;
    private final String hint;
    private final String content;
    private final String buttonLeftText;
    private final String buttonRightText;
    private EditText etContent;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    public ProgressDialogAlertEdit(Context context, String title, String message, String hint, String content,
                                   String buttonLeftText, String buttonRightText) {
        super(context, R.style.ProgressDialogAlert);
        this.context = context;
        this.title = title;
        this.message = message;
        this.hint = hint;
        this.content = content;
        this.buttonLeftText = buttonLeftText;
        this.buttonRightText = buttonRightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_alert_edit);
        setText((TextView) findViewById(R.id.tvTitle), title);
        setText((TextView) findViewById(R.id.tvMessage), message);
        etContent = (EditText) findViewById(R.id.etContent);
        etContent.setHint(hint);
        etContent.setText(content);
        // Puts the cursor after the prefilled text, so typing adds to it rather than starting in
        // front of it.
        etContent.setSelection(etContent.length());
        setText((TextView) findViewById(R.id.tvBtnLeft), buttonLeftText);
        setText((TextView) findViewById(R.id.tvBtnRight), buttonRightText);
        // Each button hands its tap straight to the listener and leaves the dialog open; the
        // listener is called without a null check, so setClickListener must come before the user
        // can tap.
        findViewById(R.id.tvBtnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doLeft();
            }
        });
        findViewById(R.id.tvBtnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doRight();
            }
        });

        // 80% of the screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (UIUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(lp);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * The input as typed.
     */
    public String getContent() {
        // etContent is created in onCreate, so this only works once the dialog has been shown. It
        // returns the current text, which equals the prefilled content only if the user left it
        // unchanged.
        return etContent.getText().toString();
    }

    /**
     * Empty or null text, as StringUtil.isNull judges it, hides the view; otherwise the text is
     * set and the visibility is left as the layout gives it.
     */
    private static void setText(TextView textView, String text) {
        if (StringUtil.isNull(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
