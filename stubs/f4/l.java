// Stand-in for Flutter's MessageCodec: platform views' creation arguments are decoded with it.
package f4;

public interface l {
    Object encodeMessage(Object message);

    Object decodeMessage(Object message);
}
