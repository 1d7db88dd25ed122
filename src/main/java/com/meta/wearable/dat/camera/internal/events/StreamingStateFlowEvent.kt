/*
 * Collects three stateless request singletons for start streaming, stop streaming and photo
 * capture, which extend StateFlowEvent rather than this abstract holder.
 */
package com.meta.wearable.dat.camera.internal.events

abstract class StreamingStateFlowEvent : Event {

  object StartStreaming : StateFlowEvent()

  object StopStreaming : StateFlowEvent()

  object CapturePhoto : StateFlowEvent()
}
