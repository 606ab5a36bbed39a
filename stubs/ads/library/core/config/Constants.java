// Stand-in for the ads library's config constants: the house-ad click counter URL, taken from a setting.
package ads.library.core.config;

public class Constants {

    /** Click counter endpoint; a run sets it with -Dads.counter.url=... (the default points at this machine). */
    public static String COUNTER_URL = System.getProperty("ads.counter.url", "http://localhost:8080/counter");
}
