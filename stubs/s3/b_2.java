// Stand-in for Firebase's pub-sub EventHandler: a handles one event.
package s3;

public interface b_2 {
    void a(a_2 event);
}
