/*
 * Shows a list of local image file paths followed by one trailing add tile, optionally capped by
 * maxImageCount. getItemCount reports one more than the superclass count, getItemViewType marks
 * the slot at mList.size() as the add tile, and onCreateViewHolder and onBindViewHolder build and
 * fill the matching holder. The add tile offers a gallery pick or a camera capture, handing off to
 * OperationLister when one is set, otherwise starting an activity for result on the context.
 * Deleting an image removes it from the shared mList, refreshes every row, and reports the
 * remaining list to DeleteListener.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.Image.ImageActivity;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.ActionSheetDialog;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.List;

public class UploadImageAdapter extends SimpleRecyclerAdapter<String> {

    private static final int TYPE_IMAGE   = 0;

    /**
     * Also the fallback in onCreateViewHolder for any unrecognised view type.
     */
    private static final int TYPE_ADD     = 1;

    // -1 means no limit on the number of images
    private int maxImageCount;

    /**
     * Optional; when null, deletions happen without a callback.
     */
    private DeleteListener deleteListener;


    /**
     * When set, replaces the built-in gallery and camera intents in both entries of the add tile's
     * sheet.
     */
    private OperationLister operationLister;

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public OperationLister getOperationLister() {
        return operationLister;
    }

    public void setOperationLister(OperationLister operationLister) {
        this.operationLister = operationLister;
    }

    /**
     * A maxImageCount of -1 leaves the add tile's visibility untouched; any other value hides the
     * tile once the list holds exactly that many paths.
     */
    public UploadImageAdapter(Context context, int maxImageCount) {
        super(context);
        this.maxImageCount = maxImageCount;
    }

    /**
     * Returns null; holders are built instead by the onCreateViewHolder override below.
     */
    @Override
    public RecyclerViewHolder<String> getViewHolder(View view) {
        return null;
    }

    /**
     * The extra slot is the add tile.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three paths, positions 0 to 2 are images and 3 is the add tile; a null or empty
        // list makes every position the add tile.
        if (mList != null && mList.size() > 0 && position != mList.size()) {
            return TYPE_IMAGE;
        } else {
            return TYPE_ADD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder;
        switch (viewType) {
            case TYPE_IMAGE:
                holder = new ImageViewHolder(UIUtiles.inflate(R.layout.item_image_upload, parent));
                break;
            case TYPE_ADD:
            default:
                holder = new AddViewHolder(UIUtiles.inflate(R.layout.item_image_upload_add, parent));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; the position is stored first so the click handlers can
        // use it.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.onPositionChange(position);
            if (mList != null) {
                imageViewHolder.onBindData(mList.get(position));
            }
        }else if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.onPositionChange(position);
            if (mList != null) {
                // The add tile receives the current image count rather than a path so it can
                // decide its visibility; with a null list it is never bound.
                addViewHolder.onBindData(mList.size());
            }
        }
    }

    public class AddViewHolder extends RecyclerViewHolder<Integer> {

        private View itemView;
        /**
         * Request codes the hosting Activity receives in onActivityResult when no OperationLister
         * is set.
         */
        private int REQUEST_LOAD_IMAGE = 1000;
        private int REQUEST_LOAD_CAMERA = 2000;

        @Bind(R.id.addPicClick)
        ImageView addPicClick;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        @Override
        public void onBindData(Integer data) {
            if(maxImageCount == -1){

            }else{
                // The Integer is unboxed and compared with the limit. With a limit of 9, the tile
                // hides at 9 images and reappears after a delete drops the count to 8; a count
                // above the limit still shows it, since only equality hides.
                if(data == maxImageCount){
                    itemView.setVisibility(View.GONE);
                }else {
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }

        @OnClick(R.id.addPicClick)
        public void addPicClick(View view) {
            new ActionSheetDialog(context).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Red,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (operationLister != null) {
                                        operationLister.fromPick();
                                    }else {
                                        // The cast requires the adapter's context to be an
                                        // Activity, or a ClassCastException is thrown.
                                        Intent i = new Intent(Intent.ACTION_PICK,
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        ((Activity)context).startActivityForResult(i, REQUEST_LOAD_IMAGE);
                                    }
                                }
                            })
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (operationLister != null) {
                                        operationLister.takePhoto();
                                    }else {
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        ((Activity)context).startActivityForResult(intent, REQUEST_LOAD_CAMERA);
                                    }
                                }
                            })
                    .show();

        }
    }


    public class ImageViewHolder extends RecyclerViewHolder<String> {

        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.ivDelete)
        ImageView ivDelete;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.imageView})
        public void showBigImage(View view) {
            // Passes the full path list and this holder's position so the viewer opens on the
            // tapped image.
            ImageActivity.start(context, mList, position);
        }

        @OnClick({R.id.ivDelete})
        public void delete(View view) {
            // Removes the path at the position stored during binding; notifyDataSetChanged then
            // rebinds every row so positions and the add tile's count refresh.
            mList.remove(position);
            notifyDataSetChanged();
            if (deleteListener != null) {
                // The index now points at the path that followed the removed one, or at the add
                // tile's slot if the last path was removed.
                deleteListener.onDelete(mList, position);
            }
        }

        @Override
        public void onBindData(String data) {
            // Decodes the file at full size during binding; a missing or undecodable file yields a
            // null bitmap, which leaves the view empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(data));
        }
    }


    public interface DeleteListener {
        /**
         * 删除监听
         *
         * @param datas 删除后剩余的数据
         */
        public void onDelete(List<String> datas, int position);
    }

    /**
     * Lets the host handle both sheet choices itself instead of the default intents.
     */
    public interface OperationLister{
        void fromPick();
        void takePhoto();
    }


}
