package com.jalvimex.base.model

/**
 * Base of the models that fetch data and hand it out as LiveData.
 */
abstract class BaseLiveDataModel
