// Stand-in for the play-portal game server, which can't be had: serves the app's ApiService on this machine from
// the requests' fields and an in-memory store, and prints each OTP. Run: java stubs/PlayPortalServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class PlayPortalServer {
    static final Map<String, Map<String, String>> users = new LinkedHashMap<>(); // by userId
    static final Map<String, String> otps = new HashMap<>(); // by mobile number

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", PlayPortalServer::handle);
        server.start();
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        byte[] reply = answer(exchange.getRequestURI().getPath(), body, fields).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.length == 0 ? 404 : 200, reply.length == 0 ? -1 : reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    static String answer(String path, String body, Map<String, String> f) {
        Map<String, String> user = users.get(f.get("userId"));
        if (path.matches("/user_api/(getWallet|Logout)|/(request|starline)_api/(winHistory|bidHistory|account_search_user|user_notification)")
                && user == null) return reply("failed", "Unknown user");
        switch (path) {
            case "/user_api/registration":
                if (byContact(f.get("contact")) != null) return reply("failed", "Mobile number already registered");
                f.put("userId", "" + (users.size() + 1));
                f.put("wallet", "1000"); // the stand-in's opening balance
                f.put("notificationStatus", "1");
                users.put(f.get("userId"), f);
                return sendOtp(f.get("contact"));
            case "/user_api/resend_otp":
                return byContact(f.get("loginId")) == null ? reply("failed", "Unknown mobile number") : sendOtp(f.get("loginId"));
            case "/user_api/otp_verify":
                return Objects.equals(f.get("otp"), otps.get(f.get("loginId"))) && f.get("otp") != null
                        ? reply("success", "OTP verified") : reply("failed", "Invalid OTP");
            case "/user_api/login":
                user = byContact(f.get("loginId"));
                return user == null || !user.get("password").equals(f.get("password"))
                        ? reply("failed", "Invalid mobile number or password") : reply("success", "Logged in", "userId", user.get("userId"));
            case "/user_api/Logout":
                return reply("success", "Logged out");
            case "/user_api/get_dashboard_data":
                return markets("Kalyan", "Milan Day", "Rajdhani Night");
            case "/starline_api/get_dashboard_data":
                return markets("10:00 AM", "11:00 AM", "12:00 PM");
            case "/starline_api/get_game_number": // game 1: triple panas, 2: double, 3: single
                String game = f.getOrDefault("gameId", "");
                if (!game.matches("[123]")) return reply("failed", "Unknown game");
                List<String> numbers = new ArrayList<>();
                for (int digit = 0; digit < 10; digit++) numbers.addAll(panas(Integer.parseInt(game), digit));
                return reply("success", "", "data", numbers);
            case "/Starline_api/spCombination":
            case "/Starline_api/dpCombination":
                String digit = f.getOrDefault("number", "");
                if (!digit.matches("\\d")) return reply("failed", "Give one digit");
                return reply("success", "", "data", panas(path.contains("sp") ? 3 : 2, digit.charAt(0) - '0'));
            case "/user_api/getWallet":
                return reply("success", "", "walletAmount", user.get("wallet"));
            case "/starline_api/search_user":
                user = byContact(f.get("number"));
                return user == null ? reply("failed", "No user with this number")
                        : reply("success", "", "userId", user.get("userId"), "userName", user.get("fullName"));
            case "/starline_api/pointTransfer":
                return transfer(users.get(f.get("suserId")), users.get(f.get("ruserId")), f.getOrDefault("amount", ""));
            case "/starline_api/account_search_user":
                return reply("success", "", "notificationStatus", user.get("notificationStatus"),
                        "bankName", "", "accountNumber", "", "ifscCode", ""); // no call of the app sets bank details
            case "/starline_api/user_notification":
                user.put("notificationStatus", user.get("notificationStatus").equals("1") ? "0" : "1");
                return reply("success", "Notifications " + (user.get("notificationStatus").equals("1") ? "on" : "off"));
            case "/starline_api/gameVer":
                return reply("success", "", "appVersion", System.getProperty("appVersion", "2.0.0"));
            case "/e_shop/saveJsonArray1.php":
                return body;
            case "/api/school/school_assignment_store":
                return body.startsWith("{\"") ? reply("success", "Assignment stored") : reply("failed", "No assignment");
            case "/request_api/winHistory":
            case "/request_api/bidHistory":
            case "/starline_api/winHistory":
            case "/starline_api/bidHistory": // no call of the app places a bid, so a history is empty
                return reply("success", "", "data", List.of());
            default:
                return "";
        }
    }

    static String sendOtp(String contact) {
        String otp = String.format("%04d", new Random().nextInt(10000));
        otps.put(contact, otp);
        System.out.println("OTP for " + contact + ": " + otp);
        return reply("success", "OTP sent");
    }

    static String transfer(Map<String, String> sender, Map<String, String> receiver, String amount) {
        if (sender == null || receiver == null) return reply("failed", "Unknown user");
        if (!amount.matches("[1-9]\\d{0,8}")) return reply("failed", "Invalid amount");
        long points = Long.parseLong(amount), left = Long.parseLong(sender.get("wallet")) - points;
        if (left < 0) return reply("failed", "Insufficient balance");
        sender.put("wallet", "" + left);
        receiver.put("wallet", "" + (Long.parseLong(receiver.get("wallet")) + points));
        return reply("success", "Transferred " + amount + " points to " + receiver.get("fullName"));
    }

    static String markets(String... names) {
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < names.length; i++) data.add(Map.of("gameId", "" + (i + 1), "gameName", names[i], "result", "***-*"));
        return reply("success", "", "data", data);
    }

    // Three-digit numbers with that many distinct digits, rising (0 counts as 10, last), whose sum ends in digit
    static List<String> panas(int distinct, int digit) {
        List<String> found = new ArrayList<>();
        for (int a = 1; a <= 10; a++)
            for (int b = a; b <= 10; b++)
                for (int c = b; c <= 10; c++)
                    if ((a + b + c) % 10 == digit && new HashSet<>(List.of(a, b, c)).size() == distinct)
                        found.add("" + a % 10 + b % 10 + c % 10);
        return found;
    }

    static Map<String, String> byContact(String contact) {
        return users.values().stream().filter(user -> user.get("contact").equals(contact)).findFirst().orElse(null);
    }

    static String reply(String status, String message, Object... more) {
        Map<String, Object> map = new LinkedHashMap<>(Map.of("status", status, "message", message));
        for (int i = 0; i < more.length; i += 2) map.put((String) more[i], more[i + 1]);
        return json(map);
    }

    static String json(Object value) {
        StringJoiner out;
        if (value instanceof Map) {
            out = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.add(json(e.getKey()) + ":" + json(e.getValue()));
        } else if (value instanceof List) {
            out = new StringJoiner(",", "[", "]");
            for (Object item : (List<?>) value) out.add(json(item));
        } else {
            return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return out.toString();
    }
}
