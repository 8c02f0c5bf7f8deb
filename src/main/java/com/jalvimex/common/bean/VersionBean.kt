package com.jalvimex.common.bean

/**
 * The published version; forceStatus "1" makes the update compulsory.
 */
data class VersionBean(
    var versionNo: String? = null,
    var forceStatus: String? = null
)
