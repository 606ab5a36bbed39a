// Stand-in for an unidentified font-injecting context wrapper: hands the context on unchanged (no custom fonts).
package g.a.a.a;

import android.content.Context;

public class g_2 {

    public static Context b(Context base) {
        return base;
    }
}
