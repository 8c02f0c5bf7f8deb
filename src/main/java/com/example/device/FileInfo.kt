package com.example.device

/**
 * A file found on the device; GabageRootBean lists them.
 */
class FileInfo
