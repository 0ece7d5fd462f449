/*
 * Tests ApiService calls against a local MockWebServer. setUp points the server setting at the
 * mock before it builds the client. Each test then queues a canned JSON reply, runs one call and
 * compares the recorded method, path and body with an expected line. Replies pass through Gson
 * into the model classes, so the asserts also check that the field names match the JSON keys.
 * tearDown shuts the mock and clears the property, so a later client falls back to the default
 * server.
 */
package com.miratia.dhanushGame.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miratia.dhanushGame.models.Bid;
import com.miratia.dhanushGame.models.ModelDashBoard;
import com.miratia.dhanushGame.models.ModelSearchUser;
import com.miratia.dhanushGame.models.ModelUserInfo;
import com.miratia.dhanushGame.models.ModelWalletBalance;
import com.miratia.dhanushGame.utility.Utils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;

// Each call goes through the app's client to the server that the setting names
public class ApiServiceTest {
    /**
     * Minimal reply holding only the shared status and message, reused where only the request or
     * the message matters.
     */
    private static final String OK = "{\"status\":\"success\",\"message\":\"done\"}";
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server and
     * request queue.
     */
    private final MockWebServer server = new MockWebServer();
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must run before getApiService, which reads the property when it builds the client.
        // server.url("/") gives the mock's plain-http root on its random port.
        System.setProperty(ApiClient.SERVER_SETTING, server.url("/").toString());
        api = ApiClient.getApiService();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Without this, a client built later would still aim at this stopped mock.
        System.clearProperty(ApiClient.SERVER_SETTING);
    }

    // Runs the call against the queued reply; checks the method, path and fields that it sent
    private <T> T send(Call<T> call, String reply, String request) throws Exception {
        // The reply must be queued before execute, which blocks until the mock answers with its
        // next queued response.
        server.enqueue(new MockResponse().setBody(reply));
        T body = call.execute().body();
        // Requests are taken in arrival order. Each send makes exactly one call, so this is the
        // request just sent.
        RecordedRequest recorded = server.takeRequest();
        // A GET has an empty body, so expected lines for GETs end in a space. Form fields are
        // URL-encoded, so "@" arrives as %40.
        assertEquals(request, recorded.getMethod() + " " + recorded.getPath() + " " + recorded.getBody().readUtf8());
        return body;
    }

    @Test
    public void accountCalls() throws Exception {
        // The reply is read with string(), so this call gives back the raw body and the reply text
        // must come back unchanged.
        assertEquals(OK, send(api.registration("Ravi", "r@x.in", "98", "pa@1"), OK,
                "POST /user_api/registration fullName=Ravi&userName=r%40x.in&contact=98&password=pa%401").string());
        send(api.otp_verify("register", "98", "4821"), OK, "POST /user_api/otp_verify requestType=register&loginId=98&otp=4821");
        send(api.login("98", "pa@1"), OK, "POST /user_api/login loginId=98&password=pa%401");
        // The built request holds an https URL, which the http base URL could not have given, so
        // login declares an absolute URL. The send above still reached the plain-http mock because
        // the interceptor replaces the scheme.
        assertEquals("https", api.login("98", "pa@1").request().url().scheme());
        send(api.resend_otp("98", "forgot"), OK, "POST /user_api/resend_otp loginId=98&requestType=forgot");
        send(api.Logout("7"), OK, "POST /user_api/Logout userId=7");
    }

    @Test
    public void dashboardCalls() throws Exception {
        String reply = "{\"data\":[{\"gameId\":\"3\",\"gameName\":\"Kalyan\",\"result\":\"123-6\"}]}";
        // The reply's data array is read as Market rows; the first one is taken.
        ModelDashBoard.Market market = send(api.getDashBoardData(), reply, "GET /user_api/get_dashboard_data ").getData().get(0);
        assertEquals("3 Kalyan 123-6", market.getGameId() + " " + market.getGameName() + " " + market.getResult());
        // Same reply shape on the starline path; only the request line is checked here.
        send(api.getDashBoardData2(), reply, "GET /starline_api/get_dashboard_data ");
    }

    @Test
    public void gameNumberCalls() throws Exception {
        String reply = "{\"data\":[\"128\",\"137\"]}";
        // get(1) checks that order survives: the reply's second string, "137", comes back second.
        assertEquals("137", send(api.getGameNumber(4), reply, "POST /starline_api/get_game_number gameId=4").getData().get(1));
        // These combination calls use a capitalised Starline_api path, and the expected line keeps
        // that case because the match is exact.
        assertEquals("137", send(api.getSpCombination("1"), reply, "POST /Starline_api/spCombination number=1").getData().get(1));
        send(api.getDpCombination("1"), reply, "POST /Starline_api/dpCombination number=1");
    }

    @Test
    public void walletAndTransferCalls() throws Exception {
        // walletAmount is compared as the string "950".
        assertEquals("950", send(api.getWallet("7"), "{\"walletAmount\":\"950\"}",
                "POST /user_api/getWallet userId=7").getWalletAmount());
        ModelSearchUser found = send(api.search_user("91"), "{\"userId\":\"8\",\"userName\":\"Asha\"}",
                "POST /starline_api/search_user number=91");
        assertEquals("8 Asha", found.getUserId() + " " + found.getUserName());
        // The three fields arrive in parameter order, as suserId=7, ruserId=8, amount=50. The
        // message is the only reply field checked.
        assertEquals("done", send(api.pointTransfer("7", "8", "50"), OK,
                "POST /starline_api/pointTransfer suserId=7&ruserId=8&amount=50").getMessage());
    }

    @Test
    public void historyCalls() throws Exception {
        String reply = "{\"data\":[{\"gameName\":\"Kalyan\",\"number\":\"128\",\"points\":\"10\",\"date\":\"2026-12-01\"}]}";
        // All four history calls send the same three fields, so one expected body serves them all.
        String fields = " userId=7&fromDate=1&toDate=2";
        // winHistory1 posts to request_api, while winHistory below posts to starline_api.
        Bid bid = send(api.winHistory1("7", "1", "2"), reply, "POST /request_api/winHistory" + fields).getData().get(0);
        assertEquals("Kalyan 128 10 2026-12-01", bid.getGameName() + " " + bid.getNumber() + " " + bid.getPoints() + " " + bid.getDate());
        send(api.winHistory("7", "1", "2"), reply, "POST /starline_api/winHistory" + fields);
        send(api.bidHistory("7", "1", "2"), reply, "POST /starline_api/bidHistory" + fields);
        assertEquals("128", send(api.getBidHistory("7", "1", "2"), reply, "POST /request_api/bidHistory" + fields)
                .getData().get(0).getNumber());
    }

    @Test
    public void userInfoAndAppUpdateCalls() throws Exception {
        // This call posts to account_search_user, a path that differs from the method's name.
        ModelUserInfo info = send(api.getNotificationStatusAndUserBankInfo("7"),
                "{\"notificationStatus\":\"1\",\"bankName\":\"SBI\",\"accountNumber\":\"42\",\"ifscCode\":\"SBIN1\"}",
                "POST /starline_api/account_search_user userId=7");
        assertEquals("1 SBI 42 SBIN1", info.getNotificationStatus() + " " + info.getBankName() + " "
                + info.getAccountNumber() + " " + info.getIfscCode());
        send(api.pushNotification("7"), OK, "POST /starline_api/user_notification userId=7");
        // A GET with no fields; its reply is read for appVersion only.
        assertEquals("2.0.1", send(api.appUpdate(), "{\"appVersion\":\"2.0.1\"}", "GET /starline_api/gameVer ").getAppVersion());
    }

    @Test
    public void jsonBodyCalls() throws Exception {
        JsonArray rows = new JsonArray();
        rows.add("row");
        // The array travels as a JSON body rather than as form fields. The echoed reply parses
        // back equal to the array that was sent.
        assertEquals(rows, send(api.saveJsonArray(rows), "[\"row\"]", "POST /e_shop/saveJsonArray1.php [\"row\"]"));
        JsonObject assignment = new JsonObject();
        assignment.addProperty("title", "Maths");
        // The JsonObject is sent as a compact JSON body.
        send(api.school_assignment_store(assignment), OK, "POST /api/school/school_assignment_store {\"title\":\"Maths\"}");
    }

    @Test
    public void refusedReplyComesBackAsSuch() throws Exception {
        // A refusal still arrives with the mock's default 200 code, so execute yields a body. The
        // failure shows only in status and message.
        ModelWalletBalance reply = send(api.getWallet("99"), "{\"status\":\"failed\",\"message\":\"Unknown user\"}",
                "POST /user_api/getWallet userId=99");
        // "failed" is not success, so isSuccess gives false.
        assertFalse(Utils.isSuccess(reply.getStatus()));
        assertEquals("Unknown user", reply.getMessage());
    }
}
