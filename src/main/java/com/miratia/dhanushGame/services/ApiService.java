/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit turns each method into a
 * Call that the caller must execute or enqueue. @Field parameters go out as a form-encoded body,
 * and @Body parameters go through the converter registered on the Retrofit instance. Most methods
 * carry a full URL, which Retrofit uses as is in place of the base URL; the three relative paths
 * resolve against that base URL. Replies come back either as a raw ResponseBody the caller parses
 * itself or as a model class the converter fills. Several endpoints exist in two variants, one
 * under user_api or request_api and one under starline_api, each with its own response model.
 */
package com.miratia.dhanushGame.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miratia.dhanushGame.models.ModelAppUpdate;
import com.miratia.dhanushGame.models.ModelBazarList;
import com.miratia.dhanushGame.models.ModelBidHistoryMainGame;
import com.miratia.dhanushGame.models.ModelBidHistoryWinStar;
import com.miratia.dhanushGame.models.ModelBidHistoryWinStar1;
import com.miratia.dhanushGame.models.ModelDashBoard;
import com.miratia.dhanushGame.models.ModelPointTransferResponse;
import com.miratia.dhanushGame.models.ModelSearchUser;
import com.miratia.dhanushGame.models.ModelSpDpNumber;
import com.miratia.dhanushGame.models.ModelUserInfo;
import com.miratia.dhanushGame.models.ModelWalletBalance;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The server receives the form keys, not the Java parameter names: name goes out as fullName,
     * email as userName and mobileNo as contact.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/user_api/registration")
    Call<ResponseBody> registration(@Field("fullName") String name, @Field("userName") String email, @Field("contact") String mobileNo,
                                    @Field("password") String password);

    /**
     * mobileNo is sent under the key loginId, the same key that login and resend_otp use, so all
     * three must be given the same number for one user.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/user_api/otp_verify")
    Call<ResponseBody> otp_verify(@Field("requestType") String requestType, @Field("loginId") String mobileNo,
                                  @Field("otp") String otp);

    @FormUrlEncoded
    @POST("https://play-portal.example/user_api/login")
    Call<ResponseBody> login(@Field("loginId") String mobileNo, @Field("password") String password);

    @FormUrlEncoded
    @POST("https://play-portal.example/user_api/resend_otp")
    Call<ResponseBody> resend_otp(@Field("loginId") String mobileNo, @Field("requestType") String requestType);

    /**
     * The two dashboard calls differ only in the path prefix, yet both map to ModelDashBoard, so
     * that model has to fit both replies.
     */
    @GET("https://play-portal.example/user_api/get_dashboard_data")
    Call<ModelDashBoard> getDashBoardData();

    @GET("https://play-portal.example/starline_api/get_dashboard_data")
    Call<ModelDashBoard> getDashBoardData2();

    /**
     * This relative path resolves against the base URL. The array is sent as the request body
     * through the registered converter, and the reply is read back as a JsonArray.
     */
    @POST("e_shop/saveJsonArray1.php")
    Call<JsonArray> saveJsonArray(@Body JsonArray jsonArray);

    @FormUrlEncoded
    @POST("starline_api/get_game_number")
    Call<ModelBazarList> getGameNumber(@Field("gameId") Integer marketId);

    @FormUrlEncoded
    @POST("https://play-portal.example/user_api/getWallet")
    Call<ModelWalletBalance> getWallet(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("https://play-portal.example/starline_api/search_user")
    Call<ModelSearchUser> search_user(@Field("number") String number);

    /**
     * amount is typed String, so the caller does any number formatting and the server receives
     * exactly the text passed in.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/starline_api/pointTransfer")
    Call<ModelPointTransferResponse> pointTransfer(@Field("suserId") String suserId, @Field("ruserId") String ruserId,
                                                   @Field("amount") String amount);

    /**
     * Starline_api is spelled with a capital S here and in dpCombination, the same as the matching
     * HttpApis constants.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/Starline_api/spCombination")
    Call<ModelSpDpNumber> getSpCombination(@Field("number") String number);

    @FormUrlEncoded
    @POST("https://play-portal.example/Starline_api/dpCombination")
    Call<ModelSpDpNumber> getDpCombination(@Field("number") String number);

    /**
     * This win history uses the request_api path and maps to ModelBidHistoryMainGame. winHistory
     * below sends the same three fields to starline_api and maps to ModelBidHistoryWinStar1.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/request_api/winHistory")
    Call<ModelBidHistoryMainGame> winHistory1(@Field("userId") String userId,
                                              @Field("fromDate") String fromDate,
                                              @Field("toDate") String toDate);


    @FormUrlEncoded
    @POST("https://play-portal.example/starline_api/winHistory")
    Call<ModelBidHistoryWinStar1> winHistory(@Field("userId") String userId,
                                             @Field("fromDate") String fromDate,
                                             @Field("toDate") String toDate);

    /**
     * bidHistory and winHistory share the ModelBidHistoryWinStar1 model, while getBidHistory below
     * uses ModelBidHistoryWinStar.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/starline_api/bidHistory")
    Call<ModelBidHistoryWinStar1> bidHistory(@Field("userId") String userId,
                                             @Field("fromDate") String fromDate,
                                             @Field("toDate") String toDate);

    @FormUrlEncoded
    @POST("https://play-portal.example/request_api/bidHistory")
    Call<ModelBidHistoryWinStar> getBidHistory(@Field("userId") String userId,
                                               @Field("fromDate") String fromDate,
                                               @Field("toDate") String toDate);


    /**
     * Posts only the userId to account_search_user and fills ModelUserInfo from the reply.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/starline_api/account_search_user")
    Call<ModelUserInfo> getNotificationStatusAndUserBankInfo(@Field("userId") String userId);


    @GET("https://play-portal.example/starline_api/gameVer")
    Call<ModelAppUpdate> appUpdate();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @POST("/api/school/school_assignment_store")
    Call<ResponseBody> school_assignment_store(@Body JsonObject jsonObject);

    @FormUrlEncoded
    @POST("https://play-portal.example/starline_api/user_notification")
    Call<ResponseBody> pushNotification(@Field("userId") String userId);

    /**
     * Returns the raw body, so the caller reads the server's reply itself.
     */
    @FormUrlEncoded
    @POST("https://play-portal.example/user_api/Logout")
    Call<ResponseBody> Logout(@Field("userId") String userId);

}
