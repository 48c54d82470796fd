/*
 * Collects the Retrofit calls for goods, team and commission data, each returning an RxJava
 * Observable of a response bean. The methods form two groups. Calls to the app's own paths carry
 * token, requestTime and sign. Calls to the api/router path select their operation by a fixed type
 * value already written into the path annotation, and carry data_type, timestamp, client_id and
 * sign instead. Some methods share one path and differ only in parameters or response bean:
 * getBannerData and getInviteData both use ordinary/getFile, and getGoodsList and
 * getSearchGoodsList both use the same router type, one filtering by cat_id and the other by
 * keyword.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.ResultBean;
import com.torneza.ky.entity.dmk.BannerBean;
import com.torneza.ky.entity.dmk.BindPhoneBean;
import com.torneza.ky.entity.dmk.ClickNumBean;
import com.torneza.ky.entity.dmk.CreateGeneralizeSiteBean;
import com.torneza.ky.entity.dmk.CreateNormalGoodsGeneralizeLinksBean;
import com.torneza.ky.entity.dmk.CutPhotoBean;
import com.torneza.ky.entity.dmk.ForTheBokerageBean;
import com.torneza.ky.entity.dmk.GetMiniPrgramQrBean;
import com.torneza.ky.entity.dmk.GoodsCatsBean;
import com.torneza.ky.entity.dmk.GoodsDetailBean;
import com.torneza.ky.entity.dmk.GoodsLabelBean;
import com.torneza.ky.entity.dmk.GoodsList;
import com.torneza.ky.entity.dmk.InviteHeHuoDataBean;
import com.torneza.ky.entity.dmk.MoneyInfoBean;
import com.torneza.ky.entity.dmk.MyTeamBean;
import com.torneza.ky.entity.dmk.PartnerBean;
import com.torneza.ky.entity.dmk.TeamYongJinBean;
import com.torneza.ky.entity.dmk.TotalBrokerageBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DmkService {
    //-----------------------------------------后台toke与签名------------------------------------------//

    //获取轮播图
    @POST("ordinary/getFile")
    Observable<BannerBean> getBannerData(@Query("token")String token, @Query("requestTime")String requestTime,
                              @Query("sign")String sign, @Query("filestatus")int filestatus);

    //红包点击量
    // GET
    @GET("ordinary/redClickNum")
    Observable<ClickNumBean> getClickNum(@Query("token")String token,
                                         @Query("sign")String sign,
                                         @Query("requestTime")String requestTime);

    //验证次数减一
    @POST("ordinary/verifyNum")
    Observable<ResultBean> getVerifyTimes(@Query("token") String token,
                                          @Query("sign") String sign,
                                          @Query("requestTime") String requestTime);

    //大红包模式
    @POST("redPackets/bigRed")
    Observable<ResultBean> getBigRedpacket(@Query("token") String token,
                                           @Query("requestTime") String requestTime,
                                           @Query("sign") String sign);

    //------------------------------------接口部分--------------------------------------//
    //生成带倒推功能提交发送过来的二维码
    @POST("api/router?type=pdd.ddk.oauth.weapp.qrcode.url.gen")
    Observable<CutPhotoBean> autoCutThePhoto(@Query("data_type") String data_type,
                                             @Query("timestamp") String timestamp,
                                             @Query("client_id") String client_id,
                                             @Query("sign") String sign,
                                             @Query("p_id") String p_id,
                                             @Query("goods_id_list") String goods_id_list,
                                             @Query("custom_parameters") String custom_parameters);

    //批量生成多多客推广位
    //pdd.ddk.goods.pid.generate
    @POST("api/router?type=pdd.ddk.goods.pid.generate")
    Observable<CreateGeneralizeSiteBean> createGeneralizeSite(@Query("data_type") String data_type,
                                                              @Query("timestamp") String timestamp,
                                                              @Query("client_id") String client_id,
                                                              @Query("sign") String sign,
                                                              @Query("number") int number);

    //根据商品ID生成推广链接
    @POST("api/router?type=pdd.ddk.goods.promotion.url.generate")
    Observable<CreateNormalGoodsGeneralizeLinksBean> createNormalGoodsGeneralizeLinks(@Query("data_type") String data_type,
                                                                                      @Query("timestamp") String timestamp,
                                                                                      @Query("client_id") String client_id,
                                                                                      @Query("sign") String sign,
                                                                                      @Query("p_id") String p_id,
                                                                                      @Query("goods_id_list") String goods_id_list,
                                                                                      @Query("generate_short_url") boolean generate_short_url,
                                                                                      @Query("multi_group") boolean multi_group,
                                                                                      @Query("pull_new") boolean pull_new,
                                                                                      @Query("generate_weapp_webview") boolean generate_weapp_webview,
                                                                                      @Query("generate_we_app") boolean generate_we_app);

    //获取商品详情
    @POST("api/router?type=pdd.ddk.goods.detail")
    Observable<GoodsDetailBean> getGoodsDetails(@Query("data_type") String data_type,
                                                @Query("timestamp") String timestamp,
                                                @Query("client_id") String client_id,
                                                @Query("sign") String sign,
                                                @Query("goods_id_list") String goods_id_list);

    //根据拼多多分类获取商品列表
    @POST("api/router?type=pdd.ddk.goods.search")
    Observable<GoodsList> getGoodsList(@Query("data_type") String data_type,
                                       @Query("timestamp") String timestamp,
                                       @Query("client_id") String client_id,
                                       @Query("sign") String sign,
                                       @Query("cat_id") int cat_id,
                                       @Query("sort_type") int sort_type,
                                       @Query("with_coupon") boolean with_coupon,
                                       @Query("page_size") int page_size,
                                       @Query("page") int page);

    //根据关键字获取商品列表  搜索
    @POST("api/router?type=pdd.ddk.goods.search")
    Observable<GoodsList> getSearchGoodsList(@Query("data_type") String data_type,
                                       @Query("timestamp") String timestamp,
                                       @Query("client_id") String client_id,
                                       @Query("sign") String sign,
                                       @Query("keyword") String keyword,
                                       @Query("sort_type") int sort_type,
                                       @Query("with_coupon") boolean with_coupon,
                                       @Query("page_size") int page_size,
                                       @Query("page") int page);


    //获取商品分类及商品列表
    @POST("api/router?type=pdd.goods.cats.get")
    Observable<GoodsCatsBean> getGoodsCats(@Query("data_type") String data_type,
                                           @Query("timestamp") String timestamp,
                                           @Query("client_id") String client_id,
                                           @Query("parent_cat_id") String parent_cat_id,
                                           @Query("sign") String sign);

    //获取商品标签列表
    @POST("api/router?type=pdd.goods.opt.get")
    Observable<GoodsLabelBean> getGoodsLabel(@Query("data_type") String data_type,
                                             @Query("timestamp") String timestamp,
                                             @Query("client_id") String client_id,
                                             @Query("sign") String sign,
                                             @Query("parent_opt_id") int parent_opt_id);

    //生成小程序二维码
    @POST("api/router?type=pdd.ddk.weapp.qrcode.url.gen")
    Observable<GetMiniPrgramQrBean> getMiniProgramQr(@Query("data_type") String data_type,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("client_id") String client_id,
                                                     @Query("sign") String sign,
                                                     @Query("p_id") String p_id,
                                                     @Query("goods_id_list") String goods_id_list,
                                                     @Query("custom_parameters") String custom_parameters);

    //获取自定义的商品分类
    @GET("dmk/goodsClass")
    Observable<GoodsCatsBean> getCustomGoodsCats(@Query("token") String token,
                                                 @Query("requestTime") String requestTime,
                                                 @Query("sign") String sign);
    //------------------------------------接口部分--------------------------------------///

    //获取首页的总资产
    @POST("ordinary/getMoneyAll")
    Observable<MoneyInfoBean> getMoneyInfo(@Query("token")String token, @Query("requestTime")String requestTime,
                                           @Query("sign")String sign);

    //获取邀请合伙人数据
    @POST("ordinary/getFile")
    Observable<InviteHeHuoDataBean> getInviteData(@Query("token")String token, @Query("requestTime")String requestTime,
                              @Query("sign")String sign, @Query("filestatus")int filestatus);

    //获取 我的团队
    @POST("gUser/getTeam")
    Observable<MyTeamBean> getMyTeam(@Query("token")String token, @Query("requestTime")String requestTime,
                                        @Query("sign")String sign, @Query("page")int page,
                                        @Query("userPhone")String userPhone);

    //获取合伙人升级数据
    @POST("dmk/getUpgrade")
    Observable<PartnerBean> getPartnerData(@Query("token")String token, @Query("requestTime")String requestTime,
                              @Query("sign")String sign);

    //合伙人部分
    //购买佣金
    @POST("dmk/getForThe")
    Observable<ForTheBokerageBean> getForTheBrokerageData(@Query("token")String token, @Query("requestTime")String requestTime,
                              @Query("sign")String sign, @Query("page")int page);

    //获取合伙人总佣金
    @POST("dmk/getAccount")
    Observable<TotalBrokerageBean> getTotalBrokerageData(@Query("token")String token, @Query("requestTime")String requestTime,
                              @Query("sign")String sign);

    //团队佣金部分
    //获取升级部分的详细佣金数据
    @POST("dmk/getJuniorAccount")
    Observable<TeamYongJinBean> getTeamBrokerageData(@Query("token")String token, @Query("requestTime")String requestTime,
                              @Query("sign")String sign, @Query("page")int page);

    //绑定手机 或者 重置密码
    @POST("gUser/getVerifyBound")
    Observable<BindPhoneBean> getBindPhone(@Query("token") String token,
                                           @Query("sign") String sign,
                                           @Query("requestTime") String requestTime,
                                           @Query("userPhone") String userPhone,
                                           @Query("code") String code);

    //获取验证码
    @POST("open/sendMessage")
    Observable<ResultBean> getCode(@Query("token") String token,
                                   @Query("sign") String sign,
                                   @Query("requestTime") String requestTime,
                                   @Query("userPhone") String userPhone,
                                   @Query("type") int type);

}
