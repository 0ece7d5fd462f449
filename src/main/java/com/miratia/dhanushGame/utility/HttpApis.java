/*
 * Lists endpoint paths relative to a base URL. Several, such as the login, wallet, dashboard and
 * history paths, match paths that ApiService reaches through full URLs. A server path change must
 * therefore be made in both places.
 */
package com.miratia.dhanushGame.utility;

public class HttpApis {
    public static final String APP_DATA = "app_api/appData";
    public static final String POINT_TRANSFER = "starline_api/pointTransfer";
    public static final String USER_REGISTRATION = "user_api/registration";
    public static final String RESEND_OTP = "user_api/resend_otp";
    public static final String LOGIN = "user_api/login";
    public static final String VERIFY_OTP = "user_api/otp_verify";
    public static final String UPDATE_PASSWORD = "user_api/forgotPassword";
    public static final String GET_WALLET = "user_api/getWallet";
    public static final String GET_DASHBOARD_DATA = "user_api/get_dashboard_data";
    public static final String GET_DASHBOARD_DATA2 = "starline_api/get_dashboard_data";
    public static final String ACCOUNT_SEARCH_USER = "starline_api/account_search_user";
    public static final String GET_NOTIFICATIONS = "user_api/getNotification";
    public static final String GET_MIN_BID_AMOUNT = "bid_api/getMinBidAmount";
    public static final String GET_USER_PROFILE = "user_api/getProfile";
    public static final String UPDATE_PROFILE = "profile_api/profileUpdate";
    public static final String ADD_FUND_REQUEST = "request_api/fundRequest";
    public static final String GET_WINNING_HISTORY = "request_api/winHistory";
    public static final String GET_BID_HISTORY = "request_api/bidHistory";
    public static final String FUND_TRANSACTIONS = "request_api/requestHistory";
    public static final String SEARCH_USER = "starline_api/search_user";

    /**
     * The capital S in Starline_api matches the ApiService combination calls.
     */
    public static final String URL_SP_COMBINATION = "Starline_api/spCombination";

    public static final String URL_DP_COMBINATION = "Starline_api/dpCombination";

    /**
     * These starline_api history paths sit beside the request_api paths GET_BID_HISTORY and
     * GET_WINNING_HISTORY, which reach separate endpoints.
     */
    public static final String GET_BID_HISTORY_ARYAN_GAME = "starline_api/bidHistory";
    public static final String GET_WIN_HISTORY_ARYAN_GAME = "starline_api/winHistory";
    public static final String PUSH_USER_NOTIFICATION = "starline_api/user_notification";
}
