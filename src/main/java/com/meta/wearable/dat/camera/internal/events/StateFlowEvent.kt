package com.meta.wearable.dat.camera.internal.events

/** Connection events of a coordinator; StreamingStateFlowEvent adds the streaming ones. */
abstract class StateFlowEvent : Event {

  object StartConnection : StateFlowEvent()

  object StartDisconnect : StateFlowEvent()
}
