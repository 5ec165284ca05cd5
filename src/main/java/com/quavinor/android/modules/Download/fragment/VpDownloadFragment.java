/*
 * Shows unfinished downloads and keeps their progress current from broadcasts. afterInject loads
 * the unfinished rows and may add a new file passed in the arguments. It then registers for
 * ACTION_INITED, ACTION_UPDATE and ACTION_FINISHED, and the receiver hands each one to the
 * adapter. onDetach unregisters the receiver. A completed download is not removed from mFileList
 * here but passed to the adapter's finishDown.
 */
package com.quavinor.android.modules.Download.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.modules.Download.adapter.FileListAdapter;
import com.quavinor.android.modules.Download.db.FileInfoDAOImpl;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;

/**
 * 视频下载列表的 Fragment
 */
public class VpDownloadFragment extends BaseFragmentV4 {

    /**
     * Left package-private so the generated binder in the same package can assign it.
     */
    @Bind(R.id.mFop_ll)
    ListView mFopLl;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    private FileListAdapter mAdapter;
    private ArrayList mFileList;
    private FileInfoDAOImpl fileInfoDAO;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_listview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Inflated without a parent and given full-size list layout params; afterInject hands it
        // to the adapter as its no-data view.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_ship_k);
        noDataIndic.setText(StringUtil.getString(R.string.noDowning));
        // afterInject uses this DAO, so it depends on onAttach having run first.
        fileInfoDAO = new FileInfoDAOImpl(activity);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        // The raw cast holds because getFileInfoDowns builds an ArrayList.
        mFileList = (ArrayList) fileInfoDAO.getFileInfoDowns();
        mAdapter = new FileListAdapter(getActivity(), fileInfoDAO);
        mAdapter.setNoDataView(noDataView);
        mFopLl.setAdapter(mAdapter);
        mAdapter.setList(mFileList);

        // A FileInfo passed under the key "fileInfo" is stored and listed only when no row with
        // its url exists; otherwise a toast names the file as already downloaded and nothing is
        // added.
        Bundle data = getArguments();
        if (data != null) {
            FileInfo fileInfo = (FileInfo) data.getSerializable("fileInfo");
            if (fileInfo != null) {
                if (!fileInfoDAO.isExists(fileInfo.getUrl())) {
                    fileInfoDAO.insertFileInfo(fileInfo);
                    mFileList.add(fileInfo);
                    mAdapter.setList(mFileList);
                } else {
                    MyToast.showBottom(fileInfo.getFileName() + "已经下载");
                }
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_INITED");
        intentFilter.addAction("ACTION_UPDATE");
        intentFilter.addAction("ACTION_FINISHED");
        // Registered after the list is loaded and any argument file is added, so broadcasts always
        // find the adapter filled.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * 接收下载状态的广播
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_INITED":
                    // The whole FileInfo from the broadcast goes to the adapter unchanged.
                    FileInfo fileInfoInited = (FileInfo) intent.getSerializableExtra("fileInfo");
                    mAdapter.initFinished(fileInfoInited);
                    break;
                case "ACTION_UPDATE":
                    // A missing finished extra reads as 0; the url and count go to updateProgress
                    // as received.
                    int finished = intent.getIntExtra("finished", 0);
                    String url = intent.getStringExtra("url");
                    mAdapter.updateProgress(url, finished);
                    break;
                case "ACTION_FINISHED":
                    FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("fileInfo");
                    mAdapter.finishDown(fileInfo);
                    MyToast.showBottom(fileInfo.getFileName() + "下载完成");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration made in afterInject; Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

}
