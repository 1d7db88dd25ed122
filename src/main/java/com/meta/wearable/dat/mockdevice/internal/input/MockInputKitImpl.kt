/*
 * Turns each high-level input call into an InputEvent stamped with SystemClock.elapsedRealtime in
 * milliseconds and passes it to the capability module, which forwards it only while an input
 * session is streaming. Select, back and the four nav directions take their source from the
 * caller, while drag, capture and button each use one fixed source. A dropped event only produces
 * a warning log, so callers get no signal that it was lost.
 */
package com.meta.wearable.dat.mockdevice.internal.input

import android.os.SystemClock
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.dwa.capability.input.internal.protos.BackEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.ButtonEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.CaptureEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.DragEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource as ProtoInputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.NavEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.SelectEvent
import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.inputs.types.NavDirection
import com.meta.wearable.dat.inputs.types.toProto
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit

internal class MockInputKitImpl(private val module: MockInputCapabilityModule) : MockInputKit {
  override fun select(source: InputSource) {
    // Select and back carry no data of their own, so each sets its event field to the default
    // instance.
    inject(base(source.toProto()).setSelect(SelectEvent.getDefaultInstance()).build())
  }

  override fun back(source: InputSource) {
    inject(base(source.toProto()).setBack(BackEvent.getDefaultInstance()).build())
  }

  /**
   * The four direction methods share nav and differ only in the direction they pass.
   */
  override fun navUp(source: InputSource) = nav(NavDirection.UP, source)

  override fun navDown(source: InputSource) = nav(NavDirection.DOWN, source)

  override fun navLeft(source: InputSource) = nav(NavDirection.LEFT, source)

  override fun navRight(source: InputSource) = nav(NavDirection.RIGHT, source)

  override fun drag(action: DragAction, x: Float, y: Float, dx: Float, dy: Float) {
    // Drag always uses the neural-band drag source, so a start request whose source list omits it
    // filters every drag out.
    inject(
        base(ProtoInputSource.INPUT_SOURCE_NEURAL_BAND_DRAG)
            .setDrag(
                DragEvent.newBuilder()
                    .setAction(action.toProto())
                    .setX(x)
                    .setY(y)
                    .setDx(dx)
                    .setDy(dy)
            )
            .build()
    )
  }

  /**
   * Capture events always come from the capture-button source, whatever press type is given.
   */
  override fun capture(pressType: CapturePressType) {
    inject(
        base(ProtoInputSource.INPUT_SOURCE_CAPTURE_BUTTON)
            .setCapture(CaptureEvent.newBuilder().setPressType(pressType.toProto()))
            .build()
    )
  }

  /**
   * Button events always come from the action-button source.
   */
  override fun button(type: ButtonType) {
    inject(
        base(ProtoInputSource.INPUT_SOURCE_ACTION_BUTTON)
            .setButton(ButtonEvent.newBuilder().setButton(type.toProto()))
            .build()
    )
  }

  private fun nav(direction: NavDirection, source: InputSource) {
    inject(
        base(source.toProto()).setNav(NavEvent.newBuilder().setDirection(direction.toProto())).build()
    )
  }

  /**
   * Timestamps come from the monotonic clock counted since boot, not from wall-clock time, so they
   * do not jump when the system time is changed.
   */
  private fun base(source: ProtoInputSource): InputEvent.Builder =
      InputEvent.newBuilder()
          .setSource(source)
          .setTimestampMs(SystemClock.elapsedRealtime())

  /**
   * The module's boolean result is used only to decide whether to log; no exception or return
   * value reaches the caller.
   */
  private fun inject(event: InputEvent) {
    if (!module.injectInputEvent(event)) {
      BLog.w("MockInputKit", "Input event dropped — no active streaming Inputs session for source")
    }
  }
}
