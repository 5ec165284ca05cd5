/*
 * Stands for a hidden product option that has no input on screen; it is a plain View whose job is
 * to report the option's fixed value. DynamicView creates it with the option entity and sets its
 * oid. On finish, DynamicView reads getName, getType and getSelectView to build this option's
 * entry in the request.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐藏属性块
 */
public class HiddenViewBlock extends View {

    private Context context;
    private String oid;

    /**
     * Left null by the first three constructors, yet getName and getSelectView dereference it, so
     * it must be supplied through the entity-taking constructors.
     */
    private ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity;


    public HiddenViewBlock(Context context) {
        // Passes 1 as the style argument to the View constructor.
        this(context, null, 1);
    }

    public HiddenViewBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public HiddenViewBlock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null);
    }

    public HiddenViewBlock(Context context, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity) {
        this(context, null, 1, optionsEntity);
    }

    public HiddenViewBlock(Context context, AttributeSet attrs, int defStyle, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity) {
        super(context, attrs, defStyle);
        this.context = context;
        this.optionsEntity = optionsEntity;
    }

    private LinearLayout root;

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

    /**
     * Matches the "hidden" tag DynamicView uses to pick this block out of viewList.
     */
    public String getType() {
        return "hidden";
    }

    private EditText editText;

    /**
     * Always returns a one-element list holding the option's option_value, even if that value is
     * null. Because its size is never zero, DynamicView always adds this option to the request.
     */
    public List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> getSelectView(){
        List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> selectValues = new ArrayList<>();
        ProductPropertyJsonRequest.OptionsEntity.ValuesEntity selectValue = new ProductPropertyJsonRequest.OptionsEntity.ValuesEntity();
        selectValue.setValue(optionsEntity.getOption_value());
        selectValues.add(selectValue);
        return selectValues;
    }
}
