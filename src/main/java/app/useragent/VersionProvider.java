package app.useragent;

/**
 * Reports the version of an optional library, or null when that library is not present.
 */
public final class VersionProvider {
  public static String getVersion(){
    // A NoClassDefFoundError here means the library is not on the classpath, so null is returned
    // instead of failing.
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }

}
