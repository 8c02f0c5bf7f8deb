/*
 * Declares the login module's Retrofit endpoints, each returning an RxJava 3 Observable of the
 * shared Response wrapper typed to its payload. Most calls send their arguments as query
 * parameters. The exceptions are login, whose password goes in a form-encoded body (FormUrlEncoded
 * requires at least one Field), and register, reportDevice and reportAd, which post a caller-built
 * RequestBody. Paths starting with "/" resolve from the host root and ignore any path in the base
 * URL, while the addons paths without a slash resolve relative to the base URL.
 */
package com.jalvimex.login.api

import com.jalvimex.common.bean.AgreementBean
import com.jalvimex.common.bean.BaseRootBean
import com.jalvimex.login.bean.ForgetPasswordBean
import com.jalvimex.login.bean.LoginBean
import com.jalvimex.login.bean.ResetPasswordBean
import com.jalvimex.login.bean.SplashListBean
import com.jalvimex.network.Response
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description: 登录注册相关
 */
interface LoginApi {

    /**
     * A GET request, so all four values go in the query string and the payload arrives as a plain
     * String.
     */
    @GET(Constant.GET_AGRMENT)
    fun getAgrmment(
        @Query("i") i: String,
        @Query("uuid") uuid: String,
        @Query("type") type:String,
        @Query("route") route:String
    ): Observable<Response<String>>

    /**
     * Same path and query parameters as getAgrmment but sent as a POST. The caller's RequestBody
     * decides the content type, and the payload is read as a list of strings.
     */
    @POST("addons/yun_shop/api.php")
    fun reportDevice(
        @Query("i") i: String,
        @Query("uuid") uuid: String,
        @Query("type") type:String,
        @Query("route") route:String,
        @Body requestBody: RequestBody
    ): Observable<Response<List<String>>>

    /**
     * Identical request shape to reportDevice, but the payload is read as a single String.
     */
    @POST("addons/yun_shop/api.php")
    fun reportAd(
        @Query("i") i: String,
        @Query("uuid") uuid: String,
        @Query("type") type:String,
        @Query("route") route:String,
        @Body requestBody: RequestBody
    ): Observable<Response<String>>

    //注册接口
    @POST(Constant.REGISTER)
    fun register(
        @Body requestBody: RequestBody
    ): Observable<Response<String>>

    //登录接口
    @FormUrlEncoded
    @POST(Constant.LOGIN)
    fun login(
        @Query("areaCode") areaCode: String, @Query("userType") userType: String,
        @Query("userName") userName: String, @Field("password") password: String
    ): Observable<Response<LoginBean>>


     //指纹/面容登录接口
     @POST(Constant.FACE_FINGER_LOGIN)
     fun faceFingerLogin(
         @Query("uid") uid: String,
         @Query("loginType") loginType: String,
         @Query("userType") userType: String
     ): Observable<Response<LoginBean>>


		//协议查询
		@POST(Constant.AGREEMENT)
		fun getUrl(
			@Query("agreementType") agreementType: String,
		): Observable<Response<AgreementBean>>

    //开屏广告API
    @GET(Constant.SPLASH)
    fun getSplash(
        @Query("type") type: Int,
        ): Observable<Response<List<SplashListBean>>>

    //验证码
    @POST(Constant.GETCODE)
    fun getCode(
        @Query("areaCode") areaCode: String,
        @Query("userName") userName: String,
    ): Observable<Response<BaseRootBean>>

    //忘记密码
    @POST(Constant.FORGETPASSWORD)
    fun forgetPassword(
        @Query("areaCode") areaCode: String,
        @Query("userType") userType: String,
        @Query("userName") userName: String,
        @Query("newPassword") newPassword: String,
        @Query("twoNewPassword") twoNewPassword: String,
        @Query("veryCode") veryCode: String,
    ): Observable<Response<ForgetPasswordBean>>
    //修改密码
    @POST(Constant.RESETPASSWORD)
    fun editPassword(
        @Query("newPassword") originalPassword: String,
        @Query("twoNewPassword") newPassword: String,
    ): Observable<Response<ResetPasswordBean>>

		//验证旧密码
		@POST(Constant.VALIDE_PASSWORD)
		fun validePassword(
			@Query("oldPassword") oldPassword: String,
			@Query("type") type: String,
		): Observable<Response<Boolean>>

		//验证验证码--手机换绑
		@POST(Constant.VALIDE_CODE)
		fun valideCode(
			@Query("areaCode") areaCode: String,
			@Query("oldUserName") oldUserName: String,
			@Query("veryCode") veryCode: String,
		):  Observable<Response<Boolean>>

}
