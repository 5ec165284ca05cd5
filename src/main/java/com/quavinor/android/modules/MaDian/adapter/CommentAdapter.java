/*
 * Lists a product's comments through the framework's SimpleAdapter, which inflates item_comment
 * for each row and takes a CommentViewHolder from getViewHolder to find the row's views and bind
 * each entry.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductCommentResponse;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * A product's comments: who wrote each and what.
 */
public class CommentAdapter extends SimpleAdapter<ProductCommentResponse.DataEntity.ResultsEntity> {

    public CommentAdapter(Context context) {
        super(context, R.layout.item_comment);
    }

    @Override
    public ViewHolder<ProductCommentResponse.DataEntity.ResultsEntity> getViewHolder() {
        // A new holder on each call, since a holder keeps the TextViews of a single row.
        return new CommentViewHolder();
    }

    class CommentViewHolder extends ViewHolder<ProductCommentResponse.DataEntity.ResultsEntity> {
        TextView tvUser;
        TextView tvContent;

        @Override
        public void onFindView(View root) {
            tvUser = (TextView) root.findViewById(R.id.tv_user_name);
            tvContent = (TextView) root.findViewById(R.id.tv_comment_cotent);
        }

        @Override
        public void onBindData(ProductCommentResponse.DataEntity.ResultsEntity data) {
            // A null name or comment leaves the TextView empty.
            tvUser.setText(data.getCustomerUsername());
            tvContent.setText(data.getComments());
        }
    }
}
