// Stand-in for a Kotlin callback taking a Result (results.Success or results.Failure).
package callbacks;

public interface Completer {
    void complete(Object result);
}
