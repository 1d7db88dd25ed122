/*
 * Provides a Camera capability on a device session that creates at most one Stream and one Photo
 * child at a time, on first access. A lock guards both child slots. The camera publishes its
 * lifecycle through a StateFlow. Closing moves the state through STOPPING to STOPPED and stops the
 * photo child before the stream child. Session reconnection is passed on to whichever children
 * exist.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.internal.PhotoFactory
import com.meta.wearable.dat.camera.photo.types.PhotoConfiguration
import com.meta.wearable.dat.camera.types.CameraState
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CameraImpl(
    parentSession: DeviceSession,
    private val streamConfiguration: StreamConfiguration,
    private val streamFactory: CapabilityFactory<StreamConfiguration, Stream> = StreamFactory(),
    private val photoFactory: CapabilityFactory<PhotoConfiguration, Photo> = PhotoFactory(),
) : Capability(parentSession), Camera {

  override val capabilityType = Camera::class

  /**
   * A camera counts as started as soon as it is built, so collectors first see STARTED.
   */
  private val _state = MutableStateFlow(CameraState.STARTED)
  override val state: StateFlow<CameraState> = _state.asStateFlow()

  private val childLock = Any()
  private var streamInstance: Stream? = null
  private var photoInstance: Photo? = null

  override val stream: Stream
    get() =
        synchronized(childLock) {
          // Once the base Capability reports termination, both getters throw instead of handing
          // out a child tied to a stopped camera.
          if (isTerminated) {
            throw IllegalStateException("Cannot access stream after camera has stopped")
          }

          // The first access builds the stream from the parent session and the stored
          // configuration. Later accesses get that same instance until onClose clears the slot.
          streamInstance ?: streamFactory.create(parentSession, streamConfiguration).also { s ->
            streamInstance = s
          }
        }

  override val photo: Photo
    get() =
        synchronized(childLock) {
          if (isTerminated) {
            throw IllegalStateException("Cannot access photo after camera has stopped")
          }

          // Unlike the stream, the photo child always gets a default PhotoConfiguration.
          photoInstance ?: photoFactory.create(parentSession, PhotoConfiguration()).also { p ->
            photoInstance = p
          }
        }

  override fun onClose() {
    _state.value = CameraState.STOPPING

    // Each slot is read and cleared under the lock, but stop() runs after the lock is released, so
    // a slow child stop never blocks the getters.
    val photoToStop: Photo?
    synchronized(childLock) {
      photoToStop = photoInstance
      photoInstance = null
    }
    photoToStop?.stop()

    val streamToStop: Stream?
    synchronized(childLock) {
      streamToStop = streamInstance
      streamInstance = null
    }
    streamToStop?.stop()

    _state.value = CameraState.STOPPED
  }

  // Reconnects Capability children (Stream/Photo); camera _state is left unchanged
  override fun onSessionReconnected() {
    // The children are gathered under the lock and reconnected outside it. A child that is not a
    // Capability is skipped by the safe cast.
    val capabilities =
        synchronized(childLock) {
          buildList {
            (streamInstance as? Capability)?.let { add(it) }
            (photoInstance as? Capability)?.let { add(it) }
          }
        }
    capabilities.forEach { it.onSessionReconnected() }
  }
}
