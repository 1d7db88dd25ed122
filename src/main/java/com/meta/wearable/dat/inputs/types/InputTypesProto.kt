/*
 * Converts the public input enums (source, navigation direction, drag phase, capture press type
 * and button) into their protobuf counterparts, one constant to one constant. Each function is a
 * `when` expression with no else branch, so adding a constant to a public enum stops compilation
 * until a mapping is added here. Only the public-to-proto direction is defined.
 */
package com.meta.wearable.dat.inputs.types

import com.meta.wearable.dat.dwa.capability.input.internal.protos.ButtonType as ProtoButtonType
import com.meta.wearable.dat.dwa.capability.input.internal.protos.CapturePressType as ProtoCapturePressType
import com.meta.wearable.dat.dwa.capability.input.internal.protos.DragAction as ProtoDragAction
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource as ProtoInputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.NavDirection as ProtoNavDirection

/**
 * UNKNOWN keeps its own proto constant, INPUT_SOURCE_UNKNOWN, instead of being treated as absent.
 */
internal fun InputSource.toProto(): ProtoInputSource =
    when (this) {
      InputSource.UNKNOWN -> ProtoInputSource.INPUT_SOURCE_UNKNOWN
      InputSource.CAPTOUCH -> ProtoInputSource.INPUT_SOURCE_CAPTOUCH
      InputSource.NEURAL_BAND -> ProtoInputSource.INPUT_SOURCE_NEURAL_BAND
      InputSource.NEURAL_BAND_DRAG -> ProtoInputSource.INPUT_SOURCE_NEURAL_BAND_DRAG
      InputSource.ACTION_BUTTON -> ProtoInputSource.INPUT_SOURCE_ACTION_BUTTON
      InputSource.CAPTURE_BUTTON -> ProtoInputSource.INPUT_SOURCE_CAPTURE_BUTTON
    }

internal fun NavDirection.toProto(): ProtoNavDirection =
    when (this) {
      NavDirection.UP -> ProtoNavDirection.NAV_DIRECTION_UP
      NavDirection.DOWN -> ProtoNavDirection.NAV_DIRECTION_DOWN
      NavDirection.LEFT -> ProtoNavDirection.NAV_DIRECTION_LEFT
      NavDirection.RIGHT -> ProtoNavDirection.NAV_DIRECTION_RIGHT
    }

/**
 * The three drag phases keep their order; the proto names only add the DRAG_ACTION_ prefix.
 */
internal fun DragAction.toProto(): ProtoDragAction =
    when (this) {
      DragAction.DOWN -> ProtoDragAction.DRAG_ACTION_DOWN
      DragAction.MOVE -> ProtoDragAction.DRAG_ACTION_MOVE
      DragAction.UP -> ProtoDragAction.DRAG_ACTION_UP
    }

/**
 * For example, HOLD becomes CAPTURE_PRESS_TYPE_HOLD; no press type is merged with another.
 */
internal fun CapturePressType.toProto(): ProtoCapturePressType =
    when (this) {
      CapturePressType.SHORT_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_SHORT_PRESS
      CapturePressType.DOUBLE_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_DOUBLE_PRESS
      CapturePressType.HOLD -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_HOLD
    }

/**
 * ButtonType has a single constant, ACTION, so every call returns BUTTON_TYPE_ACTION.
 */
internal fun ButtonType.toProto(): ProtoButtonType =
    when (this) {
      ButtonType.ACTION -> ProtoButtonType.BUTTON_TYPE_ACTION
    }
