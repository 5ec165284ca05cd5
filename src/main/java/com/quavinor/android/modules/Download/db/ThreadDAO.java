package com.quavinor.android.modules.Download.db;

import com.quavinor.android.modules.bean.ThreadInfo;

import java.util.List;

/**
 * 线程数据的操作接口
 */
public interface ThreadDAO {

    /**
     * 插入线程信息
     *
     * @param threadInfo
     */
    void insertThread(ThreadInfo threadInfo);

    /**
     * 删除线程信息
     *
     * @param url 文件地址
     */
    void deleteThread(String url);

    /**
     * 更新线程信息
     *
     * @param url      文件地址
     * @param thread_id
     * @param finished
     */
    void updateThread(String url, int thread_id, int finished);

    /**
     * 查询文件的线程信息
     *
     * @param url
     * @return
     */
    List<ThreadInfo> getThreads(String url);

    /**
     * 判断线程是否已经存在
     *
     * @param url
     * @param thread_id
     * @return
     */
    boolean isExists(String url, int thread_id);

}
