/*
 * Lists FileInfo downloads, showing each row's name, size, progress, pause state and a loading
 * spinner, and turns taps into start, stop and delete requests sent to DownLoadService. The
 * holders and the adapter share the loadings map, keyed by URL, which marks downloads whose start
 * is still pending. initDown adds to that map, and initFinished removes the entry and hides the
 * spinner. updateProgress, finishDown, initFinished and updateSize change list items from outside
 * and then redraw through notifyDataSetChanged.
 */
package com.quavinor.android.modules.Download.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.Download.db.FileInfoDAOImpl;
import com.quavinor.android.modules.Download.services.DownLoadService;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载列表
 */
public class FileListAdapter extends SimpleAdapter<FileInfo> {

    /**
     * When true, rows hide the progress bar and get no pause/resume listener.
     */
    private boolean finished;
    /**
     * Maps a download URL to the spinner view currently showing it, so initFinished can find and
     * stop that spinner.
     */
    private Map<String, ImageView> loadings = new HashMap<>();
    private FileInfoDAOImpl fileInfoDAO;

    public FileListAdapter(Context mContext, FileInfoDAOImpl fileInfoDAO) {
        super(mContext, R.layout.item_download);
        this.fileInfoDAO = fileInfoDAO;
    }

    @Override
    public ViewHolder<FileInfo> getViewHolder() {
        return new MyViewHolder();
    }

    public class MyViewHolder extends ViewHolder<FileInfo> {

        @Bind(R.id.ivFileImage)
        ImageView ivFileImage;
        @Bind(R.id.rl_stop)
        RelativeLayout rlStop;
        @Bind(R.id.rl_down)
        RelativeLayout rlDown;
        @Bind(R.id.tvFileName)
        TextView tvFileName;
        @Bind(R.id.tvDownInfo)
        TextView tvDownInfo;
        @Bind(R.id.pbFileProgress)
        ProgressBar mPbFileProgress;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.spinnerImageView)
        ImageView loadImageView;
        private AnimationDrawable spinner;
        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(FileInfo data) {
            tvFileName.setText(data.getFileName());
            tvDownInfo.setText(MathUtils.getTwoDecimal(data.getLength() * 1.0 / 1024 / 1024) + "MB");
            // Gives the percentage of bytes done; for example, 256 of 1024 bytes gives 25. The
            // double math avoids integer division, and a length and finished of 0 give NaN, which
            // the cast turns into 0.
            mPbFileProgress.setProgress((int) (data.getFinished() * 1.0 / data.getLength() * 100));
            String fileImage = data.getFileImage();
            if (StringUtil.isNull(fileImage))
                ivFileImage.setImageResource(R.mipmap.img_mor);
            else
                HttpUtil.loadImage(fileImage, ivFileImage, R.mipmap.img_mor, UIUtil.Dp2Px(80), UIUtil.Dp2Px(45));

            // The click listener reads the row's FileInfo back from the clicked view's tag.
            rlDown.setTag(data);
            ivDelete.setTag(data);
            if (!finished) {
                mPbFileProgress.setMax(100);
                rlDown.setOnClickListener(onClickListener);
                mPbFileProgress.setVisibility(View.VISIBLE);
            } else {
                mPbFileProgress.setVisibility(View.INVISIBLE);
            }
            boolean pause = data.isPause();
            if (pause) {
                rlStop.setVisibility(View.VISIBLE);
            } else {
                rlStop.setVisibility(View.GONE);
            }
            loadImageView.setTag(data.getUrl());
            // Views are recycled, so the spinner state comes from loadings by URL rather than from
            // the view. A pending row re-registers this holder's spinner, so initFinished stops
            // the one now on screen.
            boolean loading = loadings.containsKey(data.getUrl());
            if (loading)
                loadings.put(data.getUrl(), loadImageView);
            loadImageView.setVisibility(loading ? View.VISIBLE : View.GONE);
            spinner = (AnimationDrawable) loadImageView.getBackground();
            if (loading)
                spinner.start();
            else
                spinner.stop();
            boolean init = data.isInit();
            // A newly added item starts downloading the first time it is bound. Clearing the flag
            // first stops later rebinds from starting it again.
            if (init) {
                data.setInit(false);
                initDown(data);
            }
            ivDelete.setOnClickListener(onClickListener);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileInfo fileInfo = (FileInfo) v.getTag();
                switch (v.getId()) {
                    case R.id.rl_down:
                        // A paused item sends ACTION_STOP and shows the stop overlay, while a
                        // resumed item restarts through initDown with ACTION_START.
                        boolean pause = !fileInfo.isPause();
                        fileInfo.setPause(pause);
                        if (pause) {
                            DownLoadService.start(context, "ACTION_STOP", fileInfo);
                            rlStop.setVisibility(View.VISIBLE);
                        } else {
                            initDown(fileInfo);
                        }
                        break;
                    case R.id.iv_delete:
                        DownLoadService.start(context, "ACTION_DELETE", fileInfo);
                        mList.remove(fileInfo);
                        fileInfoDAO.deleteFileInfo(fileInfo.getUrl());
                        notifyDataSetChanged();
                        break;
                }
            }
        };
        /**
         * Records the spinner in loadings until initFinished clears it.
         */
        private void initDown(FileInfo fileInfo) {
            DownLoadService.start(context, "ACTION_START", fileInfo);
            rlStop.setVisibility(View.GONE);
            loadImageView.setVisibility(View.VISIBLE);
            spinner = (AnimationDrawable) loadImageView.getBackground();
            spinner.start();
            loadings.put(fileInfo.getUrl(), loadImageView);
        }
    }

    public void updateProgress(String url, int finished) {
        // Only the first item with a matching URL is updated, and the list is redrawn even when
        // nothing matches.
        for (FileInfo fileInfo : mList) {
            if (url.equals(fileInfo.getUrl())) {
                fileInfo.setFinished(finished);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void finishDown(FileInfo fileInfo) {
        // Breaking right after remove keeps the for-each iterator from advancing over the changed
        // list.
        for (FileInfo info : mList) {
            if (info.getUrl().equals(fileInfo.getUrl())) {
                info.setFinished(fileInfo.getFinished());
                mList.remove(info);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void initFinished(FileInfo fileInfo) {
        ImageView loadImageView = loadings.get(fileInfo.getUrl());
        if (loadImageView != null) {
            // The spinner is hidden only while the view's tag still holds this URL; the map entry
            // is dropped either way.
            if (fileInfo.getUrl().equals(loadImageView.getTag())) {
                loadImageView.setVisibility(View.GONE);
                AnimationDrawable spinner = (AnimationDrawable) loadImageView.getBackground();
                if (spinner.isRunning())
                    spinner.stop();
            }
            loadings.remove(fileInfo.getUrl());
        }
        updateSize(fileInfo.getUrl(), fileInfo.getLength());
    }

    public void updateSize(String url, int length) {//File初始化时更新大小
        for (FileInfo fileInfo : mList) {
            if (url.equals(fileInfo.getUrl())) {
                fileInfo.setLength(length);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }
}
