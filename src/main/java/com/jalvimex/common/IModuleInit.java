package com.jalvimex.common;

import com.jalvimex.base.base.CommonBaseApplication;

/**
 * A module's start hooks, run by the Application: onInitAhead first, onInitLow after the rest.
 */
public interface IModuleInit {

    boolean onInitAhead(CommonBaseApplication application);

    boolean onInitLow(CommonBaseApplication application);
}
