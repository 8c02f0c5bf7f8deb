package com.jalvimex.login.bean

class SplashListBean
