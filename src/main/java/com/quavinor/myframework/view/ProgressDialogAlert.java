package com.quavinor.myframework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;

/**
 * Message dialog with an optional title and up to two buttons. The views exist once the dialog
 * is first shown, so setTitle, setMessage, setLeft, setRight and hideLeft must come after show.
 * The buttons only report to the ClickListenerInterface; they never close the dialog.
 */
public class ProgressDialogAlert extends Dialog {

    private final Context context;
    private String title;
    private String message;
    private String buttonLeftText;
    private String buttonRightText;
    private final int minHeight;
    private TextView tvTitle, tvMessage, tvLeft, tvRight;
    private View line;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    /**
     * One button: the text goes to the right button and the left one is hidden.
     */
    public ProgressDialogAlert(Context context, String title, String message, String buttonText) {
        this(context, title, message, null, buttonText, 0);
    }

    public ProgressDialogAlert(Context context, String title, String message, String buttonLeftText, String buttonRightText) {
        this(context, title, message, buttonLeftText, buttonRightText, 0);
    }

    /**
     * @param minHeight the least height of the message in dp; 0 for none
     */
    public ProgressDialogAlert(Context context, String title, String message, String buttonLeftText, String buttonRightText, int minHeight) {
        super(context, R.style.ProgressDialogAlert);
        this.context = context;
        this.title = title;
        this.message = message;
        this.buttonLeftText = buttonLeftText;
        this.buttonRightText = buttonRightText;
        this.minHeight = minHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_alert);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvLeft = (TextView) findViewById(R.id.tvBtnLeft);
        tvRight = (TextView) findViewById(R.id.tvBtnRight);
        line = findViewById(R.id.line);
        if (minHeight > 0) {
            tvMessage.setMinHeight(UIUtil.Dp2Px(context, minHeight));
        }

        setTitle(title);
        setMessage(message);
        setLeft(buttonLeftText);
        setRight(buttonRightText);

        // 80% of the screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (UIUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(lp);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void setTitle(String title) {
        this.title = title;
        setText(tvTitle, title);
    }

    public void setMessage(String message) {
        this.message = message;
        setText(tvMessage, message);
    }

    public void setLeft(String left) {
        this.buttonLeftText = left;
        setText(tvLeft, left);
        tvLeft.setOnClickListener(StringUtil.isNull(left) ? null : onClickListener);
        updateLine();
    }

    public void setRight(String right) {
        this.buttonRightText = right;
        setText(tvRight, right);
        tvRight.setOnClickListener(StringUtil.isNull(right) ? null : onClickListener);
        updateLine();
    }

    public void hideLeft(boolean isHide) {
        if (isHide) {
            tvLeft.setVisibility(View.GONE);
            tvLeft.setOnClickListener(null);
            updateLine();
        } else {
            setLeft(buttonLeftText);
        }
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    private static void setText(TextView textView, String text) {
        if (StringUtil.isNull(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The divider stands only between two visible buttons.
     */
    private void updateLine() {
        boolean both = tvLeft.getVisibility() == View.VISIBLE && tvRight.getVisibility() == View.VISIBLE;
        line.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvBtnLeft) {
                clickListenerInterface.doLeft();
            } else if (v.getId() == R.id.tvBtnRight) {
                clickListenerInterface.doRight();
            }
        }
    };
}
