package com.jalvimex.login.bean

class LoginBean
