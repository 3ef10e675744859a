// Stand-in for media3's DefaultAnalyticsCollector event lambdas: one analytics event of a given kind.
package app.dispatch;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
