// Stand-in for an unidentified context wrapper (g.a.a.a, not served) that an activity wraps its base context in: hands the context on unchanged.
package g.a.a.a;

import android.content.Context;

public class BaseContextWrapper {

    public static Context wrap(Context base) {
        return base;
    }
}
