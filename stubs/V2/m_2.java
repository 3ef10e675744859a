// Stand-in for Firebase components' LazySet: a holds the providers not yet resolved, b the values once resolved (null before).
package V2;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class m_2 {
    public final Set a = ConcurrentHashMap.newKeySet();
    public volatile Set b;

    public m_2(Collection providers) {
        a.addAll(providers);
    }
}
