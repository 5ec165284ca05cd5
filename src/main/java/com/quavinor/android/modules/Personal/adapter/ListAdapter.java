/*
 * Adapts a list of ProCouponsEntity items to rows of item_my_hongbao_layout for a ListView.
 * getView recycles rows through a ViewHolder stored in the view tag and loads the thumbnail
 * through HttpUtil. It shows the product name and a validity range built by strOption, and splits
 * the amount into integer and fractional parts for two TextViews.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductCouponsResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;

import java.util.List;

public class ListAdapter extends BaseAdapter{

    private List<ProductCouponsResponse.DataEntity.ProCouponsEntity> proCoupons;
    private Context mContext;

    /**
     * Keeps the caller's list reference rather than a copy; a null list gives zero rows.
     */
    public ListAdapter(List<ProductCouponsResponse.DataEntity.ProCouponsEntity> proCoupons, Context mContext) {
        this.proCoupons = proCoupons;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return proCoupons == null ? 0 : proCoupons.size();
    }

    @Override
    public Object getItem(int position) {
        return proCoupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder attached as the tag; a recycled row reuses the
        // holder and skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_hongbao_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HttpUtil.loadImage(proCoupons.get(position).getImageThumbnailUrl(),holder.ivMadianIcon);
        holder.tvTitle.setText(proCoupons.get(position).getProduct_name());
        holder.tvTerm.setText(strOption(proCoupons.get(position).getDate_available(), proCoupons.get(position).getDate_unavailable()));
        String amount = MathUtils.getTwoDecimal(proCoupons.get(position).getAmount());
        // Splits at the first decimal point, which must be present: "12.50" shows "12" in tvIntNum
        // and ".50", point included, in tvDecimalsNum. A null amount leaves both fields as the
        // recycled row had them.
        if (amount != null) {
            holder.tvIntNum.setText(amount.substring(0, amount.indexOf(".")));
            holder.tvDecimalsNum.setText(amount.substring(amount.indexOf("."), amount.length()));
        }
        return convertView;
    }

    /**
     * Both arguments must be non-null. When both contain a space, dashes become dots and
     * everything from the first space on is dropped, so values shaped like yyyy-MM-dd HH:mm:ss
     * give yyyy.MM.dd-yyyy.MM.dd; otherwise the trimmed values are joined with a dash unchanged.
     */
    private String strOption(String term_start, String term_end) {
        String termStart = term_start.trim();
        String termEnd = term_end.trim();
        String term;
        if (termStart.contains(" ") && termEnd.contains(" ")) {
            termStart = termStart.replace("-", ".");
            termEnd = termEnd.replace("-", ".");
            term = termStart.substring(0, termStart.indexOf(" ")) + "-" + termEnd.substring(0, termEnd.indexOf(" "));
        } else {
            term = termStart + "-" + termEnd;
        }
        return term;
    }

    static class ViewHolder {
        @Bind(R.id.iv_madian_icon)
        ImageView ivMadianIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_term)
        TextView tvTerm;
        @Bind(R.id.tv_limit)
        TextView tvLimit;
        @Bind(R.id.tv_int_num)
        TextView tvIntNum;
        @Bind(R.id.tv_decimals_num)
        TextView tvDecimalsNum;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
