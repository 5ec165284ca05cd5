/*
 * A title bar that inflates layout_title_back into itself and shows a title and a back icon. The
 * title comes from the titleText attribute, where a string resource reference wins over literal
 * text, and setTitleText can replace it later. Tapping the back icon finishes the Activity that
 * the view was created with.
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

public class TitleWithBack extends RelativeLayout {


    private ImageView ivBack;
    private TextView title;

    public TitleWithBack(Context context) {
        this(context, null);
    }

    public TitleWithBack(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // Created from code there are no XML attributes to apply
        if (attrs != null) {
            String nameSpace = "http://schemas.android.com/apk/res-auto";

            String titleText = attrs.getAttributeValue(nameSpace, "titleText");
            // The same attribute is read again as a resource id; this returns 0 for literal text,
            // which then falls through to the else branch.
            int res = attrs.getAttributeResourceValue(nameSpace, "titleText", 0);

            if(res != 0){
                title.setText(res);
            }else {
                if (titleText != null){
                    title.setText(titleText);//设置标题
                }
            }
        }
        // context is cast to Activity on tap, so this view must be created with an Activity
        // context or the tap throws ClassCastException.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });


    }

    private void  init(Context context){

        // Attached to this view, so the findViewById calls below find the inflated children.
        View.inflate(context, R.layout.layout_title_back, this);

        title = (TextView) findViewById(R.id.title_bar_title);
        ivBack = (ImageView) findViewById(R.id.title_bar_back);

    }

    public void setTitleText(String title){
        if (this.title != null){
            this.title.setText(title);
        }
    }
}
