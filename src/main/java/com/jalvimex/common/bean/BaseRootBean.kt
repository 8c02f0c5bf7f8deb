package com.jalvimex.common.bean

class BaseRootBean
