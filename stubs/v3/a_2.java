// Stand-in for Firebase components' Deferred.DeferredHandler: g is told the provider once it is there.
package v3;

public interface a_2 {
    void g(b_2 provider);
}
