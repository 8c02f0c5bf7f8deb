package com.garnorel.main.bean

/**
 * The native ad panel's actions; each value is also its button's label.
 */
object PanelAction {
    const val VOICE_CHANGE = "Voice on/off"
    const val VIDEO_RESUME = "Resume video"
    const val VIDEO_PAUSE = "Pause video"
    const val VIDEO_PROGRESS = "Video progress"
    const val DOWNLOAD_STATUS = "Download status"
    const val DOWNLOAD_PROGRESS = "Download progress"
}
