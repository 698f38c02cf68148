/*
 * Groups a timestamp with the session's metadata, device dimensions and installation data in one
 * immutable value.
 */
package session2;

import geometry.Dimensions;

import install.InstallationData;

public final class SessionInfo {
  public final long timestamp;
  public final SessionMetadata metadata;
  public final Dimensions deviceInfo;
  public final InstallationData installation;

  public SessionInfo(
      long timestamp,
      SessionMetadata metadata,
      Dimensions deviceInfo,
      InstallationData installation) {
    this.timestamp = timestamp;
    this.metadata = metadata;
    this.deviceInfo = deviceInfo;
    this.installation = installation;
  }
}
