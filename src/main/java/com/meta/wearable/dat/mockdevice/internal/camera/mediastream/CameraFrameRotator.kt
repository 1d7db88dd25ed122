/*
 * Builds an EGL context whose window surface is the encoder's input, plus an external OES texture
 * that the camera fills through inputSurface. The constructor sets everything up on the calling
 * thread and then releases the context. drawFrame later makes the context current on its own
 * thread, latches a frame, draws it with the rotated texture matrix and stamps it with the camera
 * timestamp. release must come last: it makes the context current again to delete GL objects, then
 * destroys the EGL state and both surfaces.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws camera frames into the encoder's input surface with OpenGL ES, turning them by
 * [rotationDegrees]. The camera renders into [surfaceTexture] (an external OES texture); each
 * [drawFrame] latches the newest frame and renders it as a full-screen quad.
 */
internal class CameraFrameRotator(
    encoderSurface: Surface,
    private val rotationDegrees: Int,
    cameraWidth: Int,
    cameraHeight: Int,
) : MockDeviceFrameRotator {

  private val eglDisplay: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
  private val eglContext: EGLContext
  private val eglSurface: EGLSurface
  private val program: Int
  private val textureId: Int
  /**
   * Refilled by getTransformMatrix on every drawFrame.
   */
  private val stMatrix = FloatArray(16)
  /**
   * A direct, native-order buffer of 16 floats (64 bytes), because glVertexAttribPointer reads it
   * in place outside the Java heap. position(0) after put makes GL read from the first vertex.
   */
  private val quad: FloatBuffer =
      ByteBuffer.allocateDirect(QUAD.size * 4)
          .order(ByteOrder.nativeOrder())
          .asFloatBuffer()
          .apply {
            put(QUAD)
            position(0)
          }

  override val surfaceTexture: SurfaceTexture
  override val inputSurface: Surface

  init {
    val version = IntArray(2)
    check(EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) { "eglInitialize failed" }
    val configs = arrayOfNulls<EGLConfig>(1)
    val numConfigs = IntArray(1)
    EGL14.eglChooseConfig(eglDisplay, CONFIG_ATTRIBS, 0, configs, 0, 1, numConfigs, 0)
    // eglChooseConfig asks for at most one config; if none matches CONFIG_ATTRIBS, configs[0]
    // stays null and construction fails here.
    val config = checkNotNull(configs[0]) { "No EGL config for a recordable surface" }
    // An OpenGL ES 2 context, which matches the ES2 renderable bit in the config and the ES 2
    // shaders below.
    eglContext =
        EGL14.eglCreateContext(
            eglDisplay,
            config,
            EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE),
            0,
        )
    // The window surface wraps encoderSurface, so each eglSwapBuffers hands one frame to the
    // encoder.
    eglSurface =
        EGL14.eglCreateWindowSurface(
            eglDisplay, config, encoderSurface, intArrayOf(EGL14.EGL_NONE), 0)
    // Must be current before the GLES20 calls below, because they act on the current context.
    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

    program = createProgram()
    val textures = IntArray(1)
    GLES20.glGenTextures(1, textures, 0)
    textureId = textures[0]
    // External OES textures need GL_CLAMP_TO_EDGE wrapping. Linear filtering smooths the scaling
    // from camera size to output size.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

    // setDefaultBufferSize makes the frames the camera writes here cameraWidth x cameraHeight.
    surfaceTexture = SurfaceTexture(textureId).apply { setDefaultBufferSize(cameraWidth, cameraHeight) }
    inputSurface = Surface(surfaceTexture)
    // drawFrame runs on the encoder thread, so the context is released from this one.
    EGL14.eglMakeCurrent(
        eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
  }

  /**
   * Makes the context current on the calling thread, because updateTexImage and every GL call
   * below need it there.
   */
  override fun drawFrame(outputWidth: Int, outputHeight: Int) {
    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    // Latches the newest camera frame into textureId.
    surfaceTexture.updateTexImage()
    surfaceTexture.getTransformMatrix(stMatrix)
    // stMatrix carries the camera buffer's own transform; RotationMath gets it together with
    // rotationDegrees and returns the matrix the vertex shader applies to texture coordinates.
    val texMatrix = RotationMath.computeTextureMatrix(rotationDegrees, stMatrix)

    // The quad fills the whole viewport, so a frame is stretched when the output aspect ratio
    // differs from the camera's.
    GLES20.glViewport(0, 0, outputWidth, outputHeight)
    GLES20.glUseProgram(program)
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
    GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)

    val position = GLES20.glGetAttribLocation(program, "aPosition")
    val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
    quad.position(0)
    // The stride is 16 bytes, four floats per vertex. Position reads x, y from float offset 0 and
    // texCoord reads s, t from offset 2, which is why quad.position changes between the two calls.
    GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
    GLES20.glEnableVertexAttribArray(position)
    quad.position(2)
    GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
    GLES20.glEnableVertexAttribArray(texCoord)
    // Four strip vertices form two triangles that cover the viewport.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

    // Gives the encoder the camera frame's timestamp in nanoseconds, so output timing follows
    // capture time rather than draw time. It has to come before eglSwapBuffers.
    EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, surfaceTexture.timestamp)
    EGL14.eglSwapBuffers(eglDisplay, eglSurface)
  }

  override fun release() {
    // The context is made current only so that the program and texture can be deleted; the EGL
    // objects are destroyed after that.
    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    GLES20.glDeleteProgram(program)
    GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    EGL14.eglMakeCurrent(
        eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
    EGL14.eglDestroySurface(eglDisplay, eglSurface)
    EGL14.eglDestroyContext(eglDisplay, eglContext)
    EGL14.eglTerminate(eglDisplay)
    inputSurface.release()
    surfaceTexture.release()
  }

  private fun createProgram(): Int {
    val program = GLES20.glCreateProgram()
    GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
    GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
    GLES20.glLinkProgram(program)
    return program
  }

  private fun compileShader(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    return shader
  }

  private companion object {
    private const val EGL_RECORDABLE_ANDROID = 0x3142

    /**
     * Eight bits each for red, green and blue, ES2 renderable, and the recordable flag so that the
     * surface can feed a video encoder.
     */
    private val CONFIG_ATTRIBS =
        intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE,
        )

    /** Triangle strip over the whole viewport: x, y, s, t per vertex. */
    private val QUAD =
        floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
        )

    /**
     * aTexCoord receives only s and t; GL fills in z = 0 and w = 1, so the translation part of
     * uTexMatrix still applies.
     */
    private const val VERTEX_SHADER =
        "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n" +
            "}\n"

    /**
     * sTexture is never set, so it samples texture unit 0, the unit drawFrame binds textureId to.
     */
    private const val FRAGMENT_SHADER =
        "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTexCoord);\n" +
            "}\n"
  }
}
