/*
 * Builds typed Retrofit clients for the app's HTTP endpoints on top of one shared OkHttpClient.
 * The static initialiser creates that client once, with a disk cache, fixed timeouts and a
 * User-Agent rewrite, plus body logging and an inspection interceptor only in debuggable builds.
 * Each public getter calls createApi with a service interface and a base URL; createApi assembles
 * a Retrofit instance with RxJava call adapters and Gson conversion and returns a proxy for the
 * interface. All getters except getCheckingAPI and getPddAPI use the same base URL.
 */
package com.torneza.ky.network;

import android.content.pm.ApplicationInfo;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torneza.ky.BaseApplicaton;
import com.torneza.ky.network.api.BindAccountService;
import com.torneza.ky.network.api.BuyRecordService;
import com.torneza.ky.network.api.CheckingService;
import com.torneza.ky.network.api.CommentListService;
import com.torneza.ky.network.api.CountDownRedPacketService;
import com.torneza.ky.network.api.DmkService;
import com.torneza.ky.network.api.GetTheDetailsService;
import com.torneza.ky.network.api.GoWinthdrawalService;
import com.torneza.ky.network.api.GrabRedPacketService;
import com.torneza.ky.network.api.GridRedPacketInfoService;
import com.torneza.ky.network.api.GuMoneyService;
import com.torneza.ky.network.api.InputCodeService;
import com.torneza.ky.network.api.LikeService;
import com.torneza.ky.network.api.LoginService;
import com.torneza.ky.network.api.MessageService;
import com.torneza.ky.network.api.OpenRedPacketService;
import com.torneza.ky.network.api.PayService;
import com.torneza.ky.network.api.PoiService;
import com.torneza.ky.network.api.QNTokenService;
import com.torneza.ky.network.api.RankService;
import com.torneza.ky.network.api.ReceivedRedPacketService;
import com.torneza.ky.network.api.RedPacketListService;
import com.torneza.ky.network.api.ReportService;
import com.torneza.ky.network.api.SearchService;
import com.torneza.ky.network.api.SendCommentsService;
import com.torneza.ky.network.api.SendOutRedPacketInfoService;
import com.torneza.ky.network.api.SendOutRedPacketService;
import com.torneza.ky.network.api.SendRedPacketRecordService;
import com.torneza.ky.network.api.SituationService;
import com.torneza.ky.network.api.UserAccountService;
import com.torneza.ky.network.api.VersionService;
import com.torneza.ky.network.api.WalletInfoService;
import com.torneza.ky.network.api.WithdrawalRecordService;
import com.torneza.ky.utils.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * okHttp,retrofit封装
 */
public class RetrofitHelper {

    /**
     * Shared by every service proxy, so all of them use the same cache, connection pool,
     * interceptors and timeouts; only initOkHttpClient assigns it.
     */
    private static OkHttpClient mOkHttpClient;

    static {
        // Runs once, on first use of RetrofitHelper, and reads BaseApplicaton.getInstance() for
        // its flags and cache directory, so the application instance must exist before any getter
        // is called; an exception here makes the class unusable for the rest of the process.
        initOkHttpClient();
    }

    /**
     * Every getter builds a new Retrofit and a new proxy on each call instead of caching one; a
     * caller that keeps the returned service avoids repeating that work, and the HTTP client
     * underneath is the same either way.
     */
    public static VersionService getVersionCodeAPI() {
        return createApi(VersionService.class, "https://app-server.example/garp/");
    }

    public static RankService getRankingAPI() {
        return createApi(RankService.class, "https://app-server.example/garp/");
    }

    public static SituationService getSituationAPI() {
        return createApi(SituationService.class, "https://app-server.example/garp/");
    }

    public static RedPacketListService getRedPacketListAPI() {
        return createApi(RedPacketListService.class, "https://app-server.example/garp/");
    }

    public static OpenRedPacketService openRedPacketAPI() {
        return createApi(OpenRedPacketService.class, "https://app-server.example/garp/");
    }

    public static CountDownRedPacketService getGrabRedPacketInfoAPI() {
        return createApi(CountDownRedPacketService.class, "https://app-server.example/garp/");
    }

    public static MessageService getMessageAPI() {
        return createApi(MessageService.class, "https://app-server.example/garp/");
    }

    public static GrabRedPacketService grabRedPacketAPI() {
        return createApi(GrabRedPacketService.class, "https://app-server.example/garp/");
    }

    public static ReceivedRedPacketService getReceivedRedPacketAPI() {
        return createApi(ReceivedRedPacketService.class, "https://app-server.example/garp/");
    }

    public static SendOutRedPacketService getSendOutRedPacketAPI() {
        return createApi(SendOutRedPacketService.class, "https://app-server.example/garp/");
    }

    public static LoginService getWxLoginAPI() {
        return createApi(LoginService.class, "https://app-server.example/garp/");
    }

    public static PayService getWxPayAPI() {
        return createApi(PayService.class, "https://app-server.example/garp/");
    }

    public static QNTokenService getQNTokenAPI() {
        return createApi(QNTokenService.class, "https://app-server.example/garp/");
    }

    public static SendCommentsService sendCommenntAPI() {
        return createApi(SendCommentsService.class, "https://app-server.example/garp/");
    }

    public static SendRedPacketRecordService sendRedPacketRecordAPI() {
        return createApi(SendRedPacketRecordService.class, "https://app-server.example/garp/");
    }

    public static WithdrawalRecordService getWithdrawalRecordAPI() {
        return createApi(WithdrawalRecordService.class, "https://app-server.example/garp/");
    }

    public static WalletInfoService getWalletInfoAPI() {
        return createApi(WalletInfoService.class, "https://app-server.example/garp/");
    }

    public static GuMoneyService getGuMoneyAPI() {
        return createApi(GuMoneyService.class, "https://app-server.example/garp/");
    }

    public static UserAccountService getUserAccountAPI() {
        return createApi(UserAccountService.class, "https://app-server.example/garp/");
    }

    public static BindAccountService bindAccountAPI() {
        return createApi(BindAccountService.class, "https://app-server.example/garp/");
    }

    public static GoWinthdrawalService goWithdrawalAPI() {
        return createApi(GoWinthdrawalService.class, "https://app-server.example/garp/");
    }

    public static BuyRecordService getBuyRecordAPI() {
        return createApi(BuyRecordService.class, "https://app-server.example/garp/");
    }

    public static SearchService searchAPI() {
        return createApi(SearchService.class, "https://app-server.example/garp/");
    }

    public static PoiService getPoiAPI() {
        return createApi(PoiService.class, "https://app-server.example/garp/");
    }

    public static GridRedPacketInfoService getGridRedPacketAPI() {
        return createApi(GridRedPacketInfoService.class, "https://app-server.example/garp/");
    }

    public static SendOutRedPacketInfoService getSendOutRedPacketInfoAPI() {
        return createApi(SendOutRedPacketInfoService.class, "https://app-server.example/garp/");
    }

    public static CommentListService getCommentAPI() {
        return createApi(CommentListService.class, "https://app-server.example/garp/");
    }

    public static InputCodeService submitCodeAPI() {
        return createApi(InputCodeService.class, "https://app-server.example/garp/");
    }

    public static ReportService getReportAPI() {
        return createApi(ReportService.class, "https://app-server.example/garp/");
    }

    public static LikeService getLikeAPI() {
        return createApi(LikeService.class, "https://app-server.example/garp/");
    }

    public static GetTheDetailsService getTheDetailsAPI() {
        return createApi(GetTheDetailsService.class, "https://app-server.example/garp/");
    }

    /**
     * Uses a different host over plain http, but still goes through the shared client and its
     * interceptors, including the User-Agent rewrite.
     */
    public static CheckingService getCheckingAPI() {
        return createApi(CheckingService.class, "http://hn1.api.okayapi.com/");
    }

    /**
     * Same DmkService interface as getDmkAPI but with a different base URL, so the choice of
     * getter alone decides which base the proxy is built on.
     */
    public static DmkService getPddAPI() {
        return createApi(DmkService.class, "http://gw-api.pinduoduo.com/");
    }

    public static DmkService getDmkAPI() {
        return createApi(DmkService.class, "https://app-server.example/garp/");
    }

    /**
     * The base URL passes through CommonUtil.address first; Retrofit's builder throws
     * IllegalArgumentException for a base URL whose path does not end in '/', so the string it
     * returns must keep the trailing slash each caller supplies.
     */
    private static <T> T createApi(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonUtil.address(baseUrl))
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Interface methods that return RxJava types are served by the RxJava adapter, and the
        // rest fall back to Retrofit's default Call; Gson converts the request and response bodies
        // to and from the declared types.
        return retrofit.create(clazz);
    }

    private static void initOkHttpClient() {

        // Bodies (tokens, payments) are logged and the inspector installed only in a debuggable build
        boolean debug = (BaseApplicaton.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes every request and response through without writing
        // anything.
        interceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Class initialisation already runs under the JVM's class-init lock, so these null checks
        // only matter if this method is called again, and a later call keeps the first client.
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (mOkHttpClient == null) {
                    // Responses are cached in an "HttpCache" folder under the app cache directory,
                    // capped at 1024 * 1024 * 10 = 10,485,760 bytes. OkHttp evicts the least
                    // recently used entries beyond that size and stores only responses whose
                    // headers allow caching.
                    Cache cache = new Cache(new File(BaseApplicaton.getInstance().getCacheDir(), "HttpCache"), 1024 * 1024 * 10);
                    // Application interceptors run in the order they are added, so the logger
                    // records a request before UserAgentInterceptor replaces its header. The
                    // network interceptor (Stetho in debug, a pass-through lambda otherwise) sees
                    // the final request as sent. A connect may take up to 30 s, and each read or
                    // write may wait up to 20 s, before a timeout exception reaches the caller.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(interceptor)
                            .addNetworkInterceptor(debug ? new StethoInterceptor() : chain -> chain.proceed(chain.request()))
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(new UserAgentInterceptor())
                            .build();
                }
            }
        }
    }

    /**
     * 替换请求的User-Agent头部
     */
    private static class UserAgentInterceptor implements Interceptor {

        /**
         * Every request through the shared client leaves with exactly one User-Agent, the fixed
         * string below; because the header is already present, OkHttp does not add its own default
         * User-Agent later in the chain.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .removeHeader("User-Agent")//移除旧的
                    .addHeader("User-Agent", "OhMyBiliBili Android Client/2.1 (dev@mail.example)")//添加新的头部
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }

    private static class CacheInterceptor implements Interceptor {
        /**
         * - 在线时强制访问网络，响应缓存1小时
         * - 离线时强制读取缓存，可使用过期1天内的缓存
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request is rebuilt in both branches, so the forced CacheControl replaces any
            // cache directive the caller set.
            Request request = chain.request();
            Response originalResponse;
            // Connectivity is checked again on every request, so consecutive requests can take
            // different branches as the device goes online or offline.
            if (CommonUtil.isNetworkAvailable(BaseApplicaton.getInstance())) {
                // 有网络时，强制从网络获取数据
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
                originalResponse = chain.proceed(request);
                int maxAge = 60 * 60; // 缓存1小时
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();

            } else {
                // 无网络时，将缓存过期时间延长到1天
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                // FORCE_CACHE makes OkHttp answer from the stored copy without touching the
                // network, even when that copy is stale.
                originalResponse = chain.proceed(request);
                // 60 * 60 * 24 = 86,400 s, one day, written as max-stale together with
                // only-if-cached on the returned response.
                int maxAge = 60 * 60 * 24;
                // 如果缓存还有效（可获取到缓存时），则数据还是之前的，保存原缓存时间不用刷新
                // 如果缓存无效，本次请求由于设置了仅从缓存获取，所以本次请求会失败，便不存在该缓存时间的问题
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge)
                        .build();
            }
        }
    }

}
