/*
 * Groups FileInfo entries under one type name, with a total size and a checked flag.
 */
package com.garnorel.main.bean

import com.example.device.FileInfo

data class GabageRootBean(
    val typeName: String,
    var isChecked: Boolean = false,
    var list: List<FileInfo>,
    var size: Long
)
