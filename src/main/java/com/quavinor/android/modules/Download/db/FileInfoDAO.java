package com.quavinor.android.modules.Download.db;

import com.quavinor.android.modules.bean.FileInfo;

import java.util.List;

/**
 * 文件列表的数据库的操作接口
 */
public interface FileInfoDAO {

    /**
     * 插入文件列表信息
     *
     * @param fileInfo
     */
    void insertFileInfo(FileInfo fileInfo);

    /**
     * 删除文件列表信息
     *
     * @param url
     */
    void deleteFileInfo(String url);

    /**
     * 更新文件下载长度
     *
     * @param url
     * @param length
     */
    void updateLength(String url, int length);

    /**
     * 更新文件列表信息
     *
     * @param url      文件地址
     * @param finished 文件完成长度
     */
    void updateFileInfo(String url, int finished, boolean isPause);

    /**
     * 从数据库中提取已完成的文件列表
     *
     * @return
     */
    List<FileInfo> getFileInfoFinisheds();

    /**
     * 从数据库中提取文件下载列表
     *
     * @return
     */
    List<FileInfo> getFileInfoDowns();

    /**
     * 判断文件是否已经存在
     *
     * @param url
     * @return
     */
    boolean isExists(String url);

}
