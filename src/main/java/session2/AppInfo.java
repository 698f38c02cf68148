/*
 * Holds an app's identity, version, build and status details as immutable values, all set once in
 * the constructor.
 */
package session2;

import reports.AppStatusInfo;
import reports.DefaultAppStatusInfo;

public final class AppInfo {
  public final String identifier;
  public final String version;
  public final String buildId;
  public final String displayVersion;
  public final String name;
  public final AppStatusInfo status;
  public final String url;
  public final String token;
  public final int level;

  /**
   * The arguments do not map to fields by name: name takes url, url takes token, and token takes
   * legacy.
   */
  public AppInfo(String identifier, String version, String buildId, String title, DefaultAppStatusInfo status, String url, String token, String legacy, int statValue) {
    this.identifier = identifier;
    this.version = version;
    this.buildId = buildId;
    this.displayVersion = title;
    this.status = status;
    this.name = url;
    this.url = token;
    this.token = legacy;
    this.level = statValue;
  }
}
