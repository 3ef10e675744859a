// Stand-in for Firebase's pub-sub Event: its type and payload.
package s3;

public class a_2 {
    public final Class a;
    public final Object b;

    public a_2(Class a, Object b) {
        this.a = a;
        this.b = b;
    }
}
