package com.meta.wearable.dat.core.session

/**
 * Generic factory interface for creating capabilities with any configuration type.
 *
 * Each capability should provide its own factory implementation that knows how to construct that
 * specific capability from its configuration.
 *
 * @param Config The capability-specific configuration type
 * @param Capability The capability type this factory creates
 */
public interface CapabilityFactory<Config, Capability> {
  /**
   * Creates a capability instance from a session and configuration.
   *
   * @param session The parent session
   * @param config Capability-specific configuration
   */
  public fun create(session: DeviceSession, config: Config): Capability
}
