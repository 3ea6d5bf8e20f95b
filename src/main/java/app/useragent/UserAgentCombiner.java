package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds the user agent from the library versions known at construction, followed by the versions
 * currently registered with the version source.
 */
public class UserAgentCombiner implements UserAgentPublisher {

  /**
   * Not read in the constructor, so versions registered after construction still appear in every
   * later call.
   */
  private final VersionSource versionSource;
  private final String userAgent;

  UserAgentCombiner(Set<LibraryVersion> libraryVersions, VersionSource versionSource) {
    super();
    // Formatted once here; only the registered versions are rebuilt on each call to getUserAgent.
    this.userAgent = buildAgentString(libraryVersions);
    this.versionSource = versionSource;
  }

  /** Component definition for the publisher, depending on every registered library version. */
  public static Component<UserAgentPublisher> component() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(container -> new UserAgentCombiner(container.setOf(LibraryVersion.class),
        VersionSource.getInstance()));
    return builder.build();
  }

  /**
   * Get the complete user agent string for the application, made of "name/version" entries
   * separated by spaces.
   */
  @Override
  public String getUserAgent() {
    // With nothing registered, the cached string is returned alone, so it never ends in a stray
    // space.
    if (versionSource.getRegisteredVersions().isEmpty()) {
      return userAgent;
    } else {
      return userAgent + " " + buildAgentString(versionSource.getRegisteredVersions());
    }
  }

  private static String buildAgentString(Set<LibraryVersion> versions) {
    StringBuilder sb = new StringBuilder();
    // Entries follow the set's iteration order. An empty set gives "".
    for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      // A space goes only between entries, never after the last one. Two versions give "a/1 b/2".
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
