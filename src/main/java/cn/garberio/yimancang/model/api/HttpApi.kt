/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit turns each method
 * call into a request: the method and path come from the annotation, @Path values fill the braces,
 * @Query values are appended to the URL, @Field values are form-encoded and @Body objects are
 * serialized by the converter registered on the Retrofit instance. Every method returns an RxJava
 * Flowable, so that instance needs an RxJava 2 call adapter, and the converter parses each
 * response into the declared result type. Several methods default an id parameter to GenApp.UID,
 * and some paths are shared by more than one method with different request or result types.
 */
package cn.garberio.yimancang.model.api

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.model.form.AddBankForm
import cn.garberio.yimancang.model.form.ApplyForManagerStatusForm
import cn.garberio.yimancang.model.form.ApplyForManagerWithdrawForm
import cn.garberio.zcyj.pojo.ChatHistoryResponseVo
import cn.garberio.zcyj.pojo.CreateChatForm
import cn.garberio.yimancang.model.form.DeleteBankForm
import cn.garberio.yimancang.model.form.ExchangeForm
import cn.garberio.yimancang.model.form.ExchangesReviewForm
import cn.garberio.yimancang.model.form.ExitManagerForm
import cn.garberio.yimancang.model.form.LMsgBodyForm
import cn.garberio.yimancang.model.form.LMsgOrderBodyForm
import cn.garberio.yimancang.model.form.LMsgProductBodyForm
import cn.garberio.zcyj.pojo.LMsgResponseVo
import cn.garberio.yimancang.model.form.ManagerStudioBankForm
import cn.garberio.yimancang.model.form.ManagerStudioBankListForm
import cn.garberio.yimancang.model.form.ManagerStudioWalletLogListForm
import cn.garberio.yimancang.model.form.ManagerStudioWithdrawForm
import cn.garberio.yimancang.model.form.ManagerStudioWithdrawListForm
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.model.form.PermissionVo
import cn.garberio.yimancang.model.form.QueryManagerWithdrawForm
import cn.garberio.yimancang.model.form.QueryRecommendHistoryForm
import cn.garberio.yimancang.model.form.RecommendMerchantForm
import cn.garberio.yimancang.model.form.RecommendProductForm
import cn.garberio.yimancang.model.form.RedPackageForm
import cn.garberio.yimancang.model.form.RedPackageJoinForm
import cn.garberio.yimancang.model.form.RefundsReviewForm
import cn.garberio.yimancang.pojo.AboutUsVo
import cn.garberio.yimancang.pojo.AddAddressVo
import cn.garberio.yimancang.pojo.AddCartBody
import cn.garberio.yimancang.pojo.AddCartVo
import cn.garberio.yimancang.pojo.AddCommentBody
import cn.garberio.yimancang.pojo.AddCommentVo
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.AddExchangeLogisticBody
import cn.garberio.yimancang.pojo.AddLikesVo
import cn.garberio.yimancang.pojo.AddOrderBuyBody
import cn.garberio.yimancang.pojo.AddOrderCartBody
import cn.garberio.yimancang.pojo.AddPointOrderBody
import cn.garberio.yimancang.pojo.AddPostTipoffVo
import cn.garberio.yimancang.pojo.AddPostVo
import cn.garberio.yimancang.pojo.AddRefundLogisticBody
import cn.garberio.yimancang.pojo.AddressBody
import cn.garberio.yimancang.pojo.AddressVo
import cn.garberio.zcyj.pojo.AliOssVo
import cn.garberio.yimancang.pojo.AlipayFrom
import cn.garberio.yimancang.pojo.AlipayInfoVo
import cn.garberio.yimancang.pojo.ApplyAuditVo
import cn.garberio.yimancang.pojo.AreaGenerationVo
import cn.garberio.yimancang.pojo.AuthenticationBean
import cn.garberio.yimancang.pojo.AuthenticationBody
import cn.garberio.yimancang.pojo.BankCardMsgVo
import cn.garberio.yimancang.pojo.BargainBuyBody
import cn.garberio.yimancang.pojo.BargainDetailBody
import cn.garberio.yimancang.pojo.BargainHelpBody
import cn.garberio.yimancang.pojo.BargainPrepareOrderBody
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.BargainVo
import cn.garberio.yimancang.pojo.BillboardVo
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.yimancang.pojo.BulletinForm
import cn.garberio.yimancang.pojo.BulletinVo
import cn.garberio.yimancang.pojo.CartVo
import cn.garberio.yimancang.pojo.CateVo
import cn.garberio.yimancang.pojo.CategoriesVo
import cn.garberio.yimancang.pojo.ChangePwdBody
import cn.garberio.zcyj.pojo.ChatListVo
import cn.garberio.zcyj.pojo.ChatVo
import cn.garberio.yimancang.pojo.CollectFootBody
import cn.garberio.yimancang.pojo.CollectionBody
import cn.garberio.yimancang.pojo.CollectionVo
import cn.garberio.yimancang.pojo.ComboOrderBody
import cn.garberio.yimancang.pojo.ComboPrepareOrderBody
import cn.garberio.yimancang.pojo.CommentData
import cn.garberio.yimancang.pojo.CommentListBody
import cn.garberio.yimancang.pojo.CommentListVo
import cn.garberio.yimancang.pojo.ConcernPostVo
import cn.garberio.yimancang.pojo.ConcernShopBody
import cn.garberio.yimancang.pojo.ConcernShopVo
import cn.garberio.yimancang.pojo.CooperativeConfigVo
import cn.garberio.yimancang.pojo.DeleteCartBody
import cn.garberio.yimancang.pojo.DeleteCollectionBody
import cn.garberio.yimancang.pojo.DeleteFootBody
import cn.garberio.yimancang.pojo.DeleteVo
import cn.garberio.yimancang.pojo.EditCartBody
import cn.garberio.yimancang.pojo.EditInfoBody
import cn.garberio.yimancang.pojo.ExchangeDetailVo
import cn.garberio.yimancang.pojo.ExchangeOrderVo
import cn.garberio.yimancang.pojo.ExpressVo
import cn.garberio.yimancang.pojo.FaqsDescVo
import cn.garberio.yimancang.pojo.FaqsVo
import cn.garberio.yimancang.pojo.FeedBackBody
import cn.garberio.yimancang.pojo.FootPrintVo
import cn.garberio.yimancang.pojo.ForgetBody
import cn.garberio.yimancang.pojo.ForgetVo
import cn.garberio.yimancang.pojo.GroupDetailBody
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.pojo.GroupProductDetailVo
import cn.garberio.yimancang.pojo.GuideVo
import cn.garberio.yimancang.pojo.HomeBannerVo
import cn.garberio.yimancang.pojo.HomeEntranceVo
import cn.garberio.yimancang.pojo.HomeMiddleBannerVo
import cn.garberio.yimancang.pojo.InsertCollectionBody
import cn.garberio.yimancang.pojo.InsertFootBody
import cn.garberio.yimancang.pojo.InstructionsVo
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.pojo.InviteVo
import cn.garberio.yimancang.pojo.JoinBargainVo
import cn.garberio.yimancang.pojo.JoinGroupBody
import cn.garberio.yimancang.pojo.LoginForm
import cn.garberio.yimancang.pojo.LoginPhoneBody
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.LogisticsVo
import cn.garberio.yimancang.pojo.ManagerBilPostVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.ManagerStudioCountVo
import cn.garberio.yimancang.pojo.ManagerStudioWallet
import cn.garberio.yimancang.pojo.MerchantAddressVo
import cn.garberio.yimancang.pojo.MsgVo
import cn.garberio.yimancang.pojo.MutualDetailVo
import cn.garberio.yimancang.pojo.MutualQueryBody
import cn.garberio.yimancang.pojo.MutualQueryVo
import cn.garberio.yimancang.pojo.MyCouponVo
import cn.garberio.yimancang.pojo.MyReviewVo
import cn.garberio.yimancang.pojo.NoticeListVo
import cn.garberio.yimancang.pojo.NoticeVo
import cn.garberio.yimancang.pojo.OrderDetailVo
import cn.garberio.yimancang.pojo.OrderListVo
import cn.garberio.yimancang.pojo.OrderNumVo
import cn.garberio.yimancang.pojo.OrderRollVo
import cn.garberio.yimancang.pojo.PackageVo
import cn.garberio.yimancang.pojo.ParsingCodePostVo
import cn.garberio.yimancang.pojo.ParticipantListBody
import cn.garberio.yimancang.pojo.ParticipantListVo
import cn.garberio.yimancang.pojo.ParticipationMutualBody
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PlatCouponVo
import cn.garberio.yimancang.pojo.PostCommentListBody
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PreRefundsPostVo
import cn.garberio.yimancang.pojo.PrepareCartOrderBody
import cn.garberio.yimancang.pojo.PrepareOrderBody
import cn.garberio.yimancang.pojo.PrepareOrderVo
import cn.garberio.yimancang.pojo.ProductDetailVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.pojo.PushDeleteBody
import cn.garberio.yimancang.pojo.QueryBargainBody
import cn.garberio.yimancang.pojo.QueryFootBody
import cn.garberio.yimancang.pojo.QueryGroupBody
import cn.garberio.yimancang.pojo.QueryManagerWithdrawsPostVo
import cn.garberio.yimancang.pojo.QueryPostForm
import cn.garberio.yimancang.pojo.QuerySnapBody
import cn.garberio.yimancang.pojo.RecommendHistorysVo
import cn.garberio.yimancang.pojo.RecommendMerchantPostVo
import cn.garberio.yimancang.pojo.RecommendProductPostVo
import cn.garberio.yimancang.pojo.RedPackageResultVo
import cn.garberio.yimancang.pojo.RedPackagetVo
import cn.garberio.yimancang.pojo.RefundBody
import cn.garberio.yimancang.pojo.RefundPostVo
import cn.garberio.yimancang.pojo.RefundReasonResponseVo
import cn.garberio.yimancang.pojo.RefundSiteMapDotDataVo
import cn.garberio.yimancang.pojo.RefundsHistoryVo
import cn.garberio.yimancang.pojo.RegisterBody
import cn.garberio.yimancang.pojo.RegisterVo
import cn.garberio.yimancang.pojo.ReplyListVo
import cn.garberio.yimancang.pojo.ReturnDetailVo
import cn.garberio.yimancang.pojo.ReviewOrderVo
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopCouponVo
import cn.garberio.yimancang.pojo.ShopHomeBannerVo
import cn.garberio.yimancang.pojo.ShopMiddleBannersVo
import cn.garberio.yimancang.pojo.ShopVo
import cn.garberio.yimancang.pojo.SiteMapDotVo
import cn.garberio.yimancang.pojo.SixSixZeroVo
import cn.garberio.yimancang.pojo.SnapBuyBody
import cn.garberio.yimancang.pojo.SnapDetailBody
import cn.garberio.yimancang.pojo.SnapListVo
import cn.garberio.yimancang.pojo.SnapOrderVo
import cn.garberio.yimancang.pojo.SocialRegisterBody
import cn.garberio.yimancang.pojo.SplashVo
import cn.garberio.yimancang.pojo.SystemConfigVo
import cn.garberio.yimancang.pojo.TopUpFrom
import cn.garberio.yimancang.pojo.TransferFrom
import cn.garberio.yimancang.pojo.UpdateRefundBody
import cn.garberio.yimancang.pojo.UploadTokenBody
import cn.garberio.yimancang.pojo.VersionVo
import cn.garberio.yimancang.pojo.VirtualProductVo
import cn.garberio.yimancang.pojo.VirtualSortVo
import cn.garberio.yimancang.pojo.WalletPostVo
import cn.garberio.yimancang.pojo.WalletTransferFrom
import cn.garberio.yimancang.pojo.WithdrawDetailVo
import cn.garberio.yimancang.pojo.WxLoginVo
import cn.garberio.yimancang.pojo.startBargainBody
import cn.garberio.zcyj.pojo.CreditLogVo
import cn.garberio.zcyj.pojo.CreditOptionsVo
import cn.garberio.zcyj.pojo.CreditVo
import cn.garberio.zcyj.pojo.LoginBody
import cn.garberio.zcyj.pojo.RequestBody
import cn.garberio.zcyj.pojo.ResultVo
import cn.garberio.zcyj.pojo.SinceLiftVo
import cn.garberio.zcyj.pojo.UserVo

import io.reactivex.Flowable
import okhttp3.ResponseBody

import java.math.BigDecimal

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HttpApi {

    @POST("/capp/v1/sms/send/code")
    fun sendCode(@Body sendCodeBody: SendCodeBody): Flowable<MsgVo>

    @POST("/capp/v1/users/register")
    fun register(@Body registerBody: RegisterBody): Flowable<RegisterVo>

    /**
     * Both login calls, along with socialRegister and changePwd, parse their response into
     * LoginVo, so one result handler can serve all four.
     */
    @POST("/capp/v1/users/login-bycode")
    fun loginByCode(@Body loginPhoneBody: LoginPhoneBody): Flowable<LoginVo>

    @POST("/capp/v1/users/login-bypassword")
    fun loginByPwd(@Body loginForm: LoginForm): Flowable<LoginVo>

    @POST("/capp/v1/users/forget-password")
    fun forgetPwd(@Body forgetBody: ForgetBody): Flowable<ForgetVo>

    @GET("/capp/v1/guide-banners")
    fun getGuide(): Flowable<GuideVo>

    @POST("/capp/v1/users/register-bysocial")
    fun socialRegister(@Body socialRegisterBody: SocialRegisterBody): Flowable<LoginVo>

    @GET("/capp/v1/banners")
    fun getHomeBanner(): Flowable<HomeBannerVo>

    @GET("/capp/v1/entrances")
    fun getHomeEntrances(): Flowable<HomeEntranceVo>

    /**
     * The three middle-banner endpoints differ only by path and share HomeMiddleBannerVo, so the
     * same parsing applies to each.
     */
    @GET("/capp/v1/middleBanners")
    fun getHomeMiddleBanner(): Flowable<HomeMiddleBannerVo>

    @GET("/capp/v1/middleBanners2")
    fun getHomeMiddleBanner2(): Flowable<HomeMiddleBannerVo>

    @GET("/capp/v1/middleBanners3")
    fun getHomeMiddleBanner3(): Flowable<HomeMiddleBannerVo>

    @GET("/capp/v1/products/recommend")
    fun getProdcutsRecommendList(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Flowable<ProductsRecommendVo>

    @GET("/capp/v1/products/categories")
    fun getCategories(): Flowable<CategoriesVo>

    @GET("/capp/v1/flash-banners")
    fun getSplash(): Flowable<SplashVo>

    /**
     * Kotlin evaluates the GenApp.UID default each time the method is called without a uid, so the
     * value current at call time is used. A null passed explicitly makes Retrofit throw
     * IllegalArgumentException while building the request, because path values must not be null.
     */
    @GET("/capp/v1/users/{uid}")
    fun getUserInfo(@Path("uid") uid: Int? = GenApp.UID): Flowable<LoginVo>

    @GET("/capp/v1/configs/latest-app-version")
    fun getVersion(@Query("appType") appType: Int): Flowable<VersionVo>

    @POST("/capp/v1/configs/systemConfig")
    fun systemConfig(): Flowable<SystemConfigVo>

    /**
     * The user id goes in the path, and the request has no body. The GenApp.UID default behaves
     * the same way as in getUserInfo.
     */
    @POST("/capp/v1/users/{uid}/loginout")
    fun logout(@Path("uid") uid: Int? = GenApp.UID): Flowable<MsgVo>

    @GET("/capp/v1/users/invite-users")
    fun getInviteUsers(): Flowable<InviteVo>

    @POST("/capp/v1/push/registration")
    fun pushRegistration(@Body pushBody: PushBody): Flowable<PostVo>

    @POST("/capp/v1/push/delete")
    fun deleteRegistration(@Body form: PushDeleteBody): Flowable<PostVo>

    /**
     * Same paging contract as getProdcutsRecommendList, and the same result type, so one list
     * adapter can render the recommended, same and new product feeds.
     */
    @GET("/capp/v1/products/query/marketingSame")
    fun getSameProducts(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Flowable<ProductsRecommendVo>

    @GET("/capp/v1/products/news")
    fun getNewProducts(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Flowable<ProductsRecommendVo>

    /**
     * Both parameters are optional and each one is omitted when null. Passing only orderId gives
     * "?orderId=…", and passing neither sends no query string.
     */
    @GET("/capp/v1/logistics/query")
    fun fetchLogistics(
        @Query("logisticCode") logisticCode: String? = null,
        @Query("orderId") orderId: String? = null
    ): Flowable<LogisticsVo>

    @GET("/capp/v1/products/virtual/queryByApp")
    fun getVirtualName(@Query("type") type: Int? = null): Flowable<VirtualSortVo>

    /**
     * virtualId is always sent. offset and limit default to null and are then left out.
     */
    @GET("/capp/v1/products/virtual/queryProduct")
    fun getVirtualProduct(
        @Query("virtualId") virtualId: Int,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): Flowable<VirtualProductVo>

    /**
     * Every parameter defaults to null and is dropped when null, so callers set only the filters
     * they need. Retrofit repeats a list parameter once per non-null element. For example,
     * brandIds = [3, null, 7] with min = BigDecimal("10.00") gives
     * "brandIds=3&brandIds=7&min=10.00". Query parameters appear in declaration order, and
     * BigDecimal values are converted to text by the converter's string conversion, which defaults
     * to toString().
     */
    @GET("/capp/v1/products/query")
    fun queryProducts(
        @Query("name") name: String? = null,
        @Query("merchantId") merchantId: Int? = null,
        @Query("sort") sort: Int? = null,
        @Query("brandIds") brandIds: List<Int?>? = null,
        @Query("max") max: BigDecimal? = null,
        @Query("min") min: BigDecimal? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("categoryId") categoryId: Int? = null
    ): Flowable<ProductsRecommendVo>

    /**
     * Only offset may be null. limit, type and productAliasId are always sent, in that order after
     * offset.
     */
    @GET("/capp/v1/products/reviews")
    fun getProductReviews(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int,
        @Query("type") type: Int,
        @Query("productAliasId") productAliasId: String
    ): Flowable<ProductsReviewsVo>

    @GET("/capp/v1/products/{productId}/packages")
    fun getPackagesList(@Path("productId") productId: Long? = null): Flowable<PackageVo>

    /**
     * Form-encoded POST: the merchant id goes in the path and the subscribe value is written into
     * the body as text. For example, subscribe = 1 sends "subscribe=1".
     */
    @FormUrlEncoded
    @POST("/capp/v1/merchants/{merchantId}/subscribe")
    fun subscribeShop(
        @Path("merchantId") merchantId: Int,
        @Field("subscribe") subscribe: Int
    ): Flowable<PostVo>

    /**
     * The code is sent in the URL query, not the body. Retrofit percent-encodes it, and the POST
     * body is empty.
     */
    @POST("/capp/v1/products/share/parsing")
    fun parsingProductShareCode(
        @Query("code") code: String
    ): Flowable<ParsingCodePostVo>

    /**
     * Retrofit percent-encodes the alias before placing it in the path, so special characters in
     * it do not split the path. The merchantId query parameter is mandatory.
     */
    @GET("/capp/v1/products/{aliasId}")
    fun getProductDetail(
        @Path("aliasId") aliasId: String,
        @Query("merchantId") merchantId: Int
    ): Flowable<ProductDetailVo>

    /**
     * A POST that carries only query values. userId defaults to GenApp.UID at call time and is
     * omitted if null is passed.
     */
    @POST("/capp/v1/products/accessRecord")
    fun accessRecord(
        @Query("aliasId") aliasId: String,
        @Query("userId") userId: Int? = GenApp.UID
    ): Flowable<PostVo>

    @GET("/capp/v1/originBottom")
    fun getOriginBottomBanner(): Flowable<HomeBannerVo>

    @GET("/capp/v1/originTop")
    fun getOriginTopBanner(): Flowable<HomeBannerVo>

    @GET("/capp/v1/merchants/{merchantId}")
    fun getShopInfo(@Path("merchantId") merchantId: Int): Flowable<ShopVo>

    /**
     * The categoryId field defaults to null. Retrofit skips null fields, so a call with no
     * argument posts an empty form body.
     */
    @FormUrlEncoded
    @POST("/capp/v1/products/brand/queryByApp")
    fun getBrands(@Field("categoryId") categoryId: Int? = null): Flowable<BrandVo>

    /**
     * merchantId is nullable and is omitted when null. getShopHomeBanner2 below has the same
     * shape, and getMerchantMiddleBaners reaches the same path as getShopHomeBanner2 but requires
     * the id and returns a different type.
     */
    @GET("/capp/v1/merchant/banners")
    fun getShopHomeBanner1(@Query("merchantId") merchantId: Int?): Flowable<ShopHomeBannerVo>

    @GET("/capp/v1/merchant/middleBanners")
    fun getShopHomeBanner2(@Query("merchantId") merchantId: Int?): Flowable<ShopHomeBannerVo>

    /**
     * The uid default comes before the required body, so to rely on the default a Kotlin caller
     * must pass the body by name (editInfoBody = …). Otherwise the first positional argument is
     * taken as the uid.
     */
    @POST("/capp/v1/users/{uid}")
    fun updateUserInfo(
        @Path("uid") uid: Int? = GenApp.UID,
        @Body editInfoBody: EditInfoBody
    ): Flowable<MsgVo>

    @POST("/capp/v1/oss/uploadToken")
    fun uploadToken(@Body uploadTokenBody: UploadTokenBody): Flowable<AliOssVo>


    /**
     * getReasons further down calls the same GET path with the same result type, so the two
     * methods are interchangeable.
     */
    @GET("/capp/v1/configs/refund-exchange-reason")
    fun fetchRefundReason(): Flowable<RefundReasonResponseVo>

    /**
     * Creating a refund returns ReturnDetailVo, the same type as getReturnDetail and postExchange,
     * so the created record can be shown with the detail screen's parsing.
     */
    @POST("/capp/v1/refunds")
    fun postRefund(@Body refundBody: RefundBody): Flowable<ReturnDetailVo>

    /**
     * Takes the order item id as a string query value and returns the data read before a refund is
     * submitted.
     */
    @GET("/capp/v1/refunds/pre")
    fun preRefunds(
        @Query("orderItemId") orderItemId: String
    ): Flowable<PreRefundsPostVo>

    @POST("/capp/v1/refunds/update")
    fun updateReturnInfo(@Body updateRefundBody: UpdateRefundBody): Flowable<PostVo>

    @GET("/capp/v1/refunds/{id}")
    fun getReturnDetail(@Path("id") id: Long): Flowable<ReturnDetailVo>

    @FormUrlEncoded
    @POST("/capp/v1/refunds/cancel")
    fun cancelReturn(@Field("refundId") refundId: Long): Flowable<PostVo>

    @POST("/capp/v1/refunds/add-logistics")
    fun addReturnLogistics(@Body addRefundLogisticBody: AddRefundLogisticBody): Flowable<PostVo>

    /**
     * queryType and offset are always sent, limit defaults to 20 and query is dropped when null.
     * For example, getOrderList(queryType = 1, offset = 40) requests
     * "?queryType=1&offset=40&limit=20".
     */
    @GET("/capp/v1/orders/query")
    fun getOrderList(
        @Query("queryType") queryType: Int,
        @Query("query") query: String? = null,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = 20
    ): Flowable<OrderListVo>

    /**
     * Both ids are required query values, so a detail lookup needs the pay id as well as the order
     * id.
     */
    @GET("/capp/v1/orders/detail")
    fun getOrderDetail(
        @Query("orderId") orderId: String,
        @Query("payId") payId: String
    ): Flowable<OrderDetailVo>

    /**
     * Same GET path as getOrderList, but with a required query string and no offset or limit, so
     * paging is left to the server's own defaults.
     */
    @GET("/capp/v1/orders/query")
    fun getOrderHistory(
        @Query("queryType") queryType: Int,
        @Query("query") query: String
    ): Flowable<OrderListVo>

    /**
     * DELETE with the order id as a query value and no body. The response is parsed as DeleteVo,
     * which deleteAddress also uses.
     */
    @DELETE("/capp/v1/orders")
    fun deleteOrder(@Query("orderId") orderId: String): Flowable<DeleteVo>

    @GET("/capp/v1/orders/number")
    fun getOrderNum(): Flowable<OrderNumVo>

    @GET("/capp/v1/orders/getOrderRoll")
    fun getOrderRoll(): Flowable<OrderRollVo>

    /**
     * addCartOrder and addBuyOrder post to the same path and differ only in the body type, so the
     * server tells a cart checkout from a direct purchase by the body contents. Both return PayVo.
     */
    @POST("/capp/v1/orders/add")
    fun addCartOrder(@Body addOrderCartBody: AddOrderCartBody): Flowable<PayVo>

    @POST("/capp/v1/orders/add")
    fun addBuyOrder(@Body addOrderBuyBody: AddOrderBuyBody): Flowable<PayVo>

    /**
     * Like remainDelivery below, this posts the order id as a query value with an empty body.
     */
    @POST("/capp/v1/orders/confirm-product")
    fun confirmProduct(@Query("orderId") orderId: String): Flowable<PostVo>

    @POST("/capp/v1/orders/remain-delivery")
    fun remainDelivery(@Query("orderId") orderId: String): Flowable<PostVo>

    /**
     * The whole list is serialized as a single request body, so one call submits the comments for
     * several items at once.
     */
    @POST("/capp/v1/orders/review")
    fun reviewOrder(@Body commentBody: List<CommentData>): Flowable<PostVo>

    @POST("/capp/v1/orders/to-review")
    fun toReviewOrder(@Query("orderId") orderId: String): Flowable<ReviewOrderVo>

    /**
     * Cancellation is keyed by payId in a form field, whereas confirmProduct and remainDelivery
     * identify the order by orderId in the query.
     */
    @FormUrlEncoded
    @POST("/capp/v1/orders/cancel")
    fun cancelOrder(@Field("payId") payId: String): Flowable<PostVo>

    /**
     * All three values go in the query string of an empty-bodied POST. The response is the generic
     * PostVo, not the PayVo returned by order creation.
     */
    @POST("/capp/v1/pay")
    fun toPay(
        @Query("payId") payId: String,
        @Query("type") type: Int,
        @Query("orderType") orderType: Int
    ): Flowable<PostVo>

    @GET("/capp/v1/configs/refund-exchange-reason")
    fun getReasons(): Flowable<RefundReasonResponseVo>

    @GET("/capp/v1/exchanges/{id}")
    fun getExchangeDetail(@Path("id") id: Long): Flowable<ExchangeDetailVo>

    /**
     * Reads the history from the refunds path using the exchange id as the path value, and parses
     * it as RefundsHistoryVo.
     */
    @GET("/capp/v1/refunds/{exchangeId}/history")
    fun getExchangeHistory(@Path("exchangeId") exchangeId: Long): Flowable<RefundsHistoryVo>

    @FormUrlEncoded
    @POST("/capp/v1/exchanges/cancel")
    fun cancelExchange(@Field("exchangeId") exchangeId: Long): Flowable<PostVo>

    /**
     * updateExchange and postExchange take the same ExchangeForm but post to different paths and
     * return different types: PostVo here, ReturnDetailVo for creation.
     */
    @POST("/capp/v1/exchanges/update")
    fun updateExchange(@Body exchangeForm: ExchangeForm): Flowable<PostVo>

    @GET("/capp/v1/orders/refund-exchange")
    fun getExchangeOrderList(): Flowable<ExchangeOrderVo>

    @POST("/capp/v1/exchanges")
    fun postExchange(@Body exchangeForm: ExchangeForm): Flowable<ReturnDetailVo>

    /**
     * Same form-field pattern as cancelExchange: the exchange id is the only field in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/capp/v1/exchanges/confirm")
    fun confirmExchange(@Field("exchangeId") exchangeId: Long): Flowable<PostVo>

    @POST("/capp/v1/exchanges/review")
    fun exchangesReview(@Body form: ExchangesReviewForm): Flowable<PostVo>

    @POST("/capp/v1/refunds/review")
    fun refundsReview(@Body form: RefundsReviewForm): Flowable<PostVo>

    /**
     * userId is a Long in the path, unlike the Int uid used by most user endpoints here.
     */
    @GET("/capp/v1/users/userWallet/{userId}")
    fun getManagerWallet(
        @Path("userId") userId: Long
    ): Flowable<WalletPostVo>

    @POST("/capp/v1/managerBank")
    fun addManagerBankCard(@Body cardData: AddBankForm): Flowable<PostVo>

    /**
     * The bank-card query and the wallet-log query further down both take a ManagerUidForm body,
     * so one form instance can drive both lookups.
     */
    @POST("/capp/v1/managerBank/query")
    fun queryManagerBankCard(@Body form: ManagerUidForm): Flowable<BankCardMsgVo>

    @POST("/capp/v1/managerBank/delete")
    fun deleteManagerBankCard(@Body form: DeleteBankForm): Flowable<PostVo>

    @POST("/capp/v1/managerWalletLog/query")
    fun queryManagerBil(@Body form: ManagerUidForm): Flowable<ManagerBilPostVo>

    /**
     * The manager and user withdraw requests share ApplyForManagerWithdrawForm and differ only in
     * path.
     */
    @POST("/capp/v1/managerWithdraw")
    fun applyForManagerWithdraw(
        @Body form: ApplyForManagerWithdrawForm
    ): Flowable<PostVo>

    @POST("/capp/v1/userWithdraw")
    fun applyForUserWithdraw(
        @Body form: ApplyForManagerWithdrawForm
    ): Flowable<PostVo>


    /**
     * Manager and user withdraw queries share the form and result types. The matching detail calls
     * fetchWithdrawDetail and fetchUserWithdrawDetail take an Int id in the path.
     */
    @POST("/capp/v1/managerWithdraw/query")
    fun queryManagerWithdraw(
        @Body form: QueryManagerWithdrawForm
    ): Flowable<QueryManagerWithdrawsPostVo>

    @GET("/capp/v1/managerWithdraw/{withdrawId}")
    fun fetchWithdrawDetail(@Path("withdrawId") id:Int): Flowable<WithdrawDetailVo>

    @POST("/capp/v1/userWithdraw/query")
    fun queryUserWithdraw(
        @Body form: QueryManagerWithdrawForm
    ): Flowable<QueryManagerWithdrawsPostVo>

    @GET("/capp/v1/userWithdraw/{withdrawId}")
    fun fetchUserWithdrawDetail(@Path("withdrawId") id:Int): Flowable<WithdrawDetailVo>

    /**
     * The user id travels in a JSON-style body object instead of the path, unlike getUserInfo.
     */
    @POST("/capp/v1/users/getManagerStatus")
    fun getManagerStatus(@Body userId:ManagerUidForm): Flowable<ManagerStatusPostVo>

    @GET("/capp/v1/carts")
    fun getCartsList(): Flowable<CartVo>

    /**
     * addCart and editCartQuantity both parse into AddCartVo.
     */
    @POST("/capp/v1/carts")
    fun addCart(@Body addCartBody: AddCartBody): Flowable<AddCartVo>

    @POST("/capp/v1/carts/batch-delete")
    fun deleteCartProduct(@Body deleteCartBody: DeleteCartBody): Flowable<PostVo>

    @POST("/capp/v1/carts/change-quantity")
    fun editCartQuantity(@Body editCartBody: EditCartBody): Flowable<AddCartVo>

    @GET("/capp/v1/users/addresses")
    fun getAddressList(): Flowable<AddressVo>

    /**
     * The list is serialized as one body, so all cart lines are prepared in a single request. The
     * result type is PrepareOrderVo, the same as the single-item prepare methods.
     */
    @POST("/capp/v1/orders/prepare/batch")
    fun prepareCartOrder(@Body prepareCartOrderList: MutableList<PrepareCartOrderBody>): Flowable<PrepareOrderVo>

    @POST("/capp/v1/orders/package")
    fun getComboOrderPackage(@Body comboOrderBody: ComboOrderBody): Flowable<PayVo>

    /**
     * Three methods post to this same prepare path: prepareOrder, getBargainOrderPrepare and
     * getComboDetailPrepare. Each sends a different body type and gets back PrepareOrderVo.
     */
    @POST("/capp/v1/orders/prepare")
    fun prepareOrder(@Body prepareOrderBody: PrepareOrderBody): Flowable<PrepareOrderVo>

    /**
     * couponId is the only form field, so the body reads "couponId=" followed by the number.
     */
    @FormUrlEncoded
    @POST("/capp/v1/coupons/receive")
    fun getCoupon(@Field("couponId") couponId: Int): Flowable<PostVo>

    /**
     * Both paging values are required and always appear in the query.
     */
    @GET("/capp/v1/coupons/merchant")
    fun getMerchantCoupons(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flowable<ShopCouponVo>

    /**
     * The default address comes back as AddAddressVo, the same type that saveAddress and
     * updateAddress return.
     */
    @GET("/capp/v1/users/addresses/default")
    fun getDefaultAddress(): Flowable<AddAddressVo>

    @POST("/capp/v1/orders/prepare")
    fun getBargainOrderPrepare(@Body bargainOrderBody: BargainPrepareOrderBody): Flowable<PrepareOrderVo>

    @POST("/capp/v1/bargain/order")
    fun getBargainOrderBuy(@Body bargainOrderBody: BargainBuyBody): Flowable<PayVo>

    @POST("/capp/v1/group/detail")
    fun getGroupDetail(@Body groupDetailBody: GroupDetailBody): Flowable<GroupProductDetailVo>

    @POST("/capp/v1/orders/prepare")
    fun getComboDetailPrepare(@Body prepareOrderBody: ComboPrepareOrderBody): Flowable<PrepareOrderVo>

    @GET("/capp/v1/faqs/cate")
    fun getCate(): Flowable<CateVo>

    @POST("/capp/v1/faqs/queryByApp")
    fun getBulletin(@Body form: BulletinForm): Flowable<BulletinVo>

    /**
     * The result is the raw OkHttp ResponseBody with no converter applied, so the subscriber
     * receives unparsed bytes and is the one who reads or closes them.
     */
    @POST("/capp/v1/chats/{chatId}/clearUserUnread")
    fun clearMsg(@Path("chatId") chatId: Int): Flowable<ResponseBody>

    @GET("/capp/v1/forumBanners")
    fun getForumBanners(): Flowable<HomeBannerVo>

    /**
     * Setting and reading the Alipay info use the same path, POST versus GET, and both return
     * AlipayInfoVo.
     */
    @POST("/capp/v1/users/userAlipay/{uid}")
    fun setUserAlipay(
        @Path("uid") uid: Int,
        @Body from: AlipayFrom
    ): Flowable<AlipayInfoVo>

    @GET("/capp/v1/users/userAlipay/{uid}")
    fun getUserAlipay(
        @Path("uid") uid: Int
    ): Flowable<AlipayInfoVo>

    @POST("/capp/v1/orders/recharge")
    fun addPointOrder(
        @Body addPointOrderBody: AddPointOrderBody
    ): Flowable<PayVo>

    /**
     * The hot, standard and V2 flash-sale queries take the same QuerySnapBody and return
     * SnapListVo, differing only in path.
     */
    @POST("/capp/v1/flashsale/query/hot")
    fun querySnapHotList(
        @Body querySnapBody: QuerySnapBody
    ): Flowable<SnapListVo>

    @POST("/capp/v1/flashsale/query")
    fun querySnapList(
        @Body querySnapBody: QuerySnapBody
    ): Flowable<SnapListVo>

    @POST("/capp/v1/flashsale/query/V2")
    fun querySnapListV2(
        @Body querySnapBody: QuerySnapBody
    ): Flowable<SnapListVo>

    /**
     * Flash-sale detail is parsed into ProductDetailVo, the same type as getProductDetail, so both
     * can feed one detail view.
     */
    @POST("/capp/v1/flashsale/detail")
    fun getSnapDetail(
        @Body snapDetailBody: SnapDetailBody
    ): Flowable<ProductDetailVo>

    @POST("/capp/v1/flashsale/buyNow")
    fun snapBuyNow(
        @Body snapBuyBody: SnapBuyBody
    ): Flowable<PayVo>

    /**
     * The SnapOrderVo instance itself is serialized as the request body.
     */
    @POST("/capp/v1/flashsale/cancel")
    fun shapCancel(
        @Body snapOrderVo: SnapOrderVo
    ): Flowable<PostVo>

    @GET("/capp/v1/merchants/{merchantId}/pickUpPointList")
    fun getPickUpPointList(
        @Path("merchantId") merchantId: Int
    ): Flowable<SinceLiftVo>

    /**
     * type is required, offset is dropped when null, and limit defaults to 20. For example,
     * getNoticeList(2, null) requests "?type=2&limit=20".
     */
    @GET("/capp/v1/message/list")
    fun getNoticeList(
        @Query("type") type: Int,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int? = 20
    ): Flowable<NoticeListVo>

    @GET("/capp/v1/faqs")
    fun getFaqs(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("cateId") cateId: Int
    ): Flowable<FaqsVo>

    /**
     * All six values are required query parameters, and the two BigDecimal values are written as
     * text. For example, price = BigDecimal("19.90") appears as "price=19.90".
     */
    @GET("/capp/v1/products/share")
    fun getProductShareCode(
        @Query("targetId") targetId: String,
        @Query("targetTitle") targetTitle: String,
        @Query("targetImg") targetImg: String,
        @Query("type") type: Int,
        @Query("price") price: BigDecimal,
        @Query("point") point: BigDecimal
    ): Flowable<ShareCodePostVo>

    /**
     * The address id is a path value for DELETE, and the call has no body.
     */
    @DELETE("/capp/v1/users/addresses/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: Int): Flowable<DeleteVo>

    @POST("/capp/v1/users/addresses")
    fun saveAddress(@Body addressBody: AddressBody): Flowable<AddAddressVo>

    /**
     * Posts the full AddressBody to the address's own path. Saving a new address uses the
     * collection path without an id.
     */
    @POST("/capp/v1/users/addresses/{addressId}")
    fun updateAddress(
        @Path("addressId")
        addressId: Int,
        @Body addressBody: AddressBody
    ): Flowable<AddAddressVo>

    /**
     * Opens a chat with a CreateChatForm. updateChat below then reads the same ChatVo shape by
     * chat id.
     */
    @POST("/capp/v1/chats")
    fun createFirstChat(@Body createChatForm: CreateChatForm): Flowable<ChatVo>

    @GET("/capp/v1/chats/{chatId}/refresh")
    fun updateChat(@Path("chatId") chatId: Int): Flowable<ChatVo>

    /**
     * chatId and time are required, and limit defaults to 20, so a call without a limit asks for
     * twenty messages.
     */
    @GET("/capp/v1/chats/{chatId}/messages")
    fun fetchChatHistory(
        @Path("chatId") chatId: Int,
        @Query("time") time: Long,
        @Query("limit") limit: Int? = 20
    ): Flowable<ChatHistoryResponseVo>

    /**
     * uid has no default here and must be passed explicitly.
     */
    @GET("/capp/v1/chats")
    fun fetchChatList(@Query("uid") uid: Int): Flowable<ChatListVo>

    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL's own path.
     * The slash-prefixed paths resolve from the host root, and the two forms coincide only when
     * the base URL has no path segment.
     */
    @GET("capp/v1/faqs/{id}")
    fun getFaqsDes(@Path("id")id: Int): Flowable<FaqsDescVo>

    @POST("/capp/v1/footprint/query")
    fun queryFootPrint(@Body queryFootBody: QueryFootBody): Flowable<FootPrintVo>

    @POST("/capp/v1/product/collection/query")
    fun queryCollection(@Body collectionBody: CollectionBody): Flowable<CollectionVo>

    @POST("/capp/v1/product/collection/insert")
    fun insertCollection(@Body insertCollectionBody: InsertCollectionBody): Flowable<PostVo>

    @POST("/capp/v1/footprint/insert")
    fun insertFootPrint(@Body insertFootBody: InsertFootBody): Flowable<PostVo>

    /**
     * Deleting a collection entry returns ConcernPostVo, whereas the other footprint and
     * collection writes return PostVo.
     */
    @POST("/capp/v1/product/collection/delete")
    fun deleteCollection(@Body deleteCollectionBody: DeleteCollectionBody): Flowable<ConcernPostVo>

    @POST("/capp/v1/footprint/collect")
    fun collectFootPrint(@Body collectFootBody: CollectFootBody): Flowable<PostVo>

    @POST("/capp/v1/footprint/delete")
    fun deleteFootPrint(@Body deleteFootBody: DeleteFootBody): Flowable<PostVo>

    /**
     * Like getFaqsDes, this path lacks a leading slash and resolves relative to the base URL's
     * path.
     */
    @GET("capp/v1/faqs/getList")
    fun getAllExpressList(): Flowable<ExpressVo>

    /**
     * getInstructions and getMutualQuery send the same MutualQueryBody type to different paths.
     * The mutual endpoints sit under /capp/mutual, without the v1 segment.
     */
    @POST("/capp/v1/faqs/queryInstructionsByApp")
    fun getInstructions(@Body form: MutualQueryBody): Flowable<InstructionsVo>

    @POST("/capp/mutual/query")
    fun getMutualQuery(@Body form: MutualQueryBody): Flowable<MutualQueryVo>

    /**
     * The notice query sends a ManagerStudioBankListForm as its body, the same type used by
     * getManagerStudioBankList.
     */
    @POST("/capp/v1/queryNotice")
    fun queryNotice(@Body form: ManagerStudioBankListForm): Flowable<NoticeVo>

    @POST("/capp/mutual/comment")
    fun getAddComment(@Body from: AddCommentBody): Flowable<AddCommentVo2>

    /**
     * The tpost write calls addTpost, addTpostLikes, addTpostTipoff and deleteTpost all parse
     * their responses as RefundReasonResponseVo.
     */
    @POST("/capp/v1/tpost")
    fun addTpost(@Body form: AddPostVo): Flowable<RefundReasonResponseVo>

    @POST("/capp/v1/tpost/query")
    fun tpostQuery(@Body form: QueryPostForm): Flowable<RefundPostVo>

    @POST("/capp/v1/tpost/likes")
    fun addTpostLikes(@Body form: AddLikesVo): Flowable<RefundReasonResponseVo>

    @POST("/capp/v1/tpost/comment")
    fun addTpostComment(@Body form: AddCommentVo): Flowable<AddCommentVo2>

    @POST("/capp/v1/tpost/tipoff")
    fun addTpostTipoff(@Body form: AddPostTipoffVo): Flowable<RefundReasonResponseVo>

    /**
     * Deletion is a POST to an id-specific path ending in /delete, not an HTTP DELETE.
     */
    @POST("/capp/v1/tpost/{id}/delete")
    fun deleteTpost(@Path("id") id: Long): Flowable<RefundReasonResponseVo>

    /**
     * getPostReplyList and getPostCommentList post the same body to this path and parse the
     * response into different types, ReplyListVo and CommentListVo.
     */
    @POST("/capp/v1/tpost/queryComment")
    fun getPostReplyList(@Body from: PostCommentListBody): Flowable<ReplyListVo>

    /**
     * getCommentList and getReplyList likewise share one path and body, with CommentListVo and
     * ReplyListVo as the respective result types.
     */
    @POST("/capp/mutual/queryComment")
    fun getCommentList(@Body from: CommentListBody): Flowable<CommentListVo>

    @POST("/capp/mutual/queryComment")
    fun getReplyList(@Body from: CommentListBody): Flowable<ReplyListVo>

    @POST("/capp/mutual/join")
    fun getParticipationMutual(@Body from: ParticipationMutualBody): Flowable<AddCommentVo2>

    @POST("/capp/mutual/queryJoin")
    fun getParticipantList(@Body form: ParticipantListBody): Flowable<ParticipantListVo>

    @GET("/capp/mutual/{id}")
    fun getMutualDetail(@Path("id") id: Int): Flowable<MutualDetailVo>

    @POST("/capp/v1/tpost/queryComment")
    fun getPostCommentList(@Body from: PostCommentListBody): Flowable<CommentListVo>

    /**
     * The uid default precedes the required body, so a caller relying on it must name the body
     * argument (from = …). walletTransfer below follows the same rule.
     */
    @POST("/capp/v1/points/{uid}/transfer")
    fun transfer(
        @Path("uid") uid: Int = GenApp.UID,
        @Body from: TransferFrom
    ): Flowable<PayVo>

    @POST("/capp/v1/wallet/{uid}/transfer")
    fun walletTransfer(
        @Path("uid") uid: Int = GenApp.UID,
        @Body from: WalletTransferFrom
    ): Flowable<PayVo>

    @POST("/capp/v1/orders/rechargePointMoney")
    fun rechargePointMoney(
        @Body from: TopUpFrom
    ): Flowable<PayVo>

    /**
     * Several points-config reads return the generic PostVo, so any field beyond what PostVo
     * defines cannot be read from these calls.
     */
    @GET("/capp/v1/points/recharge-strategy")
    fun getPointRechargeStrategy(): Flowable<PostVo>

    @GET("/capp/v1/points/level-rules")
    fun getPointLevelRule(): Flowable<PostVo>

    @GET("/capp/v1/points/six-six-zero")
    fun getPointSix(): Flowable<SixSixZeroVo>

    @GET("/capp/v1/points/point-strategy")
    fun getPointStrategy(): Flowable<PostVo>

    /**
     * The points and wallet history calls take no parameters and all parse into IntegralHistoryVo.
     * No user id appears in their URLs.
     */
    @GET("/capp/v1/points/income")
    fun getPointIncome(): Flowable<IntegralHistoryVo>

    @GET("/capp/v1/points/expenditure")
    fun getPointExpenditrue(): Flowable<IntegralHistoryVo>

    @GET("/capp/v1/points/invite")
    fun getPointInvite(): Flowable<IntegralHistoryVo>

    @GET("/capp/v1/points/recharge")
    fun getPointRecharge(): Flowable<IntegralHistoryVo>

    @GET("/capp/v1/wallet/income")
    fun getWalletIncome(): Flowable<IntegralHistoryVo>

    @GET("/capp/v1/wallet/expenditure")
    fun getWalletExpenditrue(): Flowable<IntegralHistoryVo>

    @GET("/capp/v1/wallet/recharge")
    fun getWalletRecharge(): Flowable<IntegralHistoryVo>

    @POST("/capp/v1/users/exitManager")
    fun exitManager(@Body form: ExitManagerForm): Flowable<PostVo>

    /**
     * Here the body comes first and the uid default last, so getMerchantList(body) alone works
     * positionally.
     */
    @POST("/capp/v1/merchants/{uid}/merchantList")
    fun getMerchantList(
        @Body concernShopBody: ConcernShopBody,
        @Path("uid") uid: Int? = GenApp.UID
    ): Flowable<ConcernShopVo>

    @POST("/capp/v1/users/manager")
    fun applyForManager(@Body form: ApplyForManagerStatusForm): Flowable<PostVo>

    @GET("/capp/v1/configs/cooperative-config")
    fun getCooperativeConfig(): Flowable<CooperativeConfigVo>

    @GET("/capp/v1/configs/about-us")
    fun getAboutUs(): Flowable<AboutUsVo>

    /**
     * recommendMerchant and recommendProduct have separate history queries, which share
     * QueryRecommendHistoryForm and RecommendHistorysVo.
     */
    @POST("/capp/v1/recommendMerchant")
    fun recommendMerchant(@Body form: RecommendMerchantForm): Flowable<RecommendMerchantPostVo>

    @POST("/capp/v1/recommendProduct")
    fun recommendProduct(@Body form: RecommendProductForm): Flowable<RecommendProductPostVo>

    @POST("/capp/v1/recommendProduct/query")
    fun quertRecommendProducts(@Body form: QueryRecommendHistoryForm): Flowable<RecommendHistorysVo>

    @POST("/capp/v1/recommendMerchant/query")
    fun quertRecommendMerchants(@Body form: QueryRecommendHistoryForm): Flowable<RecommendHistorysVo>

    /**
     * The studio bank endpoints mirror the manager bank ones. Deletion reuses DeleteBankForm, and
     * listing returns BankCardMsgVo.
     */
    @POST("/capp/v1/studioBank")
    fun addManagerStudioBank(@Body form: ManagerStudioBankForm): Flowable<PostVo>

    @POST("/capp/v1/studioBank/delete")
    fun deleteManagetStudioBank(@Body form: DeleteBankForm): Flowable<PostVo>

    @GET("/capp/v1/studioBank/{id}")
    fun getManagerStudioBankById(@Path("id") id: Int): Flowable<PostVo>

    @POST("/capp/v1/studioBank/query")
    fun getManagerStudioBankList(@Body form: ManagerStudioBankListForm): Flowable<BankCardMsgVo>

    @POST("/capp/v1/studioWithdraw/query")
    fun getManagerStudioWithdrawList(@Body form: ManagerStudioWithdrawListForm): Flowable<QueryManagerWithdrawsPostVo>

    @GET("/capp/v1/studioWithdraw/{withdrawId}")
    fun getManagerStudioWithdrawByWithdrawId(@Path("withdrawId")id:Int): Flowable<WithdrawDetailVo>

    @POST("/capp/v1/studioWithdraw")
    fun postManagerStudioWithdraw(@Body form: ManagerStudioWithdrawForm): Flowable<PostVo>

    /**
     * The studio id is a Long here, while the wallet and count lookups below take an Int.
     */
    @GET("/capp/v1/managerStudio/getByUserId/{id}")
    fun getManagerStudioById(@Path("id")id:Long): Flowable<ManagerStudioContent>

    @GET("/capp/v1/managerStudio/wallet/{id}")
    fun getManagerStudioWallet(@Path("id")id:Int): Flowable<ManagerStudioWallet>

    @GET("/capp/v1/managerStudio/count/{id}")
    fun getManagerStudioCountById(@Path("id")id:Int): Flowable<ManagerStudioCountVo>

    /**
     * The studio wallet log is parsed into ManagerBilPostVo, the same type as queryManagerBil.
     */
    @POST("/capp/v1/managerStudio/getWalletLogList")
    fun getManagerStudioWallerLogList(@Body form: ManagerStudioWalletLogListForm): Flowable<ManagerBilPostVo>

    /**
     * This path has neither the capp prefix nor a leading slash, so it resolves relative to the
     * base URL's path. applyAudit and getMerchantsByAddress use "/api/mapp" with a slash.
     */
    @POST("api/mapp/merchant/login")
    fun loginMerchant(@Body loginBody: LoginBody): Flowable<UserVo>

    /**
     * Both values go in the query of an empty-bodied POST. code is omitted when null, and
     * socialType defaults to 0, so it is sent unless null is passed explicitly. For example,
     * socialLogin("x") requests "?code=x&socialType=0".
     */
    @POST("/capp/v1/users/login-bysocial")
    fun socialLogin(
        @Query("code") code :String? = null,
        @Query("socialType")socialType :Int?= 0
    ): Flowable<WxLoginVo>

    @POST("/capp/v1/users/checkPermission")
    @FormUrlEncoded
    fun permissionCheck(@Field("orderType") type: Int): Flowable<PermissionVo>

    @POST("/api/mapp/merchant/apply-audit")
    fun applyAudit(@Body applyAuditBody: ApplyAuditVo): Flowable<ResultVo>

    @POST("/capp/v1/users/change-password")
    fun changePwd(@Body changePwdBody: ChangePwdBody): Flowable<LoginVo>

    /**
     * Changing the phone reuses LoginPhoneBody, the body type of loginByCode.
     */
    @POST("/capp/v1/users/change-phone")
    fun changePhone(@Body loginPhoneBody: LoginPhoneBody): Flowable<PostVo>

    @POST("/capp/v1/notify/authentication")
    fun notifyAuthentication(@Body from: AuthenticationBody): Flowable<ResultVo>

    /**
     * The same AuthenticationBody is sent here with a uid path, defaulting to GenApp.UID, and to
     * notifyAuthentication without one. The two return different types.
     */
    @POST("/capp/v1/users/authentication/{uid}")
    fun authentication(@Path("uid") uid: Int = GenApp.UID,
                       @Body from: AuthenticationBody): Flowable<AuthenticationBean>

    @POST("/api/mapp/merchant/merchantsByAddress")
    fun getMerchantsByAddress(@Body form: MerchantAddressVo): Flowable<AreaGenerationVo>

    @POST("/capp/v1/users/getDotList")
    fun getDotList(@Body form: SiteMapDotVo): Flowable<RefundSiteMapDotDataVo>

    @DELETE("/capp/v1/users/reviews/{id}")
    fun deleteMyReview(@Path("id") id: Int? = GenApp.UID): Flowable<PostVo>

    @GET("/capp/v1/users/reviews")
    fun getMyReview(): Flowable<MyReviewVo>

    /**
     * leaveAMessage, leaveProductMessage and leaveOrderMessage post to one path with three body
     * types and the same LMsgResponseVo result.
     */
    @POST("/capp/v1/chats/leaveAMessage")
    fun leaveAMessage(@Body lMsgForm: LMsgBodyForm): Flowable<LMsgResponseVo>

    @POST("/capp/v1/chats/leaveAMessage")
    fun leaveProductMessage(@Body lMsgForm: LMsgProductBodyForm): Flowable<LMsgResponseVo>

    @POST("/capp/v1/chats/leaveAMessage")
    fun leaveOrderMessage(@Body lMsgForm: LMsgOrderBodyForm): Flowable<LMsgResponseVo>

    /**
     * hideReview and updateMyReview post to the same review path, each with one form field. A null
     * field is skipped, leaving an empty form body, and a Boolean is written as "true" or "false".
     */
    @FormUrlEncoded
    @POST("/capp/v1/users/reviews/{id}")
    fun hideReview(@Path("id") id: Int? = GenApp.UID,
                   @Field("anonymous") anonymous: Boolean?): Flowable<PostVo>

    @FormUrlEncoded
    @POST("/capp/v1/users/reviews/{id}")
    fun updateMyReview(@Path("id") id: Int? = GenApp.UID,
                       @Field("skuScore") skuScore: Int?): Flowable<PostVo>

    @FormUrlEncoded
    @POST("/capp/v1/users/useExchangeCode")
    fun exchangeCoupon(@Field("code") code: String): Flowable<PostVo>

    /**
     * Platform coupons page with required offset and limit. getMyCoupons instead filters by a
     * required status value.
     */
    @GET("/capp/v1/coupons/platform")
    fun getPlatCoupons(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flowable<PlatCouponVo>

    @GET("/capp/v1/users/coupons")
    fun getMyCoupons(@Query("status") status: Int): Flowable<MyCouponVo>

    @POST("/capp/v1/bargain/help")
    fun helpBargain(@Body bargainHelpBody: BargainHelpBody): Flowable<BargainSuccessVo>

    @GET("/capp/v1/bargain/userJoins")
    fun queryUserJoinBargainList(): Flowable<JoinBargainVo>

    /**
     * A join record is read by id into BargainSuccessVo, the same type returned by helpBargain and
     * startBargain.
     */
    @GET("/capp/v1/bargain/userJoin/{bargainUserJoinId}")
    fun queryUserJoinBargainDetails(@Path("bargainUserJoinId") userJoinId:Int):Flowable<BargainSuccessVo>

    /**
     * Same path as getShopHomeBanner2, but merchantId is non-null and the response is parsed as
     * ShopMiddleBannersVo.
     */
    @GET("/capp/v1/merchant/middleBanners")
    fun getMerchantMiddleBaners(@Query("merchantId") merchantId: Int):Flowable<ShopMiddleBannersVo>
    
    @GET("/capp/v1/users/getManagerInviteRank")
    fun getManagerInviteRank():Flowable<BillboardVo>

    @GET("/capp/v1/users/getUserInviteRank")
    fun getUserInviteRank():Flowable<BillboardVo>

    /**
     * RequestBody here is the project's own imported type, not okhttp3.RequestBody, so the
     * converter serializes it like any other body. The uid default must be paired with a named
     * form argument.
     */
    @POST("/capp/v1/credit/{uid}")
    fun addCredit(@Path("uid")uid:Int =GenApp.UID,@Body form: RequestBody):Flowable<ResultVo>

    @GET("/capp/v1/credit/options")
    fun getCreditOptions():Flowable<CreditOptionsVo>

    @GET("/capp/v1/credit/{uid}")
    fun getCredit(@Path("uid")uid:Int =GenApp.UID):Flowable<CreditVo>

    @GET("/capp/v1/credit/log/{uid}")
    fun getCreditLog(@Path("uid")uid:Int =GenApp.UID):Flowable<CreditLogVo>

    /**
     * Fetching and joining a red packet use separate form types and separate result types.
     */
    @POST("/capp/v1/orders/getRedPacket")
    fun fetchRedPacket(@Body redPackageForm: RedPackageForm):Flowable<RedPackagetVo>

    @POST("/capp/v1/orders/joinRedPacket")
    fun joinRedPackage(@Body redPackageJoinForm: RedPackageJoinForm):Flowable<RedPackageResultVo>

    /**
     * queryNormalGroup and queryGroup send the same QueryGroupBody to different paths and both
     * return GroupListVo.
     */
    @POST("/capp/v1/group/query")
    fun queryNormalGroup(@Body queryGroupBody: QueryGroupBody): Flowable<GroupListVo>


    @POST("/capp/v1/bargain/detail")
    fun getCutDetail(@Body bargainDetailBody: BargainDetailBody): Flowable<BargainProductDetailVo>

    @POST("/capp/v1/bargain/query")
    fun queryBargainList(@Body queryBargainBody: QueryBargainBody): Flowable<BargainVo>

    @POST("/capp/v1/bargain/start")
    fun startBargain(@Body startBargainBody: startBargainBody): Flowable<BargainSuccessVo>

    @POST("/capp/v1/feedback")
    fun feedBack(@Body feedBackBody: FeedBackBody): Flowable<PostVo>

    /**
     * Joining, starting and priority-starting a group all send JoinGroupBody and return PayVo,
     * differing only in path.
     */
    @POST("/capp/v1/group/join")
    fun joinGroup(@Body joinGroupBody: JoinGroupBody): Flowable<PayVo>

    @POST("/capp/v1/group/start/priority")
    fun startHundredGroup(@Body startGroupBuyForm: JoinGroupBody): Flowable<PayVo>

    @POST("/capp/v1/group/start")
    fun startGroup(@Body startGroupBuyForm: JoinGroupBody): Flowable<PayVo>

    @POST("/capp/v1/group/query/priority")
    fun queryGroup(@Body queryGroupBody: QueryGroupBody): Flowable<GroupListVo>


    /**
     * Exchange logistics has its own body type and path, parallel to addReturnLogistics for
     * refunds.
     */
    @POST("/capp/v1/exchanges/add-logistics")
    fun addExchangeLogistic(@Body addExchangeLogisticBody: AddExchangeLogisticBody): Flowable<PostVo>
}
