/*
 * Accepts the fetched, activated and default config snapshots, in that order.
 */
package remoteconfig;

import configstore.ConfigSnapshot;

public final class ConfigBundle {
  public ConfigBundle(
      ConfigSnapshot fetchedConfigs,
      ConfigSnapshot activatedConfigs,
      ConfigSnapshot defaultConfigs) {}
}
