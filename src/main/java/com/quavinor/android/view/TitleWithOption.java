/*
 * A title bar view that inflates a layout holding a back icon, a title and an option label into
 * itself, then fills the two texts from XML attributes. Clicks on the option label go to an
 * OptionClickListener, which can be set at any time because it is only looked up when a click
 * happens. The back icon finishes the hosting Activity.
 */
package com.quavinor.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinor.android.R;

public class TitleWithOption extends RelativeLayout{
    /** 返回图标 */
    private ImageView ivBack;
    /** 标题 */
    private TextView title, option;
    private OptionClickListener optionClickListener;

    public TitleWithOption(Context context) {
        this(context, null);
    }

    public TitleWithOption(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attribute handling, since title, option and ivBack stay null until
        // the layout is inflated.
        init(context);
        // attrs is null when created from code
        if (attrs != null) {
            String namesapce = "http://schemas.android.com/apk/res-auto";
            String titleText = attrs.getAttributeValue(namesapce, "title1");
            int titletCode = attrs.getAttributeResourceValue(namesapce, "title1", 0);
            String optionText = attrs.getAttributeValue(namesapce, "option");
            int optionCode = attrs.getAttributeResourceValue(namesapce, "option", 0);
            // A resource reference wins over the raw string: title1="@string/x" gives a nonzero id
            // here, while a literal title1="Orders" gives 0 and falls through to the text branch.
            if (titletCode != 0) {
                title.setText(titletCode);
            } else if (titleText != null) {
                title.setText(titleText);
            }
            if (optionCode != 0) {
                option.setText(optionCode);
            } else if (optionText != null) {
                option.setText(optionText);
            }
        }
        option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null)
                    optionClickListener.optionClick(v);
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }

    private void init(Context context) {
        View.inflate(context, R.layout.layout_title_option, this);
        title = (TextView) findViewById(R.id.tv_title2);
        option = (TextView) findViewById(R.id.tv_option);
        ivBack = (ImageView) findViewById(R.id.iv_back2);
    }

    public void setOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public interface OptionClickListener {
        void optionClick(View view);
    }
}
