// Stand-in for the CGE native image-filter library: only the image-load callback registration that BaseActivity calls.
package org.wysaid.nativePort;

public class CGENativeLibrary {

    /** Callback the native filters would use to load their texture images. */
    public interface LoadImageCallback {
    }

    /**
     * The stub only stores these; the library's LoadImageCallback declares loadImage and
     * loadImageOK, while this interface is empty.
     */
    private static LoadImageCallback loadImageCallback;
    private static Object loadImageArg;

    /** Registers the callback and the argument handed back to it. */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageArg = arg;
    }
}
