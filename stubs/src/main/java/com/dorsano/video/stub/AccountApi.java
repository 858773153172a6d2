package com.dorsano.video.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The backend stand-in's part for accounts (user/*): the accounts of account.json and those
 * registered since, kept in memory with the token the first log-in gives each (a token from
 * elsewhere is stale), the SMS codes issued and the avatars uploaded. Phone numbers and passwords
 * arrive DES-encrypted as the app's CryptoUtils sends them (DES/CBC/PKCS5, key and IV "CHANGEME",
 * Base64). Every reply is the account envelope {code, error, msg, token, valid_time, data}: code 0
 * ok, 10 stale token, other codes with the detail in error (20001 unknown account, 20002 wrong
 * password, 20003 not logged in, 20005 account exists, 20006 wrong SMS code, 20011 SMS code of the
 * other kind).
 */
public class AccountApi implements BackendServer.Area {

    private static final String DES_KEY = "CHANGEME";
    private static final Map<BackendServer, AccountApi> sApis = Collections.synchronizedMap(new WeakHashMap<BackendServer, AccountApi>());

    private final BackendServer mServer;
    private final int mValidTime;
    private int mNextUid;
    /** phone → account: the user's fields plus "password" and "token". */
    private final Map<String, JsonObject> mAccounts = new HashMap<>();
    /** phone → the SMS code issued and its type ("0" register, "1" reset). */
    private final Map<String, String[]> mCodes = new HashMap<>();
    private final Map<String, byte[]> mAvatars = new HashMap<>();
    private final Random mRandom = new Random();

    AccountApi(BackendServer server) {
        mServer = server;
        JsonObject data = BackendServer.load("account.json");
        mValidTime = data.get("valid_time").getAsInt();
        mNextUid = data.get("next_uid").getAsInt();
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            mAccounts.put(account.get("phone").getAsString(), account);
        }
        sApis.put(server, this);
    }

    /** The account part of a running stand-in. */
    public static AccountApi of(BackendServer server) {
        return sApis.get(server);
    }

    /** The SMS code last issued to a phone number and not yet used, or null. */
    public synchronized String getSmsCode(String phone) {
        String[] code = mCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** A copy of an account (with its password and token), or null when none has the phone number. */
    public synchronized JsonObject getAccount(String phone) {
        JsonObject account = mAccounts.get(phone);
        return account == null ? null : account.deepCopy();
    }

    @Override
    public synchronized JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "user/login": {
                JsonObject account = mAccounts.get(decrypt(params.get("username")));
                if (account == null) {
                    return fail(20001);
                }
                if (!account.get("password").getAsString().equals(decrypt(params.get("pwd")))) {
                    return fail(20002);
                }
                if (!account.has("token")) {
                    account.addProperty("token", UUID.randomUUID().toString());
                }
                JsonObject reply = user(account);
                reply.addProperty("token", account.get("token").getAsString());
                return reply;
            }
            case "user/info": {
                JsonObject account = loggedIn(params.get("phonenumber"), params.get("token"));
                return account == null ? notLoggedIn(params.get("token")) : user(account);
            }
            case "user/update": {
                JsonObject account = loggedIn(params.get("phonenumber"), params.get("token"));
                if (account == null) {
                    return notLoggedIn(params.get("token"));
                }
                if ("setUserInfo".equals(params.get("action"))) {
                    account.addProperty("gender", Integer.parseInt(params.get("gender")));
                }
                if (params.containsKey("nickname")) {
                    account.addProperty("nickname", params.get("nickname"));
                }
                if (params.containsKey("desc")) {
                    account.addProperty("desc", params.get("desc"));
                }
                return user(account);
            }
            case "user/updatePwd": {
                JsonObject account = loggedIn(params.get("phonenumber"), params.get("token"));
                if (account == null) {
                    return notLoggedIn(params.get("token"));
                }
                if (!account.get("password").getAsString().equals(decrypt(params.get("oldpwd")))) {
                    return fail(20002);
                }
                account.addProperty("password", decrypt(params.get("newpwd")));
                return reply(0, 0, "");
            }
            case "user/verifyCode": {
                String phone = decrypt(params.get("phonenumber"));
                String type = params.get("type");
                // a code to register a known number, or to reset an unknown one, asks to switch
                if ("0".equals(type) && mAccounts.containsKey(phone)) {
                    return reply(10, 20005, "");
                }
                if ("1".equals(type) && !mAccounts.containsKey(phone)) {
                    return reply(1, 20001, "");
                }
                mCodes.put(phone, new String[]{String.format("%04d", mRandom.nextInt(10000)), type});
                JsonObject reply = reply(0, 0, "");
                reply.addProperty("valid_time", mValidTime);
                return reply;
            }
            case "user/register":
            case "user/setPwd": {
                boolean register = path.equals("user/register");
                String phone = decrypt(params.get("phonenumber"));
                String[] code = mCodes.get(phone);
                if (code == null || !code[0].equals(params.get("smscode"))) {
                    return fail(20006);
                }
                if (!code[1].equals(register ? "0" : "1")) {
                    return fail(20011);
                }
                if (register == mAccounts.containsKey(phone)) {
                    return fail(register ? 20005 : 20001);
                }
                mCodes.remove(phone);
                JsonObject account = register ? create(phone) : mAccounts.get(phone);
                account.addProperty("password", decrypt(params.get("pwd")));
                return user(account);
            }
            case "user/oneKeyRegister": {
                String phone = decrypt(params.get("phonenumber"));
                if (mAccounts.containsKey(phone)) {
                    return fail(20005);
                }
                JsonObject account = create(phone);
                account.addProperty("password", decrypt(params.get("pwd")));
                return user(account);
            }
            case "user/avatar": {
                Map<String, byte[]> parts = parseMultipart(exchange);
                JsonObject account = loggedIn(text(parts.get("phonenumber")), text(parts.get("token")));
                if (account == null) {
                    return notLoggedIn(text(parts.get("token")));
                }
                byte[] image = parts.get("usericon");
                if (image == null || image.length == 0) {
                    return reply(1, 10001, "上传失败");
                }
                mAvatars.put(account.get("uid").getAsString(), image);
                account.addProperty("md5file", md5(image));
                JsonObject reply = user(account);
                reply.addProperty("msg", "上传成功");
                return reply;
            }
            default:
                return null;
        }
    }

    /** The account the phone number names when the token is its current one. */
    private JsonObject loggedIn(String encryptedPhone, String token) {
        JsonObject account = mAccounts.get(decrypt(encryptedPhone));
        if (account == null || token == null || !account.has("token") || !token.equals(account.get("token").getAsString())) {
            return null;
        }
        return account;
    }

    private JsonObject create(String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("uid", String.valueOf(mNextUid++));
        account.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        account.addProperty("desc", "");
        account.addProperty("gender", 1);
        account.addProperty("bigPic", "");
        account.addProperty("md5file", "");
        mAccounts.put(phone, account);
        return account;
    }

    private static JsonObject user(JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", account.get("uid").getAsString());
        data.addProperty("username", account.get("phone").getAsString());
        for (String key : new String[]{"nickname", "desc", "bigPic", "md5file"}) {
            data.addProperty(key, account.get(key).getAsString());
        }
        data.addProperty("gender", account.get("gender").getAsInt());
        JsonObject reply = reply(0, 0, "");
        reply.add("data", data);
        return reply;
    }

    /** Code 10 (log in again) for a token the account does not hold; without a token, not logged in. */
    private static JsonObject notLoggedIn(String token) {
        return token == null || token.isEmpty() ? fail(20003) : reply(10, 20003, "登录已过期");
    }

    private static JsonObject fail(int error) {
        return reply(1, error, "");
    }

    private static JsonObject reply(int code, int error, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("error", error);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** The app's CryptoUtils scheme undone; null for a value it did not make. */
    static String decrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] key = DES_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(byte[] bytes) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps every byte as one char, so the file bytes come back unchanged
        String body = new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headerEnd < 0 || nameStart < 0 || nameStart > headerEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
