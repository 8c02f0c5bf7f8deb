package com.jalvimex.login.bean

class ForgetPasswordBean
