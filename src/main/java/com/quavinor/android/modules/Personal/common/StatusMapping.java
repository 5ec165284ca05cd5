/*
 * Maps integer order status codes to display strings and image resource ids for order screens.
 * getStatusMapping2, getStatusMapping3 and getStatusMapping4 share one code set (0, 1, 2, 3, 100,
 * 333, 444, 555), while getStatusMapping reads a separate numbering in which the same numbers mean
 * other states. In the shared set, status 2 is the only case that also depends on orderType: 0
 * gives a shipped state and any other value gives an awaiting-use state. The methods hold no state
 * and can be called in any order.
 */
package com.quavinor.android.modules.Personal.common;

import com.quavinor.android.R;

public class StatusMapping {

    /**
     * Returns a new two-element array: index 0 is the headline and index 1 the detail line. Every
     * branch fills both slots, so the result is never null and never has null entries. Some detail
     * strings contain a %s placeholder that the caller must fill in.
     */
    public static String[] getStatusMapping3(int orderStatus, int orderType) {
        String[] status = new String[2];
        switch (orderStatus) {
            case 1:                    // 已付款，待发货
                status[0] = "买家已付款";
                status[1]="等待卖家发货";
                break;
            case 2:          // 已发货，待收货
                if (orderType==0)
                {
                    status[0] = "卖家已发货";
                    status[1]="等待买家收货";
                }else {
                    // Non-zero orderType takes this branch, so the detail line carries a %s for
                    // the validity time.
                    status[0] = "待消费";
                    status[1]="%s前有效";
                }
                break;
            case 3:        // 已收货
                status[0] = "买家已收货";
                status[1]="期待您下次光临";
                break;
            case 100:           // 交易成功
                status[0] = "交易成功";
                status[1]="赐予我评价吧";
                break;
            case 0:         // 待付款
                status[0] = "等待买家付款";
                // The %s here is for the remaining time before the unpaid order closes
                // automatically.
                status[1]="剩%s自动关闭";
                break;
            case 333:
                status[0] = "售后中";
                status[1]="正在进行退换货";
                break;
            // Codes 444 and 555 fall through to the same cancelled text.
            case 444:   // 已取消
            case 555:
                status[0] = "已取消";
                status[1]="期待您下次光临";
                break;
            default:
                    // Unknown codes get an empty detail string rather than null, so callers can
                    // display index 1 without a check.
                    status[0] = "未知状态";
                    status[1]="";
                break;
        }
        return status;
    }


    /**
     *
     * @param orderStatus  订单状态
     * @param orderType 订单类型，为0时已发货状态显示为已发货，否则为待消费
     * @return
     */
    public static String getStatusMapping2(int orderStatus, int orderType) {
        // Returns the short label for the same codes as getStatusMapping3. For example, (2, 0)
        // gives 已发货 and (2, 1) gives 待消费; any code outside the listed set gives 未知状态.
        switch (orderStatus) {
            case 0:
                return "待付款";
            case 1:          // 已付款
                return "待发货";
            case 2:       // 已发货
                if (orderType==0)
                {
                    return "已发货";
                }else {
                    return "待消费";
                }
            case 3:        // 已收货
                return "已收货";
            case 333:       // 售后中
                return "售后中";
            case 444:
            case 555:
                return "已取消";
            case 100:
                return "交易成功";
            default:
                return "未知状态";
        }
    }

    /**
     * 获取订单状态
     *
     * @param orderStatus 订单状态
     * @return string
     */
    public static String getStatusMapping(int orderStatus) {
        // Uses its own numbering, so the same number can mean a different state than in the other
        // methods. Code 1 here means the buyer cancelled and 2 means awaiting confirmation, not
        // paid and shipped. Several codes share a label: 3 and 13 both give 已收货, and 1 and 17 both
        // give 买家取消订单.
        switch (orderStatus) {
            case 0:
                return "待付款";
            case 10:
                return "待发货";
            case 12:
                return "已发货";
            case 3:           // 买家已收货
                return "已收货";
            case 11:               // 卖家未确认，订单取消
                return "卖家未确认，订单取消";
            case 4:
                return "申请取消";
            case 882:
                return "平台直接退款";
            case 883:
                return "平台拒绝";
            case 884:
                return "平台收货拒绝";
            case 885:
                return "平台收货同意退款";
            case 100:
                return "交易成功";
            case 14:
                return "卖家取消订单";
            case 15:
                return "待消费";
            case 30:
                return "等待上传照片";
            case 31:
                return "正在打印";
            case 16:
                return "已消费";
            case 13:
                return "已收货";
            case 881:
                    return "卖家已退款";
            case 17:
                    return "买家取消订单";
            case 18:                // 买家售后，卖家已退款
                return "买家售后,卖家已退款";
            case 1:
                return "买家取消订单";
            case 7:
                return "未支付，订单取消";
            case 26:
                return "已退款";
            case 22:
                return "正在支付";
            case 19:
                return "电子凭证生成失败";
            case 24:
                return "买家退货";
            case 25:
                return "买家售后，卖家确认收货";

            case 8:
                return "申请售后";
            case 2:
                return "待确认";
            default:
                return "未知状态";
        }
    }


    /**
     *
     * @param orderStatus
     * @param orderType
     * @return
     */
    public static int getStatusMapping4(int orderStatus, int orderType)
    {
        // This default icon is what codes 3 and 100 end up with, because their case only breaks
        // without reassigning.
        int imgId = R.mipmap.img_yishouhuo;
        switch (orderStatus)
        {
            case 0:
                imgId = R.mipmap.img_daifuk;
                break;
            case 444:
            case 555:
                imgId = R.mipmap.img_jiaoygb;
                break;
            case 1: 		 // 已付款
                imgId = R.mipmap.img_yifuk;
                break;
            case 2:		// 已发货
                // Online orders (orderType 0) show the shipped icon; any other type shows the
                // awaiting-use icon.
                if (orderType==0)
                {
                    //线上,已发货
                    imgId = R.mipmap.img_yifah;
                }else {
                    //门店,待消费
                    imgId = R.mipmap.img_daixiaof;
                }

                break;
            case 3:
            case 100:
                // 已收货、交易成功沿用默认图标
                break;
            // Unknown codes reuse the cancelled icon, the same as 444 and 555.
            default:
                imgId = R.mipmap.img_jiaoygb;
                break;

        }
        return imgId;
    }

}
