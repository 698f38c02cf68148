package config;

/**
 * A Firebase Performance configuration flag (ConfigurationFlag): the keys it is looked up under in
 * Remote Config, in the device cache and in the manifest meta-data.
 */
public abstract class ConfigFlag {
    public abstract String getFirebaseKey();

    public abstract String getFullConfigName();

    // Flags with no manifest meta-data key keep this null.
    public String getRemoteKey() {
        return null;
    }
}
