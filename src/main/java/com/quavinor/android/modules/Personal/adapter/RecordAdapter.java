/*
 * Turns withdrawal records into rows of item_transfer_record for TransferRecord's list. getView
 * recycles rows through a ViewHolder kept in the view tag and chooses between the llAlipay block
 * and the two bank blocks by pay type. It maps the numeric status to a label and formats amounts
 * through MathUtils. The timestamp passes through transferDate, which recognises several string
 * shapes, and then through toLongDateString, which renders yyyy-MM-dd HH:mm:ss, or an empty string
 * when parsing gave null.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.WithdrawListResponse;
import com.quavinor.android.utils.MathUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 类描述：提现记录适配器
 */
public class RecordAdapter extends BaseAdapter{

    private Context mContext;
    private List<WithdrawListResponse.DatasEntity> records;

    /**
     * Stores the caller's list without copying, so the activity's appends and clears appear once
     * it calls notifyDataSetChanged; a null list yields zero rows.
     */
    public RecordAdapter(List<WithdrawListResponse.DatasEntity> records, Context mContext) {
        this.records = records;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag; a recycled row reuses that
        // holder, so every field below must be set again for each position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_transfer_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Pay type 1 shows only llAlipay and type 2 only llBank and llBankNum; other values leave
        // the recycled row's visibility and texts as they were.
        if (records.get(position).getPaytype() == 1) {      // 收款类型，1 支付宝，2银行卡
            holder.llAlipay.setVisibility(View.VISIBLE);
            holder.llBank.setVisibility(View.GONE);
            holder.llBankNum.setVisibility(View.GONE);
            holder.tvType.setText("支付宝");
            holder.tvAliNum.setText(records.get(position).getAli_account());
        } else if (records.get(position).getPaytype() == 2) {
            holder.llAlipay.setVisibility(View.GONE);
            holder.llBank.setVisibility(View.VISIBLE);
            holder.llBankNum.setVisibility(View.VISIBLE);
            holder.tvType.setText("银行卡");
            holder.tvBank.setText(records.get(position).getBankname());
            holder.tvBankNum.setText(records.get(position).getBank_account());
        }
        holder.tvNum.setText(MathUtils.getTwoDecimal(records.get(position).getAmount()));
        holder.tvName.setText(records.get(position).getName());
        // The fee gets a yuan sign prefix, while the amount above is shown without one.
        holder.tvFee.setText("￥" + MathUtils.getTwoDecimal(records.get(position).getAlifee()));
        if (records.get(position).getStatus() == 0) {    // 是否已处理的标志位，0 创建，2已交由银行或支付宝受理，3 银行处理中，4 银行受理成功，16 通过，17 驳回
            holder.tvStatus.setText("创建");
        } else if (records.get(position).getStatus() == 2) {
            holder.tvStatus.setText("已交由银行或支付宝受理");
        } else if (records.get(position).getStatus() == 3) {
            holder.tvStatus.setText("银行处理中");
        } else if (records.get(position).getStatus() == 4) {
            holder.tvStatus.setText("银行受理成功");
        } else if (records.get(position).getStatus() == 16) {
            holder.tvStatus.setText("通过");
        } else if (records.get(position).getStatus() == 17) {
            holder.tvStatus.setText("驳回");
        }
        holder.tvTime.setText(toLongDateString(transferDate(records.get(position).getDate_added())));
        holder.tvRemark.setText(records.get(position).getDescription());
        return convertView;
    }

    /**
     * 将时间转换成一定格式
     */
    private String toLongDateString(Date dt) {
        // A null date, from failed or absent input, shows as an empty time.
        if (dt == null) {
            return "";
        }
        // A new formatter is built on each call because SimpleDateFormat instances hold mutable
        // state; the default time zone applies.
        SimpleDateFormat my_fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return  my_fmt.format(dt);
    }

    /**
     * 将String类型直接转化成data类型
     */
    private Date transferDate(String dateString) {
        // Branches are tried in order and the first match wins; the Z check comes before the dash
        // checks because ISO strings also contain dashes and colons. A parse failure is printed
        // and gives null, and a null input also gives null.
        Date newDate = null;
        SimpleDateFormat resultSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat resultSdfdate = new SimpleDateFormat("yyyy-MM-dd");
        if (dateString != null) {
            if (dateString.contains("CST")) {	//Wed Sep 23 09:30:55 CST 2015
                // Date.parse reads the zone abbreviation from the string itself rather than using
                // the device time zone.
                long timestamp = Date.parse(dateString );
                newDate = new Date(timestamp);
            } else if (dateString.contains("Z")) {	// 2015-11-02T12:26:38.321Z
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("ISO"));
                try {
                    newDate = sdf.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (dateString.contains("-") && dateString.contains(":")) {	// 2015-11-02 12:36:38
                try {
                    newDate = resultSdf.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (dateString.contains("-") && !(dateString.contains(":"))) {
                try {
                    newDate = resultSdfdate.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other shape is taken as milliseconds since the epoch; a non-numeric string
                // throws NumberFormatException out of getView.
                Date longDate = new Date(Long.parseLong(dateString));
                return longDate;
            }
        }
        return newDate;
    }

    static class ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_ali_num)
        TextView tvAliNum;
        @Bind(R.id.ll_alipay)
        RelativeLayout llAlipay;
        @Bind(R.id.tv_bank)
        TextView tvBank;
        @Bind(R.id.ll_bank)
        RelativeLayout llBank;
        @Bind(R.id.tv_bank_num)
        TextView tvBankNum;
        @Bind(R.id.ll_bank_num)
        RelativeLayout llBankNum;
        @Bind(R.id.tv_fee)
        TextView tvFee;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_remark)
        TextView tvRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
