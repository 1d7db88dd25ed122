package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.opengl.Matrix

internal object RotationMath {

  /**
   * Composes [stMatrix] (the SurfaceTexture's texture transform) with a rotation of
   * [rotationDegrees] about the unit quad's center. Returns [stMatrix] unchanged when
   * [rotationDegrees] is 0.
   */
  fun computeTextureMatrix(rotationDegrees: Int, stMatrix: FloatArray): FloatArray {
    require(stMatrix.size == 16) { "stMatrix must be a 4x4 matrix (16 floats)" }

    if (rotationDegrees == 0) {
      return stMatrix
    }

    val rotation = FloatArray(16)
    Matrix.setIdentityM(rotation, 0)
    // Translate, rotate, translate turns the texture about (0.5, 0.5). For example, 90 degrees
    // maps corner (0, 0) to (1, 0).
    Matrix.translateM(rotation, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(rotation, 0, rotationDegrees.toFloat(), 0f, 0f, 1f)
    Matrix.translateM(rotation, 0, -0.5f, -0.5f, 0f)

    val result = FloatArray(16)
    // rotation × stMatrix applies the SurfaceTexture transform first, then the rotation.
    Matrix.multiplyMM(result, 0, rotation, 0, stMatrix, 0)
    return result
  }
}
