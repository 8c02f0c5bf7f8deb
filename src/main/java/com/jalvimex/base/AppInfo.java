/*
 * Persists session and app state through SPUtils under fixed string keys: the token, user id, a
 * JSON-serialized user profile, IM signature, guest flags, a cleanup-size total and the OAID.
 * Every method is static and reads or writes that store, so a call sees whatever earlier calls
 * wrote. Writing a non-empty user id also clears the guest-login flag, and the cleanup total is
 * added to rather than replaced.
 */
package com.jalvimex.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvimex.base.bean.UserInfoBean;
import com.jalvimex.utilslibrary.utils.LogUtil;
import com.jalvimex.utilslibrary.utils.SPUtils;

/**
 * 用户信息(token信息)
 */
public class AppInfo {

    /**
     * 获取token
     *
     * @return
     */
    public static String getToken(String userToke) {
        // An argument that is null or empty falls back to the stored token; any other argument is
        // returned unchanged.
        if (TextUtils.isEmpty(userToke))
            userToke = SPUtils.getInformain("token", "");
        return userToke;
    }

    public static String getToken() {
        return SPUtils.getInformain("token", "");
    }

    public static void setToken(String token) {
        SPUtils.setInformain("token", token);
    }

    public static String getUserId() {
        return "" + SPUtils.getInformain("userId", "");
    }

    public static void setUserId(String token) {
        // A null or empty id leaves both the stored id and the guest-login flag as they were.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SPUtils.setInformain("userId", token);
        // Saving a real id ends guest status, so isVisitLogin reads false afterwards.
        setVisitLogin(false);
    }

    public static void removeUserToke() {
        // Writes an empty string instead of deleting the key, so getToken() then returns "" and
        // getToken(String) falls through to that same empty value.
        SPUtils.setInformain("token", "");
    }


    /**
     * 设置用户信息
     *
     * @param user
     */
    public static void setUserInfo(UserInfoBean user) {
        // Null is ignored, so a profile saved earlier stays in place.
        if (user == null) return;
        Gson gson = new Gson();
        String convertMData = gson.toJson(user);
        LogUtil.e("保存用户信息：  " + convertMData);
        SPUtils.setInformain("user_info", convertMData);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static UserInfoBean getUserInfo() {
        String userInfo = SPUtils.getInformain("user_info", "");
        LogUtil.e("获取用户信息：  " + userInfo.toString());
        // Returns null when no profile text is stored.
        if (TextUtils.isEmpty(userInfo)) return null;

        UserInfoBean bean = null;
        try {
            Gson gson = new Gson();
            // If the stored text is not valid JSON for UserInfoBean, Gson throws, the catch leaves
            // bean null, and callers get null just as for a missing profile.
            bean = gson.fromJson(userInfo, UserInfoBean.class);
        } catch (Exception e) {

        }
        return bean;
    }


    /**
     * ------------------------------- IM   -------------------------------------
     */
    public static void setImSign(String imSign) {
        SPUtils.setInformain("user_im_sign", imSign);
    }

    public static String getImSign() {
        return SPUtils.getInformain("user_im_sign", "");
    }

    /**
     * 游客登录
     */
    public static void setVisitLogin(boolean visitLogin) {
        // Kept under its own key, separate from user_is_visiting; setUserId resets only this flag.
        SPUtils.setInformain("user_visit_login", visitLogin);
    }

    /**
     * 是否是游客登录
     */
    public static boolean isVisitLogin() {
        return SPUtils.getInformain("user_visit_login", false);
    }

    /**
     * 当前是否是游客模式
     */
    public static void setIsVisiting(boolean visiting) {
        SPUtils.setInformain("user_is_visiting", visiting);
    }

    public static boolean isVisiting() {
        return SPUtils.getInformain("user_is_visiting", false);
    }


    /**
     * 实时网速
     */
    public static void setUserNetWordSpeed(long speed) {

    }


    /**
     * 用户CPU 温度
     */
    public static void setUserCoolDown(long cpu) {

    }

    /**
     * 用户是否激活了SmartClean
     */
    public static boolean isAlreadSmartClear() {
        return SPUtils.getInformain("user_is_alread_smart_clean", false);
    }

    public static void setAlreadSmartClear(boolean isAlreadSmartClear) {
        SPUtils.setInformain("user_is_alread_smart_clean", isAlreadSmartClear);
    }

    /**
     * 用户总的清理文件大小
     */
    public static long getTotalClearSize() {
        // The 0l default makes the read a long, also on first use.
        return SPUtils.getInformain("user_total_clear_size", 0l);
    }

    public static void setTotalClearSize(long totalClearSize) {
        // The argument is added to the stored total, not stored as the total: 100 already saved
        // plus a call with 50 stores 150.
        long newhave = SPUtils.getInformain("user_total_clear_size", 0l) + totalClearSize;
        SPUtils.setInformain("user_total_clear_size", newhave);
    }

    /**
     * 设置OAID
     */

    public static void setOaid(String oaid) {
        SPUtils.setInformain("user_oaid", oaid);
    }

    public static String getOaid() {
        return SPUtils.getInformain("user_oaid", "");
    }
}
