/*
 * Flow: the constructor only stores texts and settings, and onCreate inflates the layout, fills
 * the views, wires both buttons to the listener and starts the first image load. The image comes
 * back on the main thread through imageHandler. getContent reads the field afterwards.
 */
package com.quavinor.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.utils.HttpUtil;

/**
 * Dialog that shows a question image fetched from the server (url with the query string param)
 * above an answer field and two buttons. With refreshOnClick, tapping the image fetches a new question.
 * The answer is read back through getContent.
 */
public class ProgressDialogAlertEditImg extends Dialog {

    /**
     * Kept for inflating the layout and reading the display metrics in onCreate.
     */
    private Context context;
    private String title;
    private String url;
    private String param;
    private int imgHeight;
    private String hint;
    private String content;
    private boolean refreshOnClick;
    private String buttonLeftText;
    private String buttonRightText;
    private ImageView ivImg;
    private EditText etContent;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doLeft();
        void doRight();
    }

    /**
     * Values are only stored here; the views exist only after onCreate, which applies them.
     */
    public ProgressDialogAlertEditImg(Context context, String title, String url, String param, int imgHeight,
                                      String hint, String content, boolean refreshOnClick,
                                      String buttonLeftText, String buttonRightText) {
        super(context, R.style.ProgressDialogAlert);
        this.context = context;
        this.title = title;
        this.url = url;
        this.param = param;
        this.imgHeight = imgHeight;
        this.hint = hint;
        this.content = content;
        this.refreshOnClick = refreshOnClick;
        this.buttonLeftText = buttonLeftText;
        this.buttonRightText = buttonRightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout size from the XML is not applied; the
        // window width set below sizes the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress_alert_edit_img, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ivImg = (ImageView) view.findViewById(R.id.ivImg);
        etContent = (EditText) view.findViewById(R.id.etContent);
        TextView tvLeft = (TextView) view.findViewById(R.id.tvBtnLeft);
        TextView tvRight = (TextView) view.findViewById(R.id.tvBtnRight);

        tvTitle.setText(title);
        // imgHeight is used as pixels. It is set before the first layout pass, so no extra
        // requestLayout is needed.
        ivImg.getLayoutParams().height = imgHeight;
        etContent.setHint(hint);
        etContent.setText(content);
        tvLeft.setText(buttonLeftText);
        tvRight.setText(buttonRightText);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClickListener works whether it is
                // called before or after show. With no listener set, the buttons do nothing and do
                // not dismiss the dialog.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeft();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRight();
                }
            }
        });
        // Without refreshOnClick the image is loaded only once, when the dialog is created.
        if (refreshOnClick) {
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadImage();
                }
            });
        }
        loadImage();

        // Window attributes are changed after setContentView. For example, a 1080-pixel-wide
        // screen gives an 864-pixel-wide dialog.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 80% of the screen width.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    private void loadImage() {
        // param is the query string built for url (it starts with "?" or "&"). Each load asks the
        // server again, so a tap shows a new question rather than a cached picture.
        HttpUtil.loadImageForCode(url + param, "", imageHandler);
    }

    /**
     * Receives the question image from loadImageForCode on the main thread.
     */
    private final Handler imageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A failed load or a payload that is not a bitmap leaves the shown image unchanged.
            // Quick taps can start loads that overlap, and each successful reply replaces the
            // image, so the last reply to arrive is what shows.
            if (msg.what == HttpUtil.SUCCESS && msg.obj instanceof Bitmap && ivImg != null) {
                ivImg.setImageBitmap((Bitmap) msg.obj);
            }
        }
    };

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * The typed answer, without surrounding spaces.
     */
    public String getContent() {
        // Before onCreate there is no field yet, so the constructor's content is returned as
        // given, without trimming.
        return etContent == null ? content : etContent.getText().toString().trim();
    }
}
