// Stand-in for media3's RtspMessageUtil: RTSP line patterns, method names and header-value parsing.
package n0;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class A_2 {
    /** Request line: method, uri. */
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** Status line: status code, reason. */
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** Line separator of RTSP messages. */
    public static final String h = "\r\n";

    private static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"?([^\",]*)\"?");

    private A_2() {
    }

    /** The method code (1 ANNOUNCE .. 12 TEARDOWN) of a method name. */
    public static int a(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown RTSP method " + method);
    }

    /** The method name of a method code. */
    public static String g(int method) {
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    /** The method codes of a Public header; none for a missing header. */
    public static List b(String publicHeader) {
        ArrayList methods = new ArrayList();
        if (publicHeader == null) {
            return methods;
        }
        for (String name : publicHeader.split(",\\s?")) {
            methods.add(a(name.trim()));
        }
        return methods;
    }

    /** The Session header: id (B) and timeout in ms (A), 60 s when not given. */
    public static B0.M_2 c(String session) throws S.T_2 {
        Matcher matcher = SESSION.matcher(session);
        if (!matcher.matches()) {
            throw S.T_2.b(session, null);
        }
        long timeoutMs = matcher.group(2) == null ? 60000 : Long.parseLong(matcher.group(2)) * 1000;
        return new B0.M_2(timeoutMs, matcher.group(1));
    }

    /** The uri's "user:password" credentials, or null. */
    public static D5.a_2 d(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        return new D5.a_2(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }

    /** A WWW-Authenticate value: Basic (z 1) or Digest (z 2) with its realm, nonce and opaque. */
    public static AuthInfo e(String value) throws S.T_2 {
        int space = value.indexOf(' ');
        String scheme = space < 0 ? value : value.substring(0, space);
        int mechanism = scheme.equalsIgnoreCase("Basic") ? 1 : scheme.equalsIgnoreCase("Digest") ? 2 : 0;
        if (mechanism == 0) {
            throw S.T_2.b("Invalid WWW-Authenticate header " + value, null);
        }
        AuthInfo info = new AuthInfo(mechanism);
        Matcher matcher = AUTH_PARAM.matcher(space < 0 ? "" : value.substring(space + 1));
        while (matcher.find()) {
            String key = matcher.group(1).toLowerCase(java.util.Locale.US);
            if (key.equals("realm")) {
                info.realm = matcher.group(2);
            } else if (key.equals("nonce")) {
                info.nonce = matcher.group(2);
            } else if (key.equals("opaque")) {
                info.opaque = matcher.group(2);
            }
        }
        if (mechanism == 2 && info.nonce == null) {
            throw S.T_2.b("Invalid WWW-Authenticate header " + value, null);
        }
        return info;
    }

    /** What a WWW-Authenticate value asks for; a() answers it with an Authorization value. */
    public static final class AuthInfo {
        /** 1 Basic, 2 Digest. */
        public final int z;
        public String realm = "";
        public String nonce;
        public String opaque;

        public AuthInfo(int z) {
            this.z = z;
        }

        /** The Authorization value for the credentials on a request of method to uri. */
        public String a(D5.a_2 user, Uri uri, int method) {
            if (z == 1) {
                return "Basic " + Base64.getEncoder().encodeToString((user.a + ":" + user.b).getBytes(StandardCharsets.UTF_8));
            }
            String ha1 = md5(user.a + ":" + realm + ":" + user.b);
            String ha2 = md5(g(method) + ":" + uri);
            String response = md5(ha1 + ":" + nonce + ":" + ha2);
            return "Digest username=\"" + user.a + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                    + "\", response=\"" + response + "\"" + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
        }

        private static String md5(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
