/*
 * Lists point-history entries one per row, using the item_jifen_detail layout. The base
 * SimpleAdapter gets each row's holder from getViewHolder, which calls onFindView to bind the
 * views and then onBindData for each entry. Each row shows the entry's details, its creation time
 * and its signed point change.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.PointHistoryResponse;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class JifenDetailAdapter extends SimpleAdapter<PointHistoryResponse.DataEntity.ResultsEntity> {

    public JifenDetailAdapter(Context context) {
        super(context, R.layout.item_jifen_detail);
    }

    @Override
    public ViewHolder<PointHistoryResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    public class MyViewHolder extends ViewHolder<PointHistoryResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_point)
        TextView tvPoint;

        @Override
        public void onFindView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(PointHistoryResponse.DataEntity.ResultsEntity data) {
            tvTitle.setText(data.getDetails());
            tvTime.setText(data.getGmtCreated());
            // Positive values and zero get an explicit plus, so 20 shows "+20" and 0 shows "+0".
            // Negative values already carry their minus, so -15 shows "-15".
            if (data.getPoints()>=0){
                tvPoint.setText("+"+data.getPoints());
            }else {
                tvPoint.setText(""+data.getPoints());
            }
        }
    }
}
