/*
 * Opens a raffle page from a list row of string items: binding stores the row's string and makes
 * the whole row clickable, and a click either sends a logged-out user to login or opens the stored
 * address in a cookie-aware web view.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;

public class ActivityViewHolder extends RecyclerViewHolder<String> implements View.OnClickListener{

    private View itemView;
    private Context context;
    private String data;
    public ActivityViewHolder(View itemView,Context context) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
    }

    @Override
    public void onBindData(String data) {
        this.data = data;
        // The listener is set again on every bind, so a recycled row always clicks through to its
        // newest string.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //抽奖地址
        BaseApplication application = BaseApplication.getInstance();
        // A null login response counts as logged out; the cast below requires the holder's context
        // to be an Activity.
        if(application.getLoginResponse() == null){
            LoginActivity.start((Activity) context);
        }else{
            // The version is joined with '&', so the bound string should already carry a query: a
            // bound value a?id=5 becomes a?id=5&version=android_ followed by
            // SystemUtil.getVersion().
            CookiesWebView.start(context,"抽奖",data+"&version=android_"+SystemUtil.getVersion());
        }
    }
}
