package com.jalvimex.login.bean

class ResetPasswordBean
