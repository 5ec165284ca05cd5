/*
 * Builds a free-text option block for a cart item: an inflated layout with the option name as
 * title and a full-width, borderless EditText below it. The caller places getRoot() in its layout
 * and reads oid, required and type through accessors. getSelectView turns the entered text into
 * request entries.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * text
 */
public class TextViewBlock extends View {
    private Context context;
    private LinearLayout root;

    private EditText editText;
    /**
     * Only changed through setRequired; nothing here reads optionsEntity.getRequired().
     */
    private boolean required;

    private ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity;

    private String oid;

    public TextViewBlock(Context context) {
        this(context, null, 1);
    }

    public TextViewBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public TextViewBlock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null);
    }

    public TextViewBlock(Context context, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity) {
        this(context, null, 1, optionsEntity);
    }

    /**
     * Fields are assigned before init() because init reads optionsEntity for the title.
     */
    public TextViewBlock(Context context, AttributeSet attrs, int defStyle, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity) {
        super(context, attrs, defStyle);
        this.context = context;
        this.optionsEntity = optionsEntity;
        init();
    }

    private void init() {
        root = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_text);

        TextView tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        tvTitle.setText(optionsEntity.getOption().getName());

        // The EditText is added before its layout params are read: addView without params gives it
        // the parent's default LinearLayout.LayoutParams, which is why the cast and the edit that
        // follows work.
        editText = new EditText(context);
        root.addView(editText);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(WindowUtil.dpToPx(context, 6), 0, WindowUtil.dpToPx(context, 6), 0);
        editText.setLayoutParams(layoutParams);
        // Clearing the background removes the platform's default underline so the field blends
        // into the block.
        editText.setBackgroundDrawable(null);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public String getName() {
        return optionsEntity.getOption().getName();
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getType() {
        return "text";
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Returns an empty list when the field is empty; otherwise one entry holding only the text,
     * with no id or count set. Text made only of spaces is not empty and is still returned.
     */
    public List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> getSelectView() {
        List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> selectValues = new ArrayList<>();

        String text = editText.getText().toString();
        if (!"".equals(text)) {
            ProductPropertyJsonRequest.OptionsEntity.ValuesEntity selectValue = new ProductPropertyJsonRequest.OptionsEntity.ValuesEntity();
            selectValue.setValue(text);
            selectValues.add(selectValue);
        }
        return selectValues;
    }
}
