/*
 * A compound row view that inflates item_me_layout into itself and keeps references to its two
 * icons, two texts and a small circle image. When it is built from XML, the description text,
 * content text and icon are filled from custom attributes in the app's res-auto namespace.
 * Afterwards callers can change only the content text, through setContentText, and the circle's
 * visibility, through setDianShow.
 */
package com.quavinor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinor.android.R;

public class MeItem extends LinearLayout {

    private ImageView ivIcon;
    private ImageView ivGo;
    private TextView tvDes;
    private TextView tvCon;
    private ImageView ivCircle;

    public MeItem(Context context) {
        // Passes null attributes, so only the layout from init is applied.
        this(context, null);
    }

    public MeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first because the attribute step below writes into the child views that
        // init looks up.
        init(context);

        // Created from code there are no XML attributes to apply
        if (attrs != null) {
            String nameSpace = "http://schemas.android.com/apk/res-auto";

            String tvDesText = attrs.getAttributeValue(nameSpace, "tvDesText");
            String tvConText = attrs.getAttributeValue(nameSpace, "tvConText");
            // Returns 0 when iconSrc is absent or is not a resource reference.
            int iconSrc = attrs.getAttributeResourceValue(nameSpace, "iconSrc", 0);

            if (tvDesText != null) tvDes.setText(tvDesText);//设置下标题
            if (tvConText != null) tvCon.setText(tvConText);//设置内容
            // Unlike the two texts, the icon is set even when the attribute is missing, in which
            // case the id passed is 0.
            ivIcon.setImageResource(iconSrc);
        }

    }

    /**
     * 加载类中的 布局
     */
    private void init(Context context) {
        // Passing this as the root attaches the inflated layout under this LinearLayout and
        // returns this, so the lookups below search the new children.
        View view = View.inflate(context, R.layout.item_me_layout, this);
        ivIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
        ivGo = (ImageView) view.findViewById(R.id.iv_go);
        tvDes = (TextView) view.findViewById(R.id.tv_describe);
        tvCon = (TextView) view.findViewById(R.id.tv_content);
        ivCircle = (ImageView) view.findViewById(R.id.iv_circle);
    }

    public void setContentText(String str) {
        if (tvCon != null) {
            tvCon.setText(str);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it straight to
     * the circle.
     */
    public void setDianShow(int isVisibility) {
        if (ivCircle != null) {
            ivCircle.setVisibility(isVisibility);
        }
    }
}
