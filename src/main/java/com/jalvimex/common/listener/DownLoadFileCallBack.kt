package com.jalvimex.common.listener

interface DownLoadFileCallBack {
    fun onDownLoadFinsh(path: String)

    fun onDownLoadFail()
}
