/*
 * Row holder for the notice row: onFindView binds the vertical marquee view, and onBindData
 * collects each notice entry's message, in list order, into a list of strings and starts the
 * marquee with it.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.TxsbNoticeResponse;
import com.quavinor.myframework.view.MarqueeViewVertical;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoticeHolder extends ViewHolder<List<TxsbNoticeResponse.DataBean>>{


    @Bind(R.id.marquee_view)
    MarqueeViewVertical marqueeView;


    public NoticeHolder() {
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(List<TxsbNoticeResponse.DataBean> data) {
        // An empty notice list starts the marquee with an empty list; the adapter binds this row
        // only when its notice list is non-null.
        List<String> info = new ArrayList<>();
        for(int i=0 ;i<data.size(); i++){
            TxsbNoticeResponse.DataBean dataBean = data.get(i);
            info.add(dataBean.getMessage());
        }
        marqueeView.startWithList(info);
    }
}
