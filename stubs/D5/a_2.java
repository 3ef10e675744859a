// Stand-in for media3's RtspMessageUtil.RtspAuthUserInfo: user name (a) and password (b).
package D5;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
