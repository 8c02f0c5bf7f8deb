package com.jalvimex.common.bean

class AgreementBean
