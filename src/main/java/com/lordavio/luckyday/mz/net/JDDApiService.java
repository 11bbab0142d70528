/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps to one request
 * whose path is resolved against the base URL of the Retrofit instance that builds it. Each method
 * returns an RxJava 1 Observable, so the Retrofit instance must have a matching call adapter, and
 * the request is made when that Observable is subscribed. Every method except hadoopEvent expects
 * the server to answer with an HttpResult envelope around its typed payload. The interface holds
 * no state, so calls are independent and have no required order.
 */
package com.lordavio.luckyday.mz.net;

import com.lordavio.luckyday.mz.base.ItemListResult;
import com.lordavio.luckyday.mz.base.CommentBean;
import com.lordavio.luckyday.mz.base.ResetPasswordReq;
import com.lordavio.luckyday.mz.base.ModuleData;
import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.base.ArticleCommentReq;
import com.lordavio.luckyday.mz.base.PhoneReq;
import com.lordavio.luckyday.mz.base.PasswordLoginReq;
import com.lordavio.luckyday.mz.bean.CheckMeiZuReq;
import com.lordavio.luckyday.mz.bean.CommentListBean;
import com.lordavio.luckyday.mz.bean.CommentListDetailsInfo;
import com.lordavio.luckyday.mz.bean.CoterieDetailInfo;
import com.lordavio.luckyday.mz.bean.CoterielistBean;
import com.lordavio.luckyday.mz.bean.CoterielistInfo;
import com.lordavio.luckyday.mz.bean.CoteriemineInfo;
import com.lordavio.luckyday.mz.bean.DetailBean;
import com.lordavio.luckyday.mz.bean.HadoopEvent;
import com.lordavio.luckyday.mz.bean.InfoName;
import com.lordavio.luckyday.mz.bean.LoginQuicklyInfo;
import com.lordavio.luckyday.mz.bean.PageListInfo;
import com.lordavio.luckyday.mz.bean.Nickname;
import com.lordavio.luckyday.mz.bean.PushBackReq;
import com.lordavio.luckyday.mz.bean.PushInfo;
import com.lordavio.luckyday.mz.bean.QQLoginReq;
import com.lordavio.luckyday.mz.bean.RedirectInfo;
import com.lordavio.luckyday.mz.bean.RegisterBean;
import com.lordavio.luckyday.mz.bean.SendCommentInfo;
import com.lordavio.luckyday.mz.bean.TokenParams;
import com.lordavio.luckyday.mz.bean.UpdateInfo;
import com.lordavio.luckyday.mz.bean.UploadChannelInfo;
import com.lordavio.luckyday.mz.bean.UserPersonalBean;
import com.lordavio.luckyday.mz.bean.WxLogin;
import com.lordavio.luckyday.mz.bean.YouMengToken;
import com.lordavio.luckyday.mz.bean.meizuInfo;
import com.lordavio.luckyday.mz.login.StringPair;
import com.lordavio.luckyday.mz.net.retrofit.HttpResult;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface JDDApiService {

    @POST("api/windowInfo/getUserInfo")
    Observable<HttpResult<Object>> getUserInfo();

    @GET("api/user/center/getPersonalInfo")
    Observable<HttpResult<UserPersonalBean>> getUserPersonalInfo();

    /**
     * Multipart requires at least one part; each MultipartBody.Part in the list is added as given.
     * The caller must therefore set each part's form name and, for files, its filename and media
     * type.
     */
    @POST("api/app/coterie/publish")
    @Multipart
    Observable<HttpResult<Object>> publish(@Part List<MultipartBody.Part> partList);

    /**
     * The same CoterielistInfo request type also drives coteriemine below; only the path and the
     * decoded result type differ.
     */
    @POST("api/app/coterie/list")
    Observable<HttpResult<CoterielistBean>> coterielist(@Body CoterielistInfo list);

    @POST("api/app/coterie/mine")
    Observable<HttpResult<CoteriemineInfo>> coteriemine(@Body CoterielistInfo list);

    /**
     * IdReq carries the target id here and in several other calls, so one request class serves
     * detail, praise and comment-praise endpoints.
     */
    @POST("api/app/coterie/detail")
    Observable<HttpResult<CoterieDetailInfo>> getCoterieDetail(@Body IdReq req);

    @POST("api/app/coterie/comment")
    Observable<HttpResult<String>> getSendComment(@Body SendCommentInfo req);

    @POST("api/app/coterie/commentPraise")
    Observable<HttpResult<String>> getCommentPraise(@Body IdReq req);

    /**
     * Unlike getCommentList further down, this call decodes into ItemListResult rather than a
     * plain list.
     */
    @POST("api/app/coterie/commentList")
    Observable<HttpResult<ItemListResult>> getCommentDetailsList(@Body CommentListDetailsInfo req);

    @POST("api/app/coterie/praise")
    Observable<HttpResult<String>> praise(@Body IdReq req);

    @POST("api/push/log")
    Observable<HttpResult<Object>> pushLog(@Body PushInfo info);

    @POST("api/push/back")
    Observable<HttpResult<String>> pushBack(@Body PushBackReq req);

    // 上传 token
    @POST("api/device/regis")
    Observable<HttpResult<Object>> postToken(@Body YouMengToken token);

    @POST("api/app/qq/login")
    Observable<HttpResult<String>> qqLogin(@Body QQLoginReq req);

    /**
     * The leading slash makes Retrofit resolve against the host root and drop any path in the base
     * URL. The raw response is decoded as Object with no HttpResult envelope, so callers cannot
     * rely on the shared result fields.
     */
    @POST("/")
    Observable<Object> hadoopEvent(@Body HadoopEvent req);

//    获取信息 后台接口
    @POST("api/information/pageList")
    Observable<HttpResult<List<ModuleData>>> getInformation(@Body PageListInfo req);

    @POST("api/information/detail")
    Observable<HttpResult<DetailBean>> getDetail(@Body IdReq req);

    @POST("api/information/praise")
    Observable<HttpResult<String>> getPraise(@Body IdReq req);

    @POST("api/information/commentList")
    Observable<HttpResult<List<CommentBean>>> getCommentList(@Body CommentListBean req);

    @POST("api/information/publish")
    Observable<HttpResult<String>> publishComment(@Body ArticleCommentReq req);

    /**
     * It takes no parameters, so the request carries no caller data.
     */
    @POST("api/audit/init")
    Observable<HttpResult<String>> auditInit();

    //刪除
    @GET("api/device/unRegis")
    Observable<HttpResult<Object>> unBindToken();

    @POST("api/app/wechat/login")
    Observable<HttpResult<String>> wxlogin(@Body WxLogin req);

    //    修改用户昵称
    @POST("api/user/center/updateNickname")
    Observable<HttpResult<InfoName>> setName(@Body Nickname req);

//    版本信息更新
    @POST("api/version/appVersionUpdate")
    Observable<HttpResult<UpdateInfo>> checkVersionUpdate();

    /**
     * The HashMap is sent as the body through the configured converter, so its keys and values
     * become the request fields exactly as the caller supplies them.
     */
    @POST("api/plat/entranceRedirect")
    Observable<HttpResult<RedirectInfo>> entranceRedirect(@Body HashMap<String,String> req);

//    魅族检测
    @POST("api/meizu/check")
    Observable<HttpResult<meizuInfo>> checkMeiZu(@Body CheckMeiZuReq req);

    @POST("api/info/upload/uploadChannel")
    Observable<HttpResult<String>> uploadChannel(@Body UploadChannelInfo req);

    /**
     * The payload is a single String, unlike requestToken below, which decodes a StringPair.
     */
    @POST("api/user/login/requestToken")
    Observable<HttpResult<String>> login(@Body PasswordLoginReq req);

    /**
     * sendVer and sendForgetVerificationCode share PhoneReq but hit different paths, so the server
     * tells registration codes apart from password-reset codes by path alone.
     */
    @POST("api/user/register/sendCode")
    Observable<HttpResult<String>> sendVer(@Body PhoneReq req);

    @POST("api/user/register/save")
    Observable<HttpResult<String>> register(@Body RegisterBean req);

    @POST("api/user/password/sendForgetCode")
    Observable<HttpResult<String>> sendForgetVerificationCode(@Body PhoneReq req);

    @POST("api/user/password/newPassword")
    Observable<HttpResult<String>> newForgetpassword(@Body ResetPasswordReq req);

    @POST("api/user/login/accessToken")
    Observable<HttpResult<StringPair>> requestToken(@Body TokenParams req);

    /**
     * It has no body parameter, so the request carries no caller data.
     */
    @POST("api/user/login/tokenVerify")
    Observable<HttpResult<String>> tokenVerify();

    @POST("api/user/login/loginQuickly")
    Observable<HttpResult<String>> loginQuickly(@Body LoginQuicklyInfo req);

}
