/*
 * Checks a server for a newer app version and, when one exists, shows a dialog that can download
 * and install it. checkVersion throttles automatic checks and fetches the version JSON on an
 * OkHttp thread. It parses that JSON into a VersionBean and switches to the main looper for any
 * UI. showUpdateDialog wires its buttons either to the install-permission settings or to
 * downLoadApk. downLoadFile reuses the same DownloadManager flow for arbitrary files and reports
 * to a caller callback.
 */
package com.jalvimex.common.update

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.library.arouter.helper.MainLooper
import com.jalvimex.base.AppInfo
import com.jalvimex.base.utils.ToastUtil
import com.jalvimex.common.CommonApi
import com.jalvimex.common.R
import com.jalvimex.common.bean.VersionBean
import com.jalvimex.common.listener.DownLoadFileCallBack
import com.jalvimex.common.update.download.DownloadListener
import com.jalvimex.common.update.download.DownloadManager
import com.jalvimex.common.views.CommonDialog
import com.jalvimex.network.LogUtils
import com.jalvimex.utilslibrary.utils.SPUtils
import com.jalvimex.utilslibrary.utils.Utils

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class UpdateManager {
    companion object {
        /**
         * Created eagerly at class load, so getInstance returns this object unless instance
         * becomes null.
         */
        private var instance: UpdateManager? = UpdateManager()

        fun getInstance(): UpdateManager? {
            if (instance == null) {
                synchronized(UpdateManager::class.java) {
                    if (instance == null) {
                        instance = UpdateManager()
                    }
                }
            }
            return instance
        }

    }

    /**
     * isClick marks a user-started check. Only then are failures and the no-update result shown as
     * toasts, and only then is the daily throttle skipped.
     */
    fun checkVersion(mContext: Context, isClick: Boolean) {
        if (!isClick) {
            val lastTime =
                SPUtils.getInformain(
                    "check_version_upda",
                    ""
                )
            val currTime = System.currentTimeMillis()
            // Automatic checks stop here unless the gap between the stored time and now satisfies
            // Utils.getIsIntervalOneDay. The new time is saved before the request, so a failed
            // request still uses up the interval.
            if (!Utils.getIsIntervalOneDay(lastTime, currTime)) {
                return
            }
            SPUtils.setInformain(
                "check_version_upda",
                currTime.toString()
            )
        }
        val request: Request = Request.Builder().url("${CommonApi.VERSION_URL}?type=1")
            .addHeader("Authorization", AppInfo.getToken())
            .get()
            .build()
        // A fresh client is built for each check, with a 1-second connect timeout and a 3-second
        // read timeout, and a timeout ends in onFailure.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
        // Both callbacks run on an OkHttp background thread, so every toast and the dialog are
        // posted through MainLooper.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (isClick) MainLooper.runOnUiThread { ToastUtil.show(mContext, mContext.getString(R.string.common_update_error)) }
            }
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {
                        val responseStr = response.body?.string()
                        // A null body becomes an empty object, whose missing data key then throws
                        // below and falls into the catch, which shows the error toast only for
                        // user checks.
                        val responseJson =
                            if (responseStr == null) JSONObject() else JSONObject(
                                responseStr
                            )
                        LogUtils.e("responseJson  ", responseJson.toString())
                        val data = responseJson["data"]
                        val updateBean: VersionBean = Gson().fromJson(data.toString(), VersionBean::class.java)
                        MainLooper.runOnUiThread {
                            // The dialog appears when Utils.isNeedUpdate judges versionNo newer
                            // than the installed version, and otherwise only a user check is told
                            // that no update exists.
                            if (Utils.isNeedUpdate(Utils.getVersion(mContext), updateBean.versionNo)) {
                                showUpdateDialog(mContext, updateBean)
                            } else if (isClick) {
                                ToastUtil.show(
                                    mContext,
                                    mContext.getString(R.string.common_not_update)
                                )
                            }
                        }

                    } catch (e: Exception) {
                        if (isClick) MainLooper.runOnUiThread { ToastUtil.show(mContext, mContext.getString(R.string.common_update_error)) }
                    }
                } else {
                    // The successful branch consumes the body through string(), which closes it.
                    // This branch closes the response explicitly, and a user check then sees the
                    // no-update toast rather than an error.
                    response.close()
                    if (isClick) MainLooper.runOnUiThread {
                        ToastUtil.show(
                            mContext,
                            mContext.getString(R.string.common_not_update)
                        )
                    }
                }
            }


        })
    }


    /**
     *
     * 弹框更新
     */
    private fun showUpdateDialog(mContext: Context?, versionBean: VersionBean) {
        if (mContext == null) return
        // This dialog object is handed to CommonDialog and is the one the buttons dismiss, while
        // the returned object supplies the child views.
        val dialog = Dialog(mContext, R.style.LoginUpdateVersionCompatDialogTheme)
        var mDialog = CommonDialog.showBottomDialog(
            R.layout.common_dialog_versionupdate,
            mContext,
            dialog,
            0,
            Gravity.CENTER
        )
        val tvTitle = mDialog.findViewById<TextView>(R.id.tv_title)
        val tvContent = mDialog.findViewById<TextView>(R.id.tv_content)
        val tvLeft = mDialog.findViewById<TextView>(R.id.tv_left)
        val tvRight = mDialog.findViewById<TextView>(R.id.tv_right)
        val coinProgreess = mDialog.findViewById<ProgressBar>(R.id.coin_progress)

        tvTitle.text = mContext.getString(R.string.common_version_update) + "v" + versionBean.versionNo
        tvContent.text =
            mContext.getString(R.string.common_version_content) + "\n" + versionBean.versionNo
        tvLeft.setOnClickListener {
            dialog.dismiss()
        }
        tvRight.setOnClickListener {
            // On API 26 and above, without permission to install packages, the button only opens
            // the settings screen and leaves the dialog open. Otherwise it shows progress,
            // disables the cancel button and starts the download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.packageManager.canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity(mContext)
            } else {
                coinProgreess.visibility = View.VISIBLE
                tvLeft.isEnabled = false
                downLoadApk(dialog, mContext, versionBean, coinProgreess)
            }
        }


        // A forceStatus of "1" hides the cancel button, leaving the download as the only way out
        // of the dialog.
        if ("1" == versionBean.forceStatus) {//强制
            tvLeft.visibility = View.GONE
            dialog.setCancelable(false)
        } else {
            tvLeft.visibility = View.VISIBLE

        }
        // Both branches end non-cancelable, so back presses and outside taps never close it, and
        // only tvLeft or the download callbacks dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false) //点击外面区域不关闭

        dialog.setOnDismissListener {
        }
        dialog.show()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startInstallPermissionSettingActivity(mContext: Context) {
        val intent =
            Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // NEW_TASK lets the settings screen start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(intent)
    }




    /**
     * Downloads from the fixed address with immediate install enabled. The listener moves pb,
     * dismisses mDialog on completion or error, and adds an error toast on failure.
     */
    fun downLoadApk(
        mDialog: Dialog, mContext: Context,
        updateBean: VersionBean, pb: ProgressBar
    ) {
        var downloadManager = DownloadManager(
            mContext.applicationContext, mContext.packageName,
            "https://www.pgyer.com/app/install/YOUR_APP_KEY",
            object : DownloadListener {
                override fun updateProgress(progress: Int) {
                    pb.setProgress(progress)
                }

                override fun downloadComplete(pkName: String, path: String) {
                    pb.setProgress(100)
                    mDialog.dismiss()
                }

                override fun downloadError(error: String) {
                    mDialog.dismiss()
                    ToastUtil.show(
                        mContext.applicationContext,
                        mContext.getString(R.string.common_update_error)
                    )
                }

            })
        downloadManager.setImmInstall(true)
        downloadManager.start()
    }







    /**
     * Same download flow with immediate install disabled: progress goes to pb, and the finished
     * path or a failure goes to callback, with an error toast on failure.
     */
    fun downLoadFile(mContext: Context, pb: ProgressBar, file: String, callback: DownLoadFileCallBack) {
        val downloadManager = DownloadManager(
            mContext.applicationContext,
            mContext.packageName,
            file,
            object : DownloadListener {
                override fun updateProgress(progress: Int) {
                    pb.setProgress(progress)
                }

                override fun downloadComplete(pkName: String, path: String) {
                    pb.setProgress(100)
                    callback?.onDownLoadFinsh(path)

                }

                override fun downloadError(error: String) {
                    callback?.onDownLoadFail()
                    ToastUtil.show(
                        mContext.applicationContext,
                        mContext.getString(R.string.common_update_error)
                    )
                }

            })
        downloadManager.setImmInstall(false)
        downloadManager.start()
    }


}
