/*
 * Lists store scan records, each row showing a picture, the store name, the scan count and a
 * checkbox. The checkbox is checked when the record's needAtten value is "n". An outside listener
 * set through setOnItemCheckChangeListener is told the checkbox and row position whenever the user
 * toggles a row.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.constants.RandomId;
import com.quavinor.android.modules.bean.StoreScanResponse;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * 扫码记录的适配器
 */
public class ScanHistoryAdapter extends SimpleAdapter<StoreScanResponse.DataEntity.ResultsEntity> {
    /**
     * Read each time a row is bound, so it must be registered before the rows bind for their
     * checkboxes to report changes.
     */
    private OnItemCheckChangeListener itemCheckChangeListener;

    public ScanHistoryAdapter(Context mContext) {
        super(mContext, R.layout.item_madian_layout);
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener itemCheckChangeListener) {
        this.itemCheckChangeListener = itemCheckChangeListener;
    }

    @Override
    public ViewHolder<StoreScanResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    /**
     * Receives the checkbox itself, so the caller can read its new checked state.
     */
    public interface OnItemCheckChangeListener{
        void onItemCheckedChange(CheckBox chkGuanzhu, int position);
    }

    public class MyViewHolder extends ViewHolder<StoreScanResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.iv_madian_icon)
        ImageView  ivMadianIcon;
        @Bind(R.id.tv_madianName)
        TextView   tvMadianName;
        @Bind(R.id.tv_saoma_num)
        TextView   tvSaomaNum;
        @Bind(R.id.chk_guanzhu)
        public CheckBox chkGuanzhu;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(MyViewHolder.this,root);
        }

        @Override
        public void onBindData(StoreScanResponse.DataEntity.ResultsEntity data) {
            // Detaches any listener left from an earlier bind of this recycled holder. Without
            // this, the setChecked call below would fire the old listener with the wrong row's
            // data.
            chkGuanzhu.setOnCheckedChangeListener(null);
            // The picture is chosen anew on every bind, so the same row can show a different
            // picture after rebinding.
            ivMadianIcon.setImageResource(RandomId.getRandomId());
            tvMadianName.setText(data.getName());
            tvSaomaNum.setText("扫码次数："+data.getScanNum());
            // "n" checks the box, and any other value, including null, leaves it unchecked.
            chkGuanzhu.setChecked("n".equals(data.getNeedAtten()));
            if ("n".equals(data.getNeedAtten())) {
                chkGuanzhu.setText(StringUtil.getString(R.string.cancel));
            }else {
                chkGuanzhu.setText(StringUtil.getString(R.string.guanzhu));
            }
            // The listener is attached only after the checked state is set, so only later user
            // toggles reach it.
            if (itemCheckChangeListener != null) {
                chkGuanzhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Reads the holder's position when the change happens, not when the
                        // listener was created.
                        itemCheckChangeListener.onItemCheckedChange(chkGuanzhu,position);
                    }
                });
            }
        }
    }
}
