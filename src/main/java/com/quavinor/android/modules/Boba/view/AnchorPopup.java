/*
 * Shows a bottom-sliding popup that lists audience members who asked to become anchor, and lets
 * the host accept or refuse each one. setChildView builds the list with an empty-state view, and
 * setData then supplies the applicant list together with the anchor identifier. Each row's holder
 * sends the accept or refuse request through RequestUtils, acting as both the response listener
 * and the loading view. Whatever the reply, the row closes the whole popup, and a successful reply
 * is forwarded to the ApplyAnchorListener. The anchor identifier and the listener live on the
 * popup, and every row reads them at click time.
 */
package com.quavinor.android.modules.Boba.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.AnchorIdentfierResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

/**
 * 观众申请作为主播的弹窗
 */
public class AnchorPopup extends SlideFromBottomPopup{

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    //记录所有的申请观众
    private List<AnchorIdentfierResponse.DataBean> mAnChorData;

    /**
     * Created in setChildView, and setData calls it directly, so setData must come after the
     * popup's view has been built.
     */
    private ItemAdapter adapter;

    /**
     * Handed to the adapter as its no-data view; it is built once by initNoData.
     */
    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    private ApplyAnchorListener applyAnchorListener;

    /**
     * Anchor identifier sent with every accept or refuse request; it is set by setData.
     */
    private String mAnchorIdentfier;
    public AnchorPopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        View inflate = UIUtiles.inflate(R.layout.layout_live_anchor);
        ButterKnife.bind(this,inflate);
        initNoData();

        // Gives the list the popup container's height, read from its layout params rather than
        // from a measured size.
        listView.getLayoutParams().height = mPopupView.getLayoutParams().height;
        adapter = new ItemAdapter(mContext);
        adapter.setNoDataView(noDataView);
        listView.setAdapter(adapter);

        // Shows whatever list setData stored before the view was built, which may still be null.
        adapter.setList(mAnChorData);

        return inflate;
    }

    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);

        noDataView.setBackgroundColor(UIUtiles.getColor(R.color.white));
        // AbsListView params are used because this view is handed to a list adapter, and ListView
        // children must carry that layout param type.
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);

        noDataIcon.setImageResource(R.mipmap.img_mr);
        noDataIndic.setText("暂无观众申请~");
    }

    /**
     * Stores the applicants and the anchor id, then refreshes the adapter. Rows read
     * mAnchorIdentfier only when clicked, so a later call changes which anchor any following click
     * acts for.
     */
    public void setData(List<AnchorIdentfierResponse.DataBean> anChorData,String anchorIdentfier) {
        mAnChorData = anChorData;
        mAnchorIdentfier = anchorIdentfier;
        adapter.setList(mAnChorData);
    }


    public ApplyAnchorListener getApplyAnchorListener() {
        return applyAnchorListener;
    }

    public void setApplyAnchorListener(ApplyAnchorListener applyAnchorListener) {
        this.applyAnchorListener = applyAnchorListener;
    }

    public interface ApplyAnchorListener {
        void successApply();
    }

    public class ItemAdapter extends SimpleAdapter<AnchorIdentfierResponse.DataBean>{

        public ItemAdapter(Context context) {
            super(context, R.layout.item_live_anchor);
        }

        @Override
        public ViewHolder<AnchorIdentfierResponse.DataBean> getViewHolder() {
            return new ItemViewHolder(context);
        }
    }

    public class ItemViewHolder extends ViewHolder<AnchorIdentfierResponse.DataBean> implements Response.Listener<BaseResponse>,LoadingView {

        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_agree)
        TextView tvAgree;
        @Bind(R.id.tv_refuse)
        TextView tvRefuse;
        @Bind(R.id.rl_product)
        RelativeLayout rlProduct;
        @Bind(R.id.line)
        View line;

        /**
         * Replaced on each bind, so a recycled holder's click listener acts on the row it
         * currently shows.
         */
        private AnchorIdentfierResponse.DataBean data;

        private Context mContext;
        public ItemViewHolder(Context context) {
            mContext = context;

        }

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this,root);
        }

        @Override
        public void onBindData(AnchorIdentfierResponse.DataBean data) {
            this.data = data;
            tvUsername.setText(data.getNickname());
            tvAgree.setOnClickListener(clickListener);
            tvRefuse.setOnClickListener(clickListener);

        }

        /**
         * One listener is shared by both buttons and branches on the clicked view's id. The two
         * requests differ only in the true or false accept flag.
         */
        NoDoubleClickListener clickListener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (v.getId()){
                    case R.id.tv_agree:
                        RequestUtils.dealApplyMsg(data.getId(),mAnchorIdentfier,true,ItemViewHolder.this,ItemViewHolder.this);
                        break;
                    case R.id.tv_refuse:
                        RequestUtils.dealApplyMsg(data.getId(),mAnchorIdentfier,false,ItemViewHolder.this,ItemViewHolder.this);
                        break;
                }
            }
        };

        /**
         * Handles the reply to dealApplyMsg. Success notifies applyAnchorListener, failure toasts
         * the server message, and a null response does neither. In all three cases the popup is
         * dismissed afterwards.
         */
        @Override
        public void onResponse(BaseResponse response) {
            if(response!=null){
                if(response.isSuccess()){
                    if(response instanceof BaseResponse){
                        if(applyAnchorListener!=null){
                            applyAnchorListener.successApply();
                        }
                    }
                }else {
                    MyToast.showBottom(response.getMsg());
                }
            }
            AnchorPopup.this.dismiss();
        }

        /**
         * Set by showLoadingView and cleared by both the hide and error callbacks, so a second
         * hide does nothing.
         */
        private ProgressDialog dialog;
        @Override
        public void showLoadingView() {
            dialog = ProgressDialog.show(mContext,"",false);

        }

        @Override
        public void hideLoadingView() {

            if(dialog!=null){
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        public void errorLoadingView() {

            if(dialog!=null){
                dialog.dismiss();
                dialog = null;
            }
        }
    }
    /**
     * Reached from the close icon's click handler, which the view binder wires up.
     */
    @OnClick(R.id.iv_close)
    public void close(View view) {
        dismiss();
    }
}
