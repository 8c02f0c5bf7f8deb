package com.jalvimex.login.listener

interface OnPricyDialogListener {
    fun onAgreeClick()

    fun onUnAgreeClick()
}
