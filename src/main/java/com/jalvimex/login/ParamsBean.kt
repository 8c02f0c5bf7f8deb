package com.jalvimex.login

class ParamsBean
