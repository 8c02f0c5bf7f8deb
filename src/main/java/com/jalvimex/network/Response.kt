package com.jalvimex.network

/**
 * The server's JSON envelope: result 1 is success and carries data; any other result is a failure
 * described by msg.
 */
data class Response<T>(
    val result: Int,
    val msg: String?,
    val data: T?
) {
    fun isSuccess(): Boolean = result == 1
}
