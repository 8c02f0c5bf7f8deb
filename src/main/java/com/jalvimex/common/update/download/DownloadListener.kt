package com.jalvimex.common.update.download

interface DownloadListener {
    fun updateProgress(progress: Int)

    fun downloadComplete(pkName: String, path: String)

    fun downloadError(error: String)
}
