/*
 * Holds route path strings for pages, grouped by module in nested classes. Each path is a private
 * module prefix joined to a page segment, so Main.PAGER_MAIN is "/main" + "/Main" = "/main/Main".
 * Because both parts are constant expressions, each path is a compile-time constant that Java
 * copies into the classes that use it, so a changed value reaches other modules only after they
 * are recompiled.
 */
package com.jalvimex.common.router;

/**
 * 全局ROUTER定义
 * 路由目标页面
 * 分包存放
 */
public class RouterActivityPath {

    /**
     * Pages of the main module; its private MAIN prefix starts every path here with "/main", so
     * PAGER_CLEAR_COMPLETE is "/main/ClearComplete".
     */
    public static class Main {
        private static final String MAIN = "/main";
        /**
         * 主页
         */
        public static final String PAGER_MAIN = MAIN + "/Main";

        public static final String PAGER_HAVE_GARBAGE = MAIN + "/HaveGarbage";

        public static final String PAGER_ONEKEY_SPEED = MAIN + "/OnekeySpeed";

        public static final String PAGER_ONEKEY_NETWORKSPEED = MAIN + "/OnekeyNetworkSpeed";

        public static final String PAGER_ONEKEY_COOLDOWN = MAIN + "/OnekeyCoolDown";

        public static final String PAGE_ONEKEY_SCAN = MAIN + "/OnekeyScan";

        public static final String PAGER_CLEAR = MAIN + "/Clear";

        public static final String PAGER_CLEAR_COMPLETE = MAIN + "/ClearComplete";

        public static final String PAGER_FILE_TXT_LIST = MAIN + "/FileTxtList";

        public static final String PAGER_FILE_VIDEO_LIST = MAIN + "/FileVideoList";

        public static final String PAGER_FILE_APK_LIST = MAIN + "/FileApkList";

        /**
         * The segment here is "/FileVoiceList", so the full path is "/main/FileVoiceList" even
         * though the constant name says MP3.
         */
        public static final String PAGER_FILE_MP3_LIST = MAIN + "/FileVoiceList";

        public static final String PAGER_FILE_APPLICATION_LIST = MAIN + "/FileApplicationList";

        public static final String PAGER_FILE_IMG_LIST = MAIN + "/FileImgList";

        public static final String PAGER_FILE_BIG_LIST = MAIN + "/FileBigList";

        /**
         * Native页
         */
        public static final String PAGER_NATIVE = MAIN + "/Native";

        /**
         * Native页->List
         */
        public static final String PAGER_LIST_NATIVE = MAIN + "/NativeList";

        /**
         * Resolves to "/main/ClearApplication", a different path from PAGER_FILE_APPLICATION_LIST,
         * which ends in "/FileApplicationList".
         */
        public static final String PAGER_CLEAR_APPLICATION = MAIN + "/ClearApplication";

        public static final String PAGER_BANNER = MAIN + "/Banner";

    }

    /**
     * Login module pages; the prefix here is named USER but holds "/login", so PAGER_SPLASH is
     * "/login/Splash".
     */
    public static class Login {
        private static final String USER = "/login";

        /**
         * 启动页面
         */
        public static final String PAGER_SPLASH = USER + "/Splash";

        /**
         * Resolves to "/login/Welcome", a separate path from the splash page above.
         */
        public static final String PAGER_WELCOME = USER + "/Welcome";
        /**
         * 登录页
         */
        public static final String PAGER_LOGIN = USER + "/Login";
        /**
         * 验证码登录
         */
        public static final String PAGER_MOBILE = USER + "/Mobile";
        /**
         * 注册页
         */
        public static final String PAGER_REGEIST = USER + "/Regeist";

        /**
         * 注销
         */
        public static final String PAGER_LOGOFF_RESULT = USER + "/Logoffresult";

        /**
         * 注销界面
         */
        public static final String PAGER_LOGOUT = USER + "/Logout";

        /**
         * 绑定手机号
         */
        public static final String PAGER_BIND_PHONE = USER + "/Bindphone";

        /**
         * 找回密码
         */
        public static final String PAGER_FORGETPASSWORD = USER + "/ForgetPassword";

        /**
         * 修改密码
         */
        public static final String PAGE_EDIT_PASSWORD = USER + "/EditPassword";

        /**
         * 修改真实密码
         */
        public static final String PAGE_EDIT_REAL_PASSWORD = USER + "/EditRealPassword";

        /**
         * 原始密码
         */
        public static final String PAGE_OLD_PASSWORD = USER + "/OldPassword";

        /**
         * 手机号修改密码
         */
        public static final String PAGE_PHONE_EDIT_PASSWORD = USER + "/PhoneEditPassword";

        /**
         * 手机号密码
         */
        public static final String PAGE_PHONE_PASSWORD = USER + "/PhonePassword";
    }

    /**
     * Mine module pages; it declares its own private MAIN holding "/mine", independent of
     * Main.MAIN, so PAGE_SETTING is "/mine/Setting", not "/main/Setting".
     */
    public static class Mine {
        private static final String MAIN = "/mine";
        /**
         * 反馈界面
         */
        public static final String PAGE_FEEDBACK = MAIN + "/Feedback";
        /**
         * 联系我们
         */
        public static final String PAGE_CONSTACT = MAIN + "/Constact";

        /**
         * 关于我们
         */
        public static final String PAGE_ABOUT = MAIN + "/About";

        /**
         * 设置
         */
        public static final String PAGE_SETTING = MAIN + "/Setting";

        /**
         * 语言切换
         */
        public static final String PAGE_LANGUAGE = MAIN + "/Language";

        /**
         * 个人信息
         */
        public static final String PAGE_PERSONAL_INFO = MAIN + "/PersonalInfo";

        /**
         * VIP页面
         */
        public static final String PAGE_VIP = MAIN + "/Vip";

        /**
         * 权限设置
         */
        public static final String PAGE_PERMISSION_SETTING = MAIN + "/PermissionSetting";

        /*
         * 地址编辑界面
         */
        public static final String PAGE_ADDRESS_EDIT = MAIN + "/AddressEdit";

        /*
         * 地址列表
         */
        public static final String PAGE_ADDRESS_LIST = MAIN + "/AddressList";

    }

    /**
     * Shared pages under "/common"; the one path here is "/common/WebView".
     */
    public static class Common {
        private static final String MAIN = "/common";

        /* webview */
        public static final String PAGER_WEBVIEW = MAIN + "/WebView";
    }
}
