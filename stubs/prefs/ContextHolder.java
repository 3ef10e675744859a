// Stand-in for the measurement SDK's preference holder: the preferences its values live in.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextHolder {
    private final Context context;
    private final String name;

    public ContextHolder(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
