package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions

/**
 * The main interface for the Mock Device Kit, providing APIs for device simulation and test
 * automation.
 */
interface MockDeviceKitInterface {
  /**
   * Enables the MockDeviceKit with the given configuration.
   *
   * Must be called before pairing devices.
   *
   * @param config Optional configuration to disable certain synthetic mock dialogs
   */
  fun enable(config: MockDeviceKitConfig = MockDeviceKitConfig())

  /** Disables the MockDeviceKit. */
  fun disable()

  /**
   * Returns true if the MockDeviceKit has been enabled via [enable].
   *
   * @return true after [enable] has been called, false otherwise.
   */
  val isEnabled: Boolean

  /**
   * Returns the permissions interface for granting/revoking permissions.
   *
   * @return [MockPermissions] for controlling permission behavior.
   */
  val permissions: MockPermissions

  /**
   * Pairs a mock glasses device for testing and returns a controller to manipulate it.
   *
   * @param model The glasses model to pair.
   * @return A [DatResult] containing the [MockGlasses] device on success, or an error.
   */
  fun pairGlasses(model: GlassesModel): DatResult<MockGlasses, MockDeviceKitError>

  /**
   * Unpairs a mock device.
   *
   * @param device The device to unpair.
   */
  fun unpairDevice(device: MockDevice)

  /**
   * Returns all currently paired devices.
   *
   * @return Collection of paired [MockDevice] instances.
   */
  val pairedDevices: Collection<MockDevice>

  /**
   * Starts the test server.
   *
   * @param port Port to bind; defaults to 0.
   * @return A [DatResult] containing the bound port on success, or an error.
   */
  fun startTestServer(port: Int = 0): DatResult<Int, MockDeviceKitError>

  /** Stops the test server. */
  fun stopTestServer()

  /**
   * Sets the registration outcome to simulate.
   *
   * @param success If true, registration succeeds. If false, registration fails.
   */
  fun simulateRegistrationOutcome(success: Boolean)
}
