/*
 * Retrofit service declaring the app's HTTP endpoints for users, pets, books, tasks, habits,
 * moods, focus sessions, drink records, the factory, ads and store purchases. Each method ends
 * with a Continuation parameter, the form a Kotlin suspend function compiles to, so callers run it
 * from a coroutine and get the typed response body. Paths start with a slash, so Retrofit resolves
 * them against the host of the base URL and drops any base path. Arguments go out as query
 * parameters, as form fields on @FormUrlEncoded methods, or as a raw RequestBody. Most endpoints
 * send x-auth-option: required, a few send optional, and some send no such header.
 */
package app.dorneren.async;

import app.reward.UserResponse;
import app.reward.ApiResponse;
import app.reward.CheckInInfo;
import app.reward.DailyHoroscopeResponse;
import app.reward.HabitResponse;
import app.reward.LoginGiftClaimResponse;
import app.reward.MoodResponse;
import app.reward.PetInfoResponse;
import app.reward.QuotesResponse;
import app.reward.SignInResponse;

import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Field;

public interface PetApi {

    public final static int initial = computeInitial();

    static int computeInitial() {
        return 0;
    }

    @GET("/drink/history")
    @Headers("x-auth-option: required")
    Object getDrinkHistory(@Query("date") String date, Continuation<? super DrinkRecordResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/user/beginner/gift/get")
    Object claimBeginnerGift(Continuation<? super ApiResponse> continuation);

    @GET("/petinfo/check")
    @Headers("x-auth-option: required")
    Object checkPetInfo(@Query("petCode") String petCode, @Query("code") String code, Continuation<? super UnlockCheckResponse> continuation);

    @GET("/mood/get")
    @Headers("x-auth-option: required")
    Object getMood(Continuation<? super MoodResponse> continuation);

    /**
     * One of the endpoints declared with no x-auth-option header.
     */
    @GET("/common/qq/group")
    Object getQqGroup(Continuation<? super QqGroupResponse> continuation);

    @Headers("x-auth-option: optional")
    @GET("/book/list/all")
    Object getAllBooks(Continuation<? super AllBooksResponse> continuation);

    @POST("/book/deActive")
    @Headers("x-auth-option: required")
    Object deactivateBook(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/task/complete")
    @FormUrlEncoded
    Object completeTask(@Field("taskCode") String taskCode, Continuation<? super ApiResponse> continuation);

    @POST("/subscribe/google/check/receipt")
    @Headers("x-auth-option: required")
    Object checkGoogleReceipt(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/book/active")
    Object activateBook(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @POST("/focus/save")
    @Headers("x-auth-option: required")
    Object saveFocus(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @GET("/config/ad/abroad")
    Object getAbroadAdConfig(Continuation<? super AbroadAdConfig> continuation);

    /**
     * The int volume is written into the form body as its decimal text.
     */
    @Headers("x-auth-option: required")
    @POST("/drink/record")
    @FormUrlEncoded
    Object recordDrink(@Field("volume") int volume, Continuation<? super DrinkRecordResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/task/status")
    @FormUrlEncoded
    Object updateTaskStatus(@Field("taskCode") String taskCode, Continuation<? super TaskStatusResponse> continuation);

    @POST("/petinfo/unlock")
    @Headers("x-auth-option: required")
    @FormUrlEncoded
    Object unlockPetInfo(@Field("petCode") String petCode, @Field("code") String code, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/user/loginGift/get")
    Object claimLoginGift(Continuation<? super LoginGiftClaimResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/user/info")
    Object getUserInfo(Continuation<? super UserResponse> continuation);

    /**
     * Uses the same path and query as getPetInfo but decodes the reply into PetDetailResponse, so
     * one server reply can be read as either type.
     */
    @Headers("x-auth-option: required")
    @GET("/pet/info/get")
    Object getPetDetail(@Query("petCode") String petCode, Continuation<? super PetDetailResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/task/beginner/list")
    Object getBeginnerTaskList(Continuation<? super TaskListResponse> continuation);

    @Headers("x-auth-option: optional")
    @GET("/pet/market/v2?category=all")
    Object getPetMarket(Continuation<? super PetMarketResponse> continuation);

    @GET("/book/quotes")
    @Headers("x-auth-option: required")
    Object getBookQuotes(@Query("bookCode") String bookCode, Continuation<? super QuotesResponse> continuation);

    @GET("/habit/get")
    @Headers("x-auth-option: required")
    Object getHabit(Continuation<? super HabitResponse> continuation);

    @POST("/factory/getBubble/v2")
    @Headers("x-auth-option: required")
    @FormUrlEncoded
    Object getFactoryBubble(@Field("type") String type, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/user_skin/unlock")
    @FormUrlEncoded
    Object unlockUserSkin(@Field("petCode") String petCode, @Field("skinCode") String skinCode, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/book/get")
    Object getBook(@Query("bookCode") String bookCode, Continuation<? super BookResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/factory/upgrade")
    Object upgradeFactory(Continuation<? super FactoryUpgradeResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/payment/google/check")
    Object checkGooglePayment(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/mood/save")
    Object saveMood(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    /**
     * All three queries are strings; Retrofit leaves out a query whose argument is null.
     */
    @Headers("x-auth-option: required")
    @GET("/subscribe/google/items")
    Object getGoogleSubscriptionItems(@Query("pkg") String pkg, @Query("version") String version, @Query("countryCode") String countryCode, Continuation<? super SubscriptionItemsResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/book/list/my")
    Object getMyBooks(Continuation<? super UserBooksResponse> continuation);

    @GET("/payment/google/items")
    Object getGooglePaymentItems(Continuation<? super PaymentItemsResponse> continuation);

    @GET("/user/sign/record/v1")
    @Headers("x-auth-option: required")
    Object getSignRecords(Continuation<? super CheckInInfo> continuation);

    @Headers("x-auth-option: required")
    @POST("/item/purchase")
    Object purchaseItem(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: optional")
    @GET("/config/ad/banner")
    Object getBannerAdConfig(Continuation<? super BannerAdConfig> continuation);

    @Headers("x-auth-option: required")
    @GET("/task/list")
    Object getTaskList(Continuation<? super TaskListResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/focus/get")
    Object getFocus(Continuation<? super FocusResponse> continuation);

    @GET("/pet/info/get")
    @Headers("x-auth-option: required")
    Object getPetInfo(@Query("petCode") String petCode, Continuation<? super PetInfoResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/book/unlock")
    @FormUrlEncoded
    Object unlockBook(@Field("bookCode") String bookCode, Continuation<? super ApiResponse> continuation);

    @GET("/user/loginGift/info")
    @Headers("x-auth-option: required")
    Object getLoginGiftInfo(Continuation<? super LoginGiftInfoResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/book/today_in_history")
    Object getTodayInHistory(@Query("type") String type, @Query("day") String day, Continuation<? super TodayInHistoryResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/pet/info/purchase")
    @FormUrlEncoded
    Object purchasePetInfo(@Field("petCode") String petCode, @Field("petInfoCode") String petInfoCode, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/factory/status/v2")
    Object getFactoryStatus(Continuation<? super FactoryStatusResponse> continuation);

    /**
     * Deleting uses POST with a body rather than HTTP DELETE, like saveHabit.
     */
    @Headers("x-auth-option: required")
    @POST("/habit/delete")
    Object deleteHabit(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @POST("/habit/save")
    @Headers("x-auth-option: required")
    Object saveHabit(@Body RequestBody body, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/book/daily_horoscope")
    Object getDailyHoroscope(@Query("code") String code, Continuation<? super DailyHoroscopeResponse> continuation);

    /**
     * Sends no x-auth-option header; the token goes in explicitly as the tk form field.
     */
    @POST("/user/logout")
    @FormUrlEncoded
    Object logout(@Field("tk") String token, Continuation<? super ApiResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/user/sign/v1")
    Object getSignInfo(Continuation<? super SignInResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/task/reward")
    @FormUrlEncoded
    Object claimTaskReward(@Field("taskCode") String taskCode, Continuation<? super TaskStatusResponse> continuation);

    @Headers("x-auth-option: required")
    @POST("/pet/purchase")
    @FormUrlEncoded
    Object purchasePet(@Field("petCode") String petCode, @Field("skinCode") String skinCode, Continuation<? super ApiResponse> continuation);

    /**
     * Sends no x-auth-option header; the form carries only businessCode and type.
     */
    @POST("/user/login")
    @FormUrlEncoded
    Object login(@Field("businessCode") String businessCode, @Field("type") String type, Continuation<? super UserInfoResponse> continuation);

    /**
     * Sends no auth header, unlike claimBeginnerGift, and decodes the reply into SignInResponse.
     */
    @GET("/user/beginner/gift/info")
    Object getBeginnerGiftInfo(Continuation<? super SignInResponse> continuation);

    @GET("/book/list/active")
    @Headers("x-auth-option: required")
    Object getActiveBooks(Continuation<? super UserBooksResponse> continuation);

    @Headers("x-auth-option: required")
    @GET("/userpet/check")
    Object checkUserPet(@Query("petCode") String petCode, @Query("skinCode") String skinCode, Continuation<? super UnlockCheckResponse> continuation);
}
