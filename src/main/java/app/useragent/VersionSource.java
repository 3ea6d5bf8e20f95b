/*
 * Keeps one shared instance whose registered versions sit in an insertion-ordered set behind
 * synchronized methods. Readers get a copy, so later registrations do not change a snapshot
 * already taken. Because LibraryVersion keeps identity equality, registering the same pair twice
 * stores two entries.
 */
package app.useragent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The process-wide registry of library versions that become known after the user agent component
 * was built. Versions are kept in the order they were registered.
 */
public final class VersionSource {
  private static final VersionSource INSTANCE = new VersionSource();

  private final Set<LibraryVersion> versions = new LinkedHashSet<>();

  private VersionSource() {
  }

  public static VersionSource getInstance() {
    return INSTANCE;
  }

  public synchronized void registerVersion(String libraryName, String version) {
    versions.add(new LibraryVersion(libraryName, version));
  }

  /** A snapshot of the versions registered so far. */
  public synchronized Set<LibraryVersion> getRegisteredVersions() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(versions));
  }
}
