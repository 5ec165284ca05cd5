/*
 * Drives an app-update flow. showMessageDialog asks the user to confirm. downLoadAPK then checks
 * external storage and reuses an APK already on disk whose MD5 matches; otherwise it downloads the
 * file over HTTPS with progress shown in a ProgressDialog. installApk hands the file to the system
 * installer. A failed download or a checksum mismatch reopens the confirm dialog with a retry
 * message, so the loop repeats until it succeeds or the user cancels. cancelCallBack is an empty
 * hook that subclasses can override to react to cancellation or to missing storage.
 */
package com.quavinor.android.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.android.volley.toolbox.Volley;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.myframework.utils.MD5Parse;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.CustomDialog;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class DownloadUtils {

    private Context context;
    private ProgressDialog progressDialog;
    private CustomDialog.Builder builder;

    public DownloadUtils(Context context){
        this.context = context;
    }

    public void showMessageDialog(String message, boolean isNeedUpdate, String downLoadUrl, String appFileMd5, String appVersionName) {
        final ProgressDialogAlert dialog = new ProgressDialogAlert(context, "", message, UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.dialog_confirm), 220);
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                cancelCallBack();
            }

            @Override
            public void doRight() {
                // A null URL leaves the confirm button with no effect.
                if (null != downLoadUrl) {
                    MyLogUtils.e("准备下载");
                    downLoadAPK(isNeedUpdate, downLoadUrl, appFileMd5, appVersionName);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        // Forced updates hide the cancel button, so the user can only confirm.
        if (isNeedUpdate) {
            dialog.hideLeft(true);
        }
    }

    /**
     * Empty by default. It is called when the user cancels or when external storage is not
     * mounted, so a subclass can override it to carry on without the update.
     */
    protected void cancelCallBack() {

    }

    /**
     * Creates a fresh horizontal dialog each time a download starts. downLoadAPK and its callbacks
     * dismiss it through the shared progressDialog field.
     */
    private void initDialog(){
        progressDialog = new ProgressDialog(context);// 实例化
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置风格为长形
        progressDialog.setTitle("咖咖硕版本 更新");
        progressDialog.setMessage("正在下载中...");
        // 设置样式
        progressDialog.setMax(100);// 最大值
        // The format shows progress over max, which onLoading later sets in kilobytes in place of
        // the initial max of 100.
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");// 进度的数值显现格式
        progressDialog.setIndeterminate(false); // 设置是否不明确
        progressDialog.setCancelable(false); // 设置是否可以被取消
        progressDialog.show();// 显示
    }

    /**
     * 下载并安装新版本apk
     * @param isNeedUpdate 是否强制更新
     * @param downLoadUrl 下载地址
     */
    private void downLoadAPK(final boolean isNeedUpdate, final String downLoadUrl, final String appFileMd5, final String appVersionName) {
        // The dialog is shown before the storage check, so the unmounted branch has to dismiss it
        // again.
        initDialog();
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            MyToast.showBottom(StringUtil.getString(R.string.SD_error));
            progressDialog.dismiss();
            cancelCallBack();
        } else {
            File file = new File(Constant.BASE_DOWN_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name includes the version name, so a file left by another version name sits
            // at a different path.
            final String path = Constant.BASE_DOWN_PATH + File.separator + StringUtil.getString(R.string.app_name) + "_" + appVersionName + ".apk";
            // The MD5 of whatever is already at that path is compared with appFileMd5; a match
            // installs it without downloading.
            String file_md5 = MD5Parse.md5sum(path);
            MyLogUtils.d("path---1---:" + path);
            MyLogUtils.d("md5---1---:" + file_md5);

            if (null != file_md5 && file_md5.equals(appFileMd5)) {
                // 已下载过相同的文件，直接安装
                progressDialog.dismiss();
                installApk(new File(path));

            } else {

                // 根据 url 选择用不同的证书
                int resInt = R.raw.kakasurecom;
                if (downLoadUrl.contains("quavinor.cn"))
                    resInt = R.raw.kakasurecn;

                // The factory is built from the chosen raw resource and given its own hostname
                // verifier before HttpUtils uses it.
                SSLSocketFactory sslSocketFactory = Volley.buildApacheSSLSocketFactory(
                        BaseApplication.getApplication(), resInt);
                // 只校验会话证书是否属于下列域名
                sslSocketFactory.setHostnameVerifier(new X509HostnameVerifier() {
                    @Override
                    public boolean verify(String host, SSLSession session) {
                        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify("*.quavinor.com", session) || hv.verify("*.qimanet.com", session) || hv.verify("*.qnssl.com", session);
                    }

                    @Override
                    public void verify(String s, SSLSocket sslSocket) throws IOException {
                        if (!verify(s, sslSocket.getSession())) {
                            throw new SSLException("hostname in certificate didn't match: <" + s + ">");
                        }
                    }

                    @Override
                    public void verify(String s, X509Certificate x509Certificate) throws SSLException {
                        SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(s, x509Certificate);
                    }

                    @Override
                    public void verify(String s, String[] strings, String[] strings1) throws SSLException {
                        SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(s, strings, strings1);
                    }
                });
                // HttpUtils is created with 60000 as its connection timeout, and the SSL factory
                // above is attached to it.
                HttpUtils http = new HttpUtils(60000).configSSLSocketFactory(sslSocketFactory);

                http.download(downLoadUrl, path, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(final ResponseInfo<File> responseInfo) {
                        progressDialog.dismiss();
                        String file_md5 = MD5Parse.md5sum(path);
                        MyLogUtils.d("md5---2---:" + file_md5);
                        // The checksum is taken again after the download, because a completed
                        // transfer can still yield a different file. On a mismatch the user is
                        // offered a retry with the same arguments.
                        if (null != file_md5 && file_md5.equals(appFileMd5)) {
                            MyToast.showBottom("下载成功");
                            installApk(responseInfo.result);
                        } else {
                            // 下载的文件与预定义的不相同
                            showMessageDialog(StringUtil.getString(R.string.retry_download), isNeedUpdate, downLoadUrl, appFileMd5, appVersionName);

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        progressDialog.dismiss();
                        // Failures return to the same confirm dialog with a retry message instead
                        // of ending the flow.
                        showMessageDialog(StringUtil.getString(R.string.retry_download), isNeedUpdate, downLoadUrl, appFileMd5, appVersionName);


                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // total / 1024 is long division before the float cast, so the values are
                        // whole kilobytes. For example, 2,560,000 bytes gives a max of 2500.
                        float fTotal = (float) (total / 1024);
                        float fCurrent = (float) (current / 1024);
                        progressDialog.setMax((int) fTotal);
                        progressDialog.setProgress((int) fCurrent);
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        MyToast.showBottom(StringUtil.getString(R.string.downloading));
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                });
            }
        }
    }

    /**
     * 安装apk文件
     *
     * @param file 安装文件路径
     */
    public void installApk(File file) {
        Intent intent = new Intent();
        // 执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
