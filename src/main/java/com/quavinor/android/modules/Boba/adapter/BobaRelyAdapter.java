/*
 * Shows a post and its reply thread in one list by flattening both into a single sequence of rows
 * of twelve view types. setDataGetPostDetail builds the header rows in typeInfoList and groupList,
 * and setDataGetReplyDetail builds the reply rows in typeRelyList, groupRelyList and
 * secGroupReplyList. Header rows always take the lowest positions and reply rows follow them.
 * getItemViewType, getItem and getView decode a position through these parallel lists to find the
 * entity a row shows. Reply offsets are computed from the header row count at the time replies are
 * set, so the post detail must be set before the replies.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.R;
import com.quavinor.android.modules.Boba.holder.DescViewHolder;
import com.quavinor.android.modules.Boba.holder.ImagesViewHolder;
import com.quavinor.android.modules.Boba.holder.LiveViewHolder;
import com.quavinor.android.modules.Boba.holder.ProductsViewHolder;
import com.quavinor.android.modules.Boba.holder.RelyItemDescViewHolder;
import com.quavinor.android.modules.Boba.holder.RelyItemImagesViewHolder;
import com.quavinor.android.modules.Boba.holder.RelyItemProductViewHolder;
import com.quavinor.android.modules.Boba.holder.RelyItemSecReplyViewHolder;
import com.quavinor.android.modules.Boba.holder.RelyItemTitleViewHolder;
import com.quavinor.android.modules.Boba.holder.RelyTitleViewHolder;
import com.quavinor.android.modules.Boba.holder.TitleViewHolder;
import com.quavinor.android.modules.bean.BoBaDetailBean;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.modules.bean.PostDetailBean;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count, types and contents come from the type lists below through the overridden getCount,
 * getItemViewType, getItem and getView.
 */
public class BobaRelyAdapter extends SimpleAdapter<BoBaDetailBean.RelyEntity> {
    private String bulletContent;
    private static final int TYPE_TITLE = 0;
    /**
     * One view type per header row, where the list index equals the list position.
     */
    private  List<Integer> typeInfoList = new ArrayList<>();
    /**
     * One view type per reply row; a reply row at index i sits at list position i +
     * typeInfoList.size().
     */
    private List<Integer> typeRelyList = new ArrayList();
    /**
     * Parallel to typeInfoList and holding a group number per header row; all image rows share one
     * number and every other header row gets its own.
     */
    private List<Integer> groupList = new ArrayList();
    /**
     * Parallel to typeRelyList and holding, for each row, the index in getReplyList of the reply
     * that owns it.
     */
    private List<Integer> groupRelyList = new ArrayList();
    /**
     * One entry per reply: the absolute list position where that reply's second-level reply rows
     * start, or where its line row sits if it has none.
     */
    private List<Integer> secGroupReplyList = new ArrayList<>();
    private String bobarId;
    private String id;
    private String affiliateUserId;
    private String storeCodeId;
    private static final int TYPE_LIVE = 1;
    private static final int TYPE_DESC = 2;
    private static final int TYPE_IMAGES = 3;
    private static final int TYPE_PRODUCTS = 4;
    private static final int TYPE_REPLY_TITLE = 5;//评论标题
    private static final int TYPE_REPLY_ITEM_TITLE = 6;//带二级回复的设计文档-item-title
    private static final int TYPE_REPLY_ITEM_DESC = 7;//带二级回复的设计文档-item-desc
    private static final int TYPE_REPLY_ITEM_IMAGES = 8;//带二级回复的设计文档-item-images
    private static final int TYPE_REPLY_ITEM_PRODUCT = 9;//带二级回复的设计文档-item-product
    private static final int TYPE_REPLY_ITEM_REPLY = 10;//带二级回复的设计文档-item-reply
    private static final int TYPE_REPLY_ITEM_LINE = 11;//带二级回复的设计文档-item-line
    private GetPostDetailResponse.DataEntity getPostDetail;//标题数据
    private List<GetPostDetailResponse.DataEntity.ImageListsEntity> imageLists;//图片列表数据
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> products;//商品列表数据
    private List<GetReplyDetailResponse.DataEntity.ResultsEntity> getReplyList;//回复字段数据
    private GetPostDetailResponse.DataEntity.LiveRoomEntity liveRoom;//Live数据
  private View.OnClickListener listener;
    private int lineHeight;//分割线的高度
    private int imageSize;//图片的宽度
    private int padding;//间距
    private int left;
    /**
     * The ids are handed on to the two product holders, and listener is shared by the title, live,
     * reply-title and second-level-reply holders. Dimensions are converted from dp once, here.
     */
    public BobaRelyAdapter(Context context, String bobarId, String id, String affiliateUserId, String storeCodeId, View.OnClickListener listener) {
        super(context);
        this.bobarId = bobarId;
        this.id = id;
        this.affiliateUserId = affiliateUserId;
        this.storeCodeId = storeCodeId;
        this.listener = listener;
         lineHeight = UIUtil.Dp2Px(context,1.0F);//分割线的高度
         imageSize = UIUtil.Dp2Px(context,150.0F);//图片的宽度
         padding = UIUtil.Dp2Px(context,12.0F);//间距
        this.left = UIUtil.Dp2Px(context,62.0F);//间距
    }



    private PostDetailBean postDatailBean;
    /**
     * Rebuilds only the header rows and leaves the reply rows as they are. Example: a post with
     * title and content, three images, products and replies gives types TITLE, DESC, IMAGES,
     * IMAGES, IMAGES, PRODUCTS, REPLY_TITLE with groups 0, 1, 2, 2, 2, 3, 4.
     */
    public void setDataGetPostDetail(PostDetailBean data){
        this.postDatailBean = data;
        if (data != null) {
            typeInfoList.clear();
            groupList.clear();
            int groupCount = 0;
                getPostDetail = data.getGetPostDetail();
            if (getPostDetail != null) {
                typeInfoList.add(TYPE_TITLE);
                groupList.add(groupCount++);
                //视频
                liveRoom = getPostDetail.getLiveRoom();
                // A live row is added only for post type 11 that also carries a live room.
                if ((getPostDetail.getPostType() == 11) && liveRoom != null) {
                    typeInfoList.add(TYPE_LIVE);
                    groupList.add(groupCount++);
                }
                // The desc row needs both the title and the content to pass StringUtil.isNull.
                if (!StringUtil.isNull(getPostDetail.getPostTitle()) && !StringUtil.isNull(getPostDetail.getPostContent())) {
                    typeInfoList.add(TYPE_DESC);
                    groupList.add(groupCount++);
                }
                imageLists = getPostDetail.getImageLists();
                if (imageLists != null && imageLists.size() > 0) {
                    // One row per image, all with the same group number. The counter moves on once
                    // after the loop, so the next group gets the next number.
                    for (int i = 0; i < imageLists.size(); i++) {
                        typeInfoList.add(TYPE_IMAGES);
                        groupList.add(groupCount);
                    }
                    groupCount++;
                }
                products = getPostDetail.getProducts();
                // All products share a single row, and its holder receives the whole list.
                if (products != null && products.size() > 0) {
                    typeInfoList.add(TYPE_PRODUCTS);
                    groupList.add(groupCount++);
                }


                int replyNums = getPostDetail.getReplyNums();
                // The reply title row appears only when the post reports a positive reply count.
                if (replyNums > 0) {
                    typeInfoList.add(TYPE_REPLY_TITLE);
                    groupList.add(groupCount++);
                }
            }
        }
        // This runs even when data is null; in that case the lists keep their previous contents.
        notifyDataSetChanged();
    }



    /**
     * For each reply, in order: a title row always, then a desc, an image or a product row when
     * that data is present, then one row per second-level reply, then a closing line row. Example:
     * reply 0 with content and two second-level replies gives ITEM_TITLE, ITEM_DESC, ITEM_REPLY,
     * ITEM_REPLY, ITEM_LINE, all in group 0.
     */
    public void setDataGetReplyDetail(PostDetailBean data){
        this.postDatailBean = data;
        if (data != null) {
            getReplyList = data.getGetReplyList();
            typeRelyList.clear();
            groupRelyList.clear();
            secGroupReplyList.clear();
            if (getReplyList != null && getReplyList.size() > 0) {
                for (int j = 0; j < getReplyList.size(); j++) {
                    typeRelyList.add(TYPE_REPLY_ITEM_TITLE);
                    groupRelyList.add(j);

                    //回复内容
                    GetReplyDetailResponse.DataEntity.ResultsEntity resultsEntity = getReplyList.get(j);
                    String replyContent = resultsEntity.getReplyContent();
                    if (!StringUtil.isNull(replyContent)) {
                        typeRelyList.add(TYPE_REPLY_ITEM_DESC);
                        groupRelyList.add(j);
                    }
                    //回复图片
                    List<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity> images = resultsEntity.getImages();
                    if (images != null && images.size() > 0) {
                        typeRelyList.add(TYPE_REPLY_ITEM_IMAGES);
                        groupRelyList.add(j);
                    }
                    //回复商品
                    List<GetReplyDetailResponse.DataEntity.ResultsEntity.ProductDtosEntity> productDtos = resultsEntity.getProductDtos();
                    if (productDtos != null && productDtos.size() > 0) {
                        typeRelyList.add(TYPE_REPLY_ITEM_PRODUCT);
                        groupRelyList.add(j);
                    }
                    //二次评论标记点
                    List<GetReplyDetailResponse.DataEntity.ResultsEntity.SecReplysEntity> secReplys = resultsEntity.getSecReplys();
                    // The position is recorded before the second-level rows are added, so it
                    // points at the first of them. Example: with 4 header rows and reply 0 holding
                    // a title and a desc, the value is 4 + 2 = 6, and second-level rows sit at
                    // positions 6 and 7.
                    secGroupReplyList.add(typeInfoList.size() + typeRelyList.size());
                    if (secReplys != null &&  secReplys.size() > 0) {
                        for (int k = 0; k <  secReplys.size(); k++) {
                            typeRelyList.add(TYPE_REPLY_ITEM_REPLY);
                            groupRelyList.add(j);
                        }
                    }
                    // Each reply closes with a line row, even one that has only a title.
                    typeRelyList.add(TYPE_REPLY_ITEM_LINE);
                    groupRelyList.add(j);
                }

            }
        }
        notifyDataSetChanged();
    }
    public String getBulletContent() {
        return bulletContent;
    }

    public void setBulletContent(final String bulletContent) {
        this.bulletContent = bulletContent;
    }

    @Override
    public ViewHolder<BoBaDetailBean.RelyEntity> getViewHolder() {
        return null;
    }

    @Override
    public int getCount() {
        int size1 = 0;
        int size2 = 0;
        if (typeInfoList != null && typeInfoList.size() > 0) {
            size1 = typeInfoList.size();
        }
        if (typeRelyList != null && typeRelyList.size() > 0) {
            size2 = typeRelyList.size();
        }
        return size1 + size2;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_TITLE:
                object = getPostDetail;
                break;
            case TYPE_LIVE:
                object = getPostDetail.getLiveRoom();
                break;
            case TYPE_DESC:
                object = getPostDetail;
                break;
            case TYPE_IMAGES:
                // The group number works as the start position of the images because each group
                // before them is exactly one row. Example: TITLE at 0 and DESC at 1 put the images
                // in group 2, so position 3 maps to image 3 - 2 = 1.
                int group = groupList.get(position);
                int index = position - group;
                object = getPostDetail.getImageLists().get(index);
                break;
            case TYPE_PRODUCTS:
                object = getPostDetail.getProducts();
                break;
            case TYPE_REPLY_TITLE:
                object = getPostDetail.getReplyNums();
                break;
            case TYPE_REPLY_ITEM_TITLE:
                int replyPosition = getReplyPosition(position);
                object = getReplyList.get(replyPosition);
                break;
            case TYPE_REPLY_ITEM_DESC:
                int replyPosition1 = getReplyPosition(position);
                object = getReplyList.get(replyPosition1).getReplyContent();
                break;
            case TYPE_REPLY_ITEM_IMAGES:
                int replyPosition2 = getReplyPosition(position);
                object = getReplyList.get(replyPosition2).getImages();
                break;
            case TYPE_REPLY_ITEM_PRODUCT:
                int replyPosition3 = getReplyPosition(position);
                object = getReplyList.get(replyPosition3).getProductDtos();
                break;
            case TYPE_REPLY_ITEM_REPLY:
                int replyPosition4 = getReplyPosition(position);
                List<GetReplyDetailResponse.DataEntity.ResultsEntity.SecReplysEntity> secReplys = getReplyList.get(replyPosition4).getSecReplys();
                // The second-level reply index is the row position minus the start position
                // recorded for its reply. Example: start 6 and position 7 give index 1.
                Integer integer = secGroupReplyList.get(replyPosition4);
                int index1 = position - integer;
                object = secReplys.get(index1);
                break;

        }
        return object;
    }

    @Override
    public int getViewTypeCount() {
        // Covers the type values 0 to 11. ListView requires every value from getItemViewType to be
        // below this count, so a new type constant needs this raised.
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
            // Positions below the header count read the header list; the rest are shifted by that
            // count into the reply list. A position at or past getCount makes list.get throw.
            if (position < typeInfoList.size()){
                return  typeInfoList.get(position);
            }
        return typeRelyList.get(position - typeInfoList.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemViewType(position);
        TitleViewHolder holderTitle = null;
        LiveViewHolder holderLive = null;
        DescViewHolder holderDesc = null;
        ImagesViewHolder holderImages = null;
        ProductsViewHolder holderProducts = null;
        RelyTitleViewHolder holderReplyTitle = null;
        RelyItemTitleViewHolder holderReplyItemTitle = null;
        RelyItemDescViewHolder holderReplyItemDesc = null;
        RelyItemImagesViewHolder holderReplyItemImages = null;
        RelyItemProductViewHolder holderReplyItemProduct = null;
        RelyItemSecReplyViewHolder holderReplyItemReply = null;
        if (convertView == null) {
            switch (type) {
                case TYPE_TITLE:
                    view =  UIUtiles.inflate(R.layout.item_rely_title);
                    holderTitle = new TitleViewHolder(listener);
                    holderTitle.onFindView(view);
                    view.setTag(holderTitle);
                    break;
                case TYPE_LIVE:
                    view =  UIUtiles.inflate( R.layout.item_rely_live);
                    // The live holder gets the products list that is current when it is created; a
                    // recycled live row keeps that reference.
                    holderLive = new LiveViewHolder(context, products,listener);
                    holderLive.onFindView(view);
                    view.setTag(holderLive);
                    break;
                case TYPE_DESC:
                    view =  UIUtiles.inflate( R.layout.item_rely_desc);
                    holderDesc = new DescViewHolder();
                    holderDesc.onFindView(view);
                    view.setTag(holderDesc);
                    break;
                case TYPE_IMAGES:
                    view =  UIUtiles.inflate( R.layout.item_rely_image_item);
                    holderImages = new ImagesViewHolder(context);
                    holderImages.onFindView(view);
                    view.setTag(holderImages);
                    break;
                case TYPE_PRODUCTS:
                    view =  UIUtiles.inflate( R.layout.item_rely_products);
                    // The webcast id is taken from the live room when one exists and stays null
                    // otherwise; it goes to the holder along with the fixed "01" and the post id.
                    String briefOrBottomVideoIsWebCastId = null;
                    if (liveRoom!=null)
                         briefOrBottomVideoIsWebCastId = liveRoom.getCopyrightWebcastId();
                    holderProducts = new ProductsViewHolder(context, affiliateUserId, storeCodeId, briefOrBottomVideoIsWebCastId,
                            "01",  id);
                    holderProducts.onFindView(view);
                    view.setTag(holderProducts);
                    break;
                case TYPE_REPLY_TITLE:
                    view =  UIUtiles.inflate( R.layout.item_rely_rely_title);
                    holderReplyTitle = new RelyTitleViewHolder();
                    holderReplyTitle.onFindView(view);
                    view.setTag(holderReplyTitle);
                    break;
                case TYPE_REPLY_ITEM_TITLE:
                    view =  UIUtiles.inflate( R.layout.item_rely_title2);
                    holderReplyItemTitle = new RelyItemTitleViewHolder(listener);
                    holderReplyItemTitle.onFindView(view);
                    view.setTag(holderReplyItemTitle);
                    break;
                case TYPE_REPLY_ITEM_DESC:
                    view =  UIUtiles.inflate( R.layout.item_rely_rely_desc);
                    holderReplyItemDesc = new RelyItemDescViewHolder();
                    holderReplyItemDesc.onFindView(view);
                    view.setTag(holderReplyItemDesc);
                    break;
                case TYPE_REPLY_ITEM_IMAGES:
                    view =  UIUtiles.inflate( R.layout.item_rely_rely_images);
                    // imageSize is the 150dp width converted in the constructor.
                    holderReplyItemImages = new RelyItemImagesViewHolder(context,imageSize);
                    holderReplyItemImages.onFindView(view);
                    view.setTag(holderReplyItemImages);
                    break;
                case TYPE_REPLY_ITEM_PRODUCT:
                    view =  UIUtiles.inflate( R.layout.item_rely_rely_product_recycle);
                    String boBaIsWebCastId = null;
                    if (liveRoom!=null)
                        boBaIsWebCastId = liveRoom.getCopyrightWebcastId();
                    holderReplyItemProduct = new RelyItemProductViewHolder(context, imageSize, affiliateUserId, storeCodeId,
                            boBaIsWebCastId, "01", id);
                    holderReplyItemProduct.onFindView(view);
                    view.setTag(holderReplyItemProduct);
                    break;
                case TYPE_REPLY_ITEM_REPLY:
                    view =  UIUtiles.inflate( R.layout.item_rely_sec);
                    holderReplyItemReply = new RelyItemSecReplyViewHolder(listener);
                    holderReplyItemReply.onFindView(view);
                    view.setTag(holderReplyItemReply);
                    break;
                // Line rows have no holder and are never bound.
                case TYPE_REPLY_ITEM_LINE:
                    view =  UIUtiles.inflate( R.layout.item_line);
                    break;
            }
        } else {
            // ListView hands back a convertView inflated for the same view type, so the tag cast
            // matches the holder created for that type.
            switch (type) {
                case TYPE_TITLE:
                    view = convertView;
                    holderTitle = (TitleViewHolder) view.getTag();
                    break;
                case TYPE_LIVE:
                    view = convertView;
                    holderLive = (LiveViewHolder) view.getTag();
                    break;
                case TYPE_DESC:
                    view = convertView;
                    holderDesc = (DescViewHolder) view.getTag();
                    break;
                case TYPE_IMAGES:
                    view = convertView;
                    holderImages = (ImagesViewHolder) view.getTag();
                    break;
                case TYPE_PRODUCTS:
                    view = convertView;
                    holderProducts = (ProductsViewHolder) view.getTag();
                    break;
                case TYPE_REPLY_TITLE:
                    view = convertView;
                    holderReplyTitle = (RelyTitleViewHolder) view.getTag();
                    break;
                case TYPE_REPLY_ITEM_TITLE:
                    view = convertView;
                    holderReplyItemTitle = (RelyItemTitleViewHolder) view.getTag();
                    break;
                case TYPE_REPLY_ITEM_DESC:
                    view = convertView;
                    holderReplyItemDesc = (RelyItemDescViewHolder) view.getTag();
                    break;
                case TYPE_REPLY_ITEM_IMAGES:
                    view = convertView;
                    holderReplyItemImages = (RelyItemImagesViewHolder) view.getTag();
                    break;
                case TYPE_REPLY_ITEM_PRODUCT:
                    view = convertView;
                    holderReplyItemProduct = (RelyItemProductViewHolder) view.getTag();
                    break;
                case TYPE_REPLY_ITEM_REPLY:
                    view = convertView;
                    holderReplyItemReply = (RelyItemSecReplyViewHolder) view.getTag();
                    break;
                // Line rows fall here, since they carry no tag to read.
                default:
                    view = convertView;
                    break;
            }

        }
        // Header holders bind only while post detail exists; reply holders below bind only while
        // the reply list is non-empty.
        if (getPostDetail != null && holderTitle != null) {
            holderTitle.onBindData(getPostDetail);
        }
        if (getPostDetail != null && holderLive != null) {
            holderLive.onBindData(getPostDetail.getLiveRoom() );
        }
        if (getPostDetail != null && holderDesc != null) {
            holderDesc.onBindData(getPostDetail );
        }
        if (getPostDetail != null && holderImages != null) {
            // Uses the same group-based image index as getItem.
            int group = groupList.get(position);
            int index = position - group;
            holderImages.onBindData(getPostDetail.getImageLists().get(index));
        }
        if (getPostDetail != null && holderProducts != null) {
            holderProducts.onBindData(getPostDetail.getProducts() );
        }
        if (getPostDetail != null && holderReplyTitle != null) {
            holderReplyTitle.onBindData(getPostDetail.getReplyNums());
        }
        if (getReplyList != null && getReplyList.size() > 0 && holderReplyItemTitle != null) {
            int replyPosition = getReplyPosition(position);
            // The holder receives both the reply index and the absolute list position.
            holderReplyItemTitle.onBindPosition(replyPosition,position);
            GetReplyDetailResponse.DataEntity.ResultsEntity entity = getReplyList.get(replyPosition);
            holderReplyItemTitle.onBindData(entity );
        }
        if (getReplyList != null && getReplyList.size() > 0 && holderReplyItemDesc != null) {
            GetReplyDetailResponse.DataEntity.ResultsEntity entity = getReplyList.get(getReplyPosition(position));
            holderReplyItemDesc.onBindData(entity.getReplyContent() );
        }
        if (getReplyList != null && getReplyList.size() > 0 && holderReplyItemImages != null) {
            GetReplyDetailResponse.DataEntity.ResultsEntity entity = getReplyList.get(getReplyPosition(position));
            holderReplyItemImages.onBindData(entity.getImages() );
        }
        if (getReplyList != null && getReplyList.size() > 0 && holderReplyItemProduct != null) {
            GetReplyDetailResponse.DataEntity.ResultsEntity entity = getReplyList.get(getReplyPosition(position));
            holderReplyItemProduct.onBindData(entity.getProductDtos() );
        }
        if (getReplyList != null && getReplyList.size() > 0 && holderReplyItemReply != null) {
            int replyPosition = getReplyPosition(position);
            GetReplyDetailResponse.DataEntity.ResultsEntity entity = getReplyList.get(replyPosition);
            // Uses the same start offset as getItem. Example: start 6 at position 7 gives
            // remainPosition 1, the second second-level reply.
            Integer secPointer = secGroupReplyList.get(replyPosition);
            int remainPosition = position - secPointer;
            holderReplyItemReply.onBindPosition(replyPosition,position,remainPosition);
            GetReplyDetailResponse.DataEntity.ResultsEntity.SecReplysEntity secReplysEntity = entity.getSecReplys().get(remainPosition);
            holderReplyItemReply.onBindData(secReplysEntity );
        }

        return view;
    }

    // Maps a list position to the index of the reply it belongs to
    private int getReplyPosition(int position) {
        // Strips the header row count and reads the owning reply index from groupRelyList.
        // Example: with 4 header rows, position 6 reads groupRelyList at 2. With no header rows
        // the position is used as is.
        int replyPosition = position;
        if (typeInfoList != null && typeInfoList.size() > 0) {
            replyPosition = position - typeInfoList.size();
        }
        return groupRelyList.get(replyPosition);
    }


}
