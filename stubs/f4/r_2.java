// Stand-in for Flutter's StandardMessageCodec (a is the instance); values stay Java objects here.
package f4;

public final class r_2 implements l {
    public static final r_2 a = new r_2();

    @Override
    public Object encodeMessage(Object message) {
        return message;
    }

    @Override
    public Object decodeMessage(Object message) {
        return message;
    }
}
