/*
 * Builds the rows of a form list from two server responses: an optional logo row, an optional
 * notice row, one row per parameter whose type is text, checkbox or image, and a closing button
 * row. setNoticeData must run before setPoticeData, because setPoticeData fixes the row layout in
 * one pass. It records each row's view type in typeList and each parameter row's dataParams index
 * in paramIndex. getView then inflates or reuses a layout per type and binds the matching holder
 * with the logo URL, the notice list, one parameter, or the whole parameter list.
 */
package com.quavinor.android.modules.ImageIdentify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.R;
import com.quavinor.android.modules.ImageIdentify.holder.ButtonHolder;
import com.quavinor.android.modules.ImageIdentify.holder.CheckBoxHolder;
import com.quavinor.android.modules.ImageIdentify.holder.ImageHolder;
import com.quavinor.android.modules.ImageIdentify.holder.ImageUploadHolder;
import com.quavinor.android.modules.ImageIdentify.holder.NoticeHolder;
import com.quavinor.android.modules.ImageIdentify.holder.TextHolder;
import com.quavinor.android.modules.bean.TxsbNoticeResponse;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageIdentifyAdapter extends SimpleAdapter{

    /**
     * The TYPE_ values are what typeList holds and getItemViewType returns; they run 0 to 5
     * because ListView requires each view type to be below getViewTypeCount.
     */
    private static final int TYPE_LOGOIMAGE = 0;   // logo image

    private static final int TYPE_NOTICE = 1;   // notice

    private static final int TYPE_Text = 2;   // text

    private static final int TYPE_CHECKBOX = 3;   // checkbox

    private static final int TYPE_IMAGE = 4;   // image upload

    private static final int TYPE_BUTTON = 5;   // button

    /**
     * A logo row exists only when this URL is non-empty per StringUtil.isNull.
     */
    private String logoUrl;

    /**
     * setPoticeData adds a notice row only if this is non-null at the moment it runs.
     */
    private List<TxsbNoticeResponse.DataBean> mNoticeData;

    private TxsbPoticeResponse.DataBean mPoticeData;

    private List<TxsbPoticeResponse.DataBean.ParamsBean> dataParams;

    /**
     * View type of each row, indexed by list position; its size is the row count.
     */
    private List<Integer> typeList = new ArrayList<>();

    // dataParams index of each param row, in row order; params of unrecognised types have no row.
    private List<Integer> paramIndex = new ArrayList<>();

    /**
     * Count of header rows (logo, notice) before the first param row. Subtracting it maps a list
     * position to a paramIndex entry, which holds the dataParams index. With both headers it is 2,
     * so position 3 reads dataParams.get(paramIndex.get(1)).
     */
    private int realPositionDx = 0;


    public ImageIdentifyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder getViewHolder() {
        return null;
    }

    /**
     * Only stores the list, so call it before setPoticeData or no notice row is added.
     */
    public void setNoticeData(List<TxsbNoticeResponse.DataBean> data) {
        mNoticeData = data;
    }

    /**
     * Appends rows in the order logo, notice, parameters, button to typeList and paramIndex, which
     * are not cleared here, then asks the list to redraw.
     */
    public void setPoticeData(TxsbPoticeResponse.DataBean data) {
        mPoticeData = data;
        logoUrl = data.getLogoUrl();
        if(!StringUtil.isNull(logoUrl)){
            typeList.add(TYPE_LOGOIMAGE);
        }
        if(mNoticeData != null){
            typeList.add(TYPE_NOTICE);
        }
        dataParams = data.getParams();
        if(dataParams != null && dataParams.size() > 0) {
            // Taken before any parameter row is added, so it counts only the logo and notice
            // headers and is 0, 1 or 2.
            realPositionDx = typeList.size();
            // A param of an unrecognised type adds no row and no paramIndex entry, so paramIndex
            // skips its index; for example, types [text, other, image] give paramIndex [0, 2].
            for (int i = 0; i < dataParams.size(); i++) {
                TxsbPoticeResponse.DataBean.ParamsBean paramsBean = dataParams.get(i);
                String type = paramsBean.getType();
                if (TxsbPoticeResponse.OptionType.TEXT.getValue().equals(type)) {
                    typeList.add(TYPE_Text);
                    paramIndex.add(i);
                } else if (TxsbPoticeResponse.OptionType.CHECKBOX.getValue().equals(type)) {
                    // Each option string goes through FormatUtils.replaceKeyValue and is split on
                    // ":". Only a result with exactly two pieces becomes a KeyValue, so options
                    // that split into one or three pieces are dropped. With null or empty values,
                    // setKeyValue is not called.
                    String[] values = paramsBean.getValues();
                    if (values != null && values.length > 0) {
                        List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValues = new ArrayList<>();
                        for (int j = 0; j< values.length; j++){
                            String value = values[j];
                            String[] split = FormatUtils.split(FormatUtils.replaceKeyValue(value), ":");
                            if(split != null && split.length == 2){
                                TxsbPoticeResponse.DataBean.ParamsBean.KeyValue keyValue = new TxsbPoticeResponse.DataBean.ParamsBean.KeyValue();
                                keyValue.setKey(split[0]);
                                keyValue.setValue(split[1]);
                                keyValues.add(keyValue);
                            }
                        }
                        paramsBean.setKeyValue(keyValues);
                    }
                    typeList.add(TYPE_CHECKBOX);
                    paramIndex.add(i);
                } else if (TxsbPoticeResponse.OptionType.IMAGE.getValue().equals(type)) {
                    typeList.add(TYPE_IMAGE);
                    paramIndex.add(i);
                }
            }
        }
        // Added on every call, even with no params, so a loaded form always has a button row.
        typeList.add(TYPE_BUTTON);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeList != null && typeList.size() > 0 ? typeList.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the six TYPE_ values, so ListView keeps a separate recycled pool for each row
        // type.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Only the holder for this row's type gets set below; the rest stay null, and that is how
        // the binding blocks further down choose which one runs.
        ImageHolder imageHolder = null;
        NoticeHolder noticeHolder = null;
        TextHolder textHolder = null;
        CheckBoxHolder checkBoxHolder = null;
        ImageUploadHolder imageUploadHolder = null;
        ButtonHolder buttonHolder = null;
        // A fresh row inflates the layout for its type, lets the holder find its views, and stores
        // the holder as the view's tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_LOGOIMAGE:
                    convertView = UIUtiles.inflate(R.layout.item_image_indetify);
                    imageHolder = new ImageHolder();
                    imageHolder.onFindView(convertView);
                    convertView.setTag(imageHolder);
                    break;
                case TYPE_NOTICE:
                    convertView = UIUtiles.inflate(R.layout.item_notice_indetify);
                    noticeHolder = new NoticeHolder();
                    noticeHolder.onFindView(convertView);
                    convertView.setTag(noticeHolder);
                    break;
                case TYPE_Text:
                    convertView = UIUtiles.inflate(R.layout.item_text_indetify);
                    textHolder = new TextHolder(this);
                    textHolder.onFindView(convertView);
                    convertView.setTag(textHolder);
                    break;
                case TYPE_CHECKBOX:
                    convertView = UIUtiles.inflate(R.layout.item_checkbox_indetify);
                    checkBoxHolder = new CheckBoxHolder(this, context);
                    checkBoxHolder.onFindView(convertView);
                    convertView.setTag(checkBoxHolder);
                    break;
                case TYPE_IMAGE:
                    convertView = UIUtiles.inflate(R.layout.item_image_upload_indetify);
                    imageUploadHolder = new ImageUploadHolder(context);
                    imageUploadHolder.onFindView(convertView);
                    convertView.setTag(imageUploadHolder);
                    break;
                case TYPE_BUTTON:
                    convertView = UIUtiles.inflate(R.layout.item_button_indetify);
                    buttonHolder = new ButtonHolder();
                    buttonHolder.onFindView(convertView);
                    convertView.setTag(buttonHolder);
                    break;
            }
        } else {
            // ListView hands back only a view from the same type's pool, so the tag is already a
            // holder of the matching class.
            switch (type) {
                case TYPE_LOGOIMAGE:
                    imageHolder = (ImageHolder) convertView.getTag();
                    break;
                case TYPE_NOTICE:
                    noticeHolder = (NoticeHolder) convertView.getTag();
                    break;
                case TYPE_Text:
                    textHolder = (TextHolder) convertView.getTag();
                    break;
                case TYPE_CHECKBOX:
                    checkBoxHolder = (CheckBoxHolder) convertView.getTag();
                    break;
                case TYPE_IMAGE:
                    imageUploadHolder = (ImageUploadHolder) convertView.getTag();
                    break;
                case TYPE_BUTTON:
                    buttonHolder = (ButtonHolder) convertView.getTag();
                    break;
            }
        }

        if(!StringUtil.isNull(logoUrl) && imageHolder != null){
            imageHolder.onPositionChange(position);
            imageHolder.onBindData(logoUrl);
        }

        if(mNoticeData != null && noticeHolder != null){
            noticeHolder.onPositionChange(position);
            noticeHolder.onBindData(mNoticeData);
        }
        // Example: logo present, no notice, params [image, text]. Then typeList is [logo, image,
        // text, button], realPositionDx is 1 and paramIndex is [0, 1], so position 2 reads
        // paramIndex.get(1) = 1, the text param.
        if(dataParams != null && dataParams.size() > 0){
            //重新确定参数的位置,去除其他position的差值
            int realPosition = (textHolder != null || checkBoxHolder != null || imageUploadHolder != null)
                    ? paramIndex.get(position - realPositionDx) : position - realPositionDx;
            // Each parameter holder receives the param's dataParams index as its position, not the
            // list position.
            if(textHolder != null){
                textHolder.onPositionChange(realPosition);
                textHolder.onBindData(dataParams.get(realPosition));
            }else if(checkBoxHolder != null){
                checkBoxHolder.onPositionChange(realPosition);
                checkBoxHolder.onBindData(dataParams.get(realPosition));
            }else if(imageUploadHolder != null){
                imageUploadHolder.onPositionChange(realPosition);
                imageUploadHolder.onBindData(dataParams.get(realPosition));
            }
        }
        // The button row receives the whole parameter list and is bound only when that list is
        // non-null.
        if(dataParams != null && buttonHolder != null){
            buttonHolder.onPositionChange(position);
            buttonHolder.onBindData(dataParams);
        }
        return convertView;
    }
}
