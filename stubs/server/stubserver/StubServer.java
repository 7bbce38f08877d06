/*
 * Replacement for the app's backend (bitcoin_app/*.php) and the BTC price API (currentprice*.json),
 * not the real servers: a small JDK HTTP server keeping users, balances, signed once-only credits,
 * referrals and withdrawal requests in memory. The rates come from rates.properties beside it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    // Key of the claim signatures; the same value as the app's Constants.SECRET_KEY
    public static String SECRET = System.getProperty("stub.secret", "YOUR_SECRET_KEY");
    // Credited to the owner of a redeemed invite code
    public static String REFERRAL_BONUS = "0.000001";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final Properties rates = new Properties();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>(); // by user id
    private final Map<String, String> socialIds = new HashMap<>(); // social id -> user id
    private final Map<String, List<Map<String, String>>> withdrawals = new HashMap<>(); // newest first
    private final Set<String> txnIds = new HashSet<>(), referred = new HashSet<>();

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("rates.properties")) {
            rates.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            answer = answer(ex.getRequestURI().getPath().substring(1), form(ex.getRequestBody()));
            if (answer == null) {
                code = 404;
                answer = "Not found";
            }
        } catch (Exception e) {
            code = 500;
            answer = String.valueOf(e);
        }
        boolean text = answer instanceof String;
        byte[] body = (text ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object answer(String path, Map<String, String> f) throws Exception {
        Map<String, String> user = users.get(f.get("user_id"));
        if (path.startsWith("bitcoin_app/bt_") && !path.equals("bitcoin_app/bt_login.php")
                && !path.equals("bitcoin_app/bt_leaderboard.php") && user == null) {
            return path.equals("bitcoin_app/bt_balance.php") ? "" : reply("0", "msg", "Unknown user");
        }
        switch (path) {
            case "bitcoin_app/bt_login.php":
                return login(f);
            case "bitcoin_app/date.php":
                return LocalDateTime.now(ZoneOffset.UTC).format(DATE);
            case "bitcoin_app/bt_balance.php":
                return user.get("balance");
            case "bitcoin_app/bt_add_bitcoin.php":
                return addBitcoin(user, f);
            case "bitcoin_app/bt_add_referral.php":
                return addReferral(user, f.get("code"));
            case "bitcoin_app/bt_makerequest.php":
                return makeRequest(user, f.getOrDefault("address", ""));
            case "bitcoin_app/bt_withdraw_history.php":
                return reply("1", "data", withdrawals.get(user.get("user_id")));
            case "bitcoin_app/bt_leaderboard.php":
                return leaderboard();
            case "currentprice.json":
                return prices("USD", "EUR");
            default:
                return path.matches("currentprice/[A-Z]+\\.json") ? prices(path.substring(13, path.length() - 5)) : null;
        }
    }

    private Object login(Map<String, String> f) {
        String socialId = f.get("social_id");
        if (socialId == null || socialId.isEmpty()) {
            return reply("0", "msg", "social_id is required");
        }
        Map<String, String> user = users.get(socialIds.get(socialId));
        boolean isNew = user == null;
        if (isNew) {
            String id = String.valueOf(users.size() + 1);
            user = new LinkedHashMap<>();
            user.put("user_id", id);
            for (String key : new String[]{"name", "email", "social_id", "image"}) {
                user.put(key, f.getOrDefault(key, ""));
            }
            user.put("social_type", f.getOrDefault("type", ""));
            user.put("balance", "0");
            user.put("created_date", LocalDateTime.now(ZoneOffset.UTC).format(DATE));
            users.put(id, user);
            socialIds.put(socialId, id);
            withdrawals.put(id, new ArrayList<Map<String, String>>());
        }
        Map<String, String> data = new LinkedHashMap<>(user);
        data.put("is_signup", isNew ? "1" : "0");
        return reply("1", "data", data);
    }

    private Object addBitcoin(Map<String, String> user, Map<String, String> f) throws Exception {
        String amount = f.get("amount"), txnId = f.get("tnx_id");
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (Exception e) {
            value = BigDecimal.ZERO;
        }
        if (value.signum() <= 0) {
            return reply("0", "msg", "Invalid amount");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sig = new StringBuilder();
        for (byte b : mac.doFinal((user.get("user_id") + "|" + amount + "|" + txnId).getBytes(StandardCharsets.UTF_8))) {
            sig.append(String.format("%02x", b));
        }
        if (!sig.toString().equals(f.get("sig"))) {
            return reply("0", "msg", "Invalid signature");
        }
        if (!txnIds.add(txnId)) {
            return reply("0", "msg", "Transaction already used");
        }
        credit(user, value);
        return reply("1", "msg", plain(value) + " BTC added to your balance");
    }

    private Object addReferral(Map<String, String> user, String code) {
        String id = user.get("user_id");
        Map<String, String> owner = users.get(code);
        if (referred.contains(id)) {
            return reply("0", "msg", "You have already used an invite code");
        } else if (id.equals(code)) {
            return reply("0", "msg", "You can't use your own invite code");
        } else if (owner == null) {
            return reply("0", "msg", "Invalid invite code");
        }
        credit(owner, new BigDecimal(REFERRAL_BONUS));
        referred.add(id);
        return reply("1", "msg", "Invite code applied: " + owner.get("name") + " got " + REFERRAL_BONUS + " BTC");
    }

    private Object makeRequest(Map<String, String> user, String address) {
        String balance = user.get("balance");
        if (address.isEmpty()) {
            return reply("0", "msg", "Wallet address is required");
        } else if (new BigDecimal(balance).signum() <= 0) {
            return reply("0", "msg", "Nothing to withdraw");
        }
        Map<String, String> request = new LinkedHashMap<>();
        request.put("address", address);
        request.put("amount", balance);
        request.put("status", "0");
        withdrawals.get(user.get("user_id")).add(0, request);
        user.put("balance", "0");
        return reply("1", "msg", "Withdrawal of " + balance + " BTC to " + address + " is pending");
    }

    private Object leaderboard() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> user : users.values()) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : new String[]{"name", "image", "balance"}) {
                row.put(key, user.get(key));
            }
            rows.add(row);
        }
        rows.sort((a, b) -> new BigDecimal(b.get("balance")).compareTo(new BigDecimal(a.get("balance"))));
        return reply("1", "data", rows);
    }

    private Object prices(String... codes) {
        Map<String, Object> bpi = new LinkedHashMap<>();
        for (String code : codes) {
            if (rates.getProperty(code) == null) {
                return null;
            }
            bpi.put(code, Collections.singletonMap("rate", rates.getProperty(code)));
        }
        return Collections.singletonMap("bpi", bpi);
    }

    private static void credit(Map<String, String> user, BigDecimal value) {
        user.put("balance", plain(new BigDecimal(user.get("balance")).add(value)));
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> reply(String status, String key, Object value) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put(key, value);
        return reply;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> f = new HashMap<>();
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                f.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return f;
    }
}
