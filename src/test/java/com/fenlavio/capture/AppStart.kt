@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.fenlavio.capture

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.fenlavio.capture.pm.backend.PmBackend
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource

/**
 * The start of the app on this machine (README, "Start the app"); not a test, and its name keeps it out of
 * test runs. Launches MainActivity under Robolectric with the UI-testing extra, so the simulated glasses and
 * their test server (localhost:8237) start; runs the PM stand-in and points the app's PM settings at it; then
 * keeps the main looper going in step with the clock while it reads commands (see [help]) from standard input,
 * or from the file named by -Dstart.in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
  private class Control(
      val kind: String,
      val label: String,
      val value: String?,
      val click: (() -> Unit)?,
      val type: ((String) -> Unit)?,
      val node: SemanticsNode? = null,
  )

  private val help =
      """
      show                    what the screen holds: texts, [n] controls, fields with their labels
      tap LABEL | tap n       tap the control with that label (or number from the last show)
      type LABEL = TEXT       type TEXT into the field with that label
      scroll LABEL            scroll until what has that label is on the screen (tap and type do it too)
      allow | deny            answer the phone's permission dialog
      open URI                deliver a new intent with that URI (a capture link)
      wait [SECONDS]          let the app run (default 1 s)
      shot [NAME]             save a screenshot as PNG (under target/shots unless -Dstart.shots says)
      quit
      """.trimIndent()

  private val app = ApplicationProvider.getApplicationContext<Application>()
  private lateinit var activity: MainActivity
  private var numbered = listOf<Control>()
  private var shots = 0
  private var lastTick = System.nanoTime()
  private val kit by lazy { MockDeviceKit.getInstance(app) }
  private val glasses = mutableSetOf<MockDevice>()
  private lateinit var photo: Uri
  private var speaker: TextToSpeech? = null
  private var seen: ShadowActivity.PermissionsRequest? = null
  private var dialog: ShadowActivity.PermissionsRequest? = null

  @Test
  fun start() {
    ShadowLog.stream = System.out
    val backend = PmBackend.start()
    val organization = backend.addOrganization("Northwind Builders")
    val worker = backend.addUser(EMAIL, "staff", organization)
    for (name in listOf("Harbor Street Clinic", "Maple Yard Depot")) {
      val project = backend.addProject(organization, name, "")
      backend.addMember(project, worker)
      println("PM stand-in: project \"$name\" id $project")
    }
    println("PM stand-in at ${backend.url}; sign in as $EMAIL (the code is mailed to this log)")
    app.getSharedPreferences("pm_settings", 0).edit()
        .putString("base_url", backend.url)
        .putString("public_key", backend.publicKey)
        .putString("pm_api_url", backend.url)
        .commit()

    installGlassesCamera()

    val intent = Intent(app, MainActivity::class.java).putExtra("mwdat_ui_testing", true)
    System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    activity = controller.get()

    val commands = LinkedBlockingQueue<String>()
    Thread({
      val input = System.getProperty("start.in")?.let { File(it).inputStream() } ?: System.`in`
      input.bufferedReader().forEachLine(commands::put)
      commands.put("quit")
    }, "start-input").apply { isDaemon = true }.start()
    println("Ready. Commands:\n$help")

    while (true) {
      val line = commands.poll(20, TimeUnit.MILLISECONDS)?.trim()
      tick()
      if (line.isNullOrEmpty() || line.startsWith("#")) continue
      println("> $line")
      val word = line.substringBefore(' ')
      val rest = line.substringAfter(' ', "").trim()
      try {
        when (word) {
          "show" -> show()
          "tap" -> tap(rest)
          "scroll" -> scroll(rest)
          "type" -> type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
          "allow", "deny" -> answer(word == "allow")
          "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
          "wait" -> run(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong())
          "shot" -> shot(rest.ifEmpty { "shot-%02d".format(++shots) })
          "quit" -> break
          else -> println(help)
        }
        tick()
      } catch (e: Exception) {
        println("! ${e.message ?: e}")
      }
    }
    controller.pause().stop().destroy()
    backend.stop()
  }

  /** Runs the main looper up to now, so that the app's clock follows the wall clock. */
  private fun tick() {
    val now = System.nanoTime()
    val elapsed = (now - lastTick) / 1_000_000
    lastTick = now
    try {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(elapsed))
      // No window surface draws here, so Compose is measured and laid out as a frame would.
      roots().forEach { root -> composeRoots(root).forEach { it.measureAndLayoutForTest() } }
    } catch (e: Throwable) {
      println("! the app threw on its main thread:")
      e.printStackTrace(System.out)
    }
    // Glasses paired from the debug panel look at the scene that installGlassesCamera made.
    for (device in kit.pairedDevices.filterIsInstance<MockGlasses>().filter(glasses::add)) {
      device.services.camera.setCameraFeed(FEED)
      device.services.camera.setCapturedImage(photo)
      println("glasses camera: ${device.deviceIdentifier} sees the test scene (stream and photo)")
    }
    glasses.retainAll(kit.pairedDevices.toSet())
    // An activity the app starts (the return link) is shown as it would be opened.
    generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.action != PERMISSION_DIALOG }.forEach {
      println("app opened: ${it.action} ${it.dataString ?: it.component?.className} ${it.`package`?.let { p -> "(package $p)" } ?: ""}")
    }
    // The speech engine reports ready to each new TextToSpeech, and what the app speaks is written out.
    ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts ->
      if (tts !== speaker) {
        speaker = tts
        shadowOf(tts).onInitListener?.onInit(TextToSpeech.SUCCESS)
      }
      shadowOf(tts).lastSpokenText?.let { println("app says: $it") }
      shadowOf(tts).clearLastSpokenText()
    }
    val request = shadowOf(activity).lastRequestedPermission
    if (request != null && request !== seen) {
      seen = request
      dialog = request
      println("phone asks: allow ${request.requestedPermissions.joinToString()}? (allow | deny)")
    }
  }

  private fun run(millis: Long) {
    val end = System.nanoTime() + millis * 1_000_000
    while (System.nanoTime() < end) {
      Thread.sleep(20)
      tick()
    }
  }

  private fun answer(allow: Boolean) {
    val request = dialog ?: error("no permission dialog")
    dialog = null
    val permissions = request.requestedPermissions
    if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
    val results = IntArray(permissions.size) { if (allow) 0 else -1 }
    activity.onRequestPermissionsResult(request.requestCode, permissions, results)
  }

  private fun composeRoots(view: View): List<ViewRootForTest> =
      when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
      }

  private fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.width > 0 }

  /** What the screen holds, in reading order, with the lines that show prints. */
  private fun screen(): Pair<List<Control>, List<String>> {
    val all = mutableListOf<Control>()
    val lines = mutableListOf<String>()
    fun add(control: Control) {
      all += control
      val value = control.value?.let { " = \"$it\"" }.orEmpty()
      val number = if (control.click != null || control.type != null) "[${all.count { it.click != null || it.type != null }}]" else ""
      lines += "${number.padEnd(5)}${control.kind} \"${control.label}\"$value"
    }
    fun node(node: SemanticsNode) {
      val config = node.config
      val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
      val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
      val label = listOf(text, description).filter { it.isNotEmpty() }.joinToString(" / ")
      val editable = config.getOrNull(SemanticsProperties.EditableText)?.text
      val click = config.getOrNull(SemanticsActions.OnClick)?.action
      val setText = config.getOrNull(SemanticsActions.SetText)?.action
      val disabled = config.getOrNull(SemanticsProperties.Disabled) != null
      val state =
          listOfNotNull(
                  config.getOrNull(SemanticsProperties.ToggleableState)?.let { "$it".lowercase() },
                  "selected".takeIf { config.getOrNull(SemanticsProperties.Selected) == true },
                  "disabled".takeIf { disabled },
              )
              .joinToString(", ")
      val role = config.getOrNull(SemanticsProperties.Role)?.toString()?.lowercase()
      val kind =
          when {
            editable != null || setText != null -> "field"
            click != null -> role ?: "button"
            role == "image" || (text.isEmpty() && description.isNotEmpty()) -> "image"
            else -> "text"
          } + if (state.isEmpty()) "" else " ($state)"
      if (label.isNotEmpty() || editable != null || click != null) {
        add(Control(kind, label, editable, click?.takeIf { !disabled }?.let { { it() } },
            setText?.let { { value: String -> it(AnnotatedString(value)) } }, node))
      }
      node.children.sortedWith(compareBy({ it.positionInRoot.y }, { it.positionInRoot.x })).forEach(::node)
    }
    fun view(view: View) {
      if (!view.isShown) return
      when {
        view is ViewRootForTest -> node(view.semanticsOwner.rootSemanticsNode)
        view is TextView && view.isClickable -> add(Control(if (view.onCheckIsTextEditor()) "field" else "button",
            view.hint?.toString() ?: view.text.toString(), null, view::performClick, view::setText))
        view is TextView && view.text.isNotEmpty() -> add(Control("text", view.text.toString(), null, null, null))
        view.isClickable && view.contentDescription != null ->
            add(Control("button", view.contentDescription.toString(), null, view::performClick, null))
      }
      if (view is ViewGroup && view !is ViewRootForTest) (0 until view.childCount).forEach { view(view.getChildAt(it)) }
    }
    roots().forEach(::view)
    return all to lines
  }

  private fun show() {
    val (all, lines) = screen()
    numbered = all.filter { it.click != null || it.type != null }
    println(lines.joinToString("\n"))
  }

  private fun find(label: String, typing: Boolean): Control {
    label.toIntOrNull()?.let { n -> return numbered.getOrNull(n - 1) ?: error("no control [$n] in the last show") }
    val usable = screen().first.filter { if (typing) it.type != null else it.click != null }
    val matches = usable.filter { it.label.equals(label, true) }
    val near = usable.filter { it.label.contains(label, true) }.joinToString { "\"${it.label}\"" }
    return when (matches.size) {
      1 -> matches[0]
      0 -> error("no ${if (typing) "field" else "control"} labelled \"$label\"${if (near.isEmpty()) "" else "; did you mean $near"}")
      else -> error("\"$label\" labels ${matches.size} controls; give the number from show")
    }
  }

  /** Scrolls the nearest scrolling parent of [node] by as little as shows it whole (or its top). */
  private fun reveal(node: SemanticsNode?) {
    var parent = node?.parent
    while (parent != null && parent.config.getOrNull(SemanticsActions.ScrollBy) == null) parent = parent.parent
    val viewport = parent?.boundsInRoot ?: return
    val top = node!!.positionInRoot.y
    val bottom = top + node.size.height
    val dy = if (top < viewport.top) top - viewport.top else minOf(maxOf(bottom - viewport.bottom, 0f), top - viewport.top)
    if (dy != 0f) {
      parent.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy)
      run(500)
    }
  }

  private fun scroll(label: String) {
    val items = screen().first
    val item = items.firstOrNull { it.label.equals(label, true) } ?: items.firstOrNull { it.label.contains(label, true) }
    reveal((item ?: error("nothing labelled \"$label\" (show lists them)")).node)
  }

  private fun tap(label: String) {
    val control = find(label, false)
    reveal(control.node)
    (control.click ?: error("not tappable")).invoke()
  }

  private fun type(label: String, text: String) {
    val control = find(label, true)
    reveal(control.node)
    (control.type ?: error("not a field")).invoke(text)
  }

  /**
   * The glasses' camera hardware, by Robolectric's media shadows: a clip of HEVC access units behind [FEED], and
   * an HEVC decoder that turns each into a frame of a drawn site scene with a moving level line; a photo of the
   * same scene as a JPEG.
   */
  private fun installGlassesCamera() {
    val scene = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    Canvas(scene).apply {
      val paint = Paint().apply { isAntiAlias = true }
      drawColor(Color.rgb(150, 195, 235))
      drawRect(0f, 260f, WIDTH.toFloat(), 760f, paint.apply { color = Color.rgb(170, 168, 160) })
      drawRect(0f, 760f, WIDTH.toFloat(), HEIGHT.toFloat(), paint.apply { color = Color.rgb(120, 95, 70) })
      paint.apply { color = Color.rgb(40, 40, 40); strokeWidth = 5f }
      drawLines(floatArrayOf(140f, 300f, 190f, 420f, 190f, 420f, 170f, 520f, 170f, 520f, 240f, 700f), paint)
      drawRect(360f, 640f, 420f, 760f, paint.apply { color = Color.rgb(240, 120, 20) })
      drawText("Level 2, east wall", 24f, 240f, paint.apply { color = Color.BLACK; textSize = 30f })
    }
    File(app.cacheDir, "glasses-photo.jpg").let { file ->
      file.outputStream().use { scene.compress(Bitmap.CompressFormat.JPEG, 90, it) }
      photo = Uri.fromFile(file)
    }
    val pixels = IntArray(WIDTH * HEIGHT).also { scene.getPixels(it, 0, WIDTH, 0, 0, WIDTH, HEIGHT) }
    val yuv = ByteArray(WIDTH * HEIGHT * 3 / 2)
    for (row in 0 until HEIGHT) for (col in 0 until WIDTH) {
      val c = pixels[row * WIDTH + col]
      val (r, g, b) = Triple(Color.red(c), Color.green(c), Color.blue(c))
      yuv[row * WIDTH + col] = (0.299 * r + 0.587 * g + 0.114 * b).toInt().toByte()
      if (row % 2 == 0 && col % 2 == 0) {
        val i = (row / 2) * (WIDTH / 2) + col / 2
        yuv[WIDTH * HEIGHT + i] = (-0.169 * r - 0.331 * g + 0.5 * b + 128).toInt().coerceIn(0, 255).toByte()
        yuv[WIDTH * HEIGHT * 5 / 4 + i] = (0.5 * r - 0.419 * g - 0.081 * b + 128).toInt().coerceIn(0, 255).toByte()
      }
    }
    val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, WIDTH, HEIGHT)
    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, ACCESS_UNIT.size)
    format.setByteBuffer("csd-0", ByteBuffer.wrap(PARAMETER_SETS))
    val clip = ByteArray(ACCESS_UNIT.size * 30) { ACCESS_UNIT[it % ACCESS_UNIT.size] }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, FEED, null), format, clip)
    val decoded = AtomicInteger()
    ShadowMediaCodec.addDecoder(
        MediaFormat.MIMETYPE_VIDEO_HEVC,
        ShadowMediaCodec.CodecConfig(ACCESS_UNIT.size * 4, yuv.size) { _, out ->
          val start = out.position()
          out.put(yuv, 0, minOf(yuv.size, out.remaining()))
          val line = 270 + (decoded.getAndIncrement() * 4) % 480
          for (col in 0 until WIDTH) if (start + line * WIDTH + col < out.limit()) out.put(start + line * WIDTH + col, -21)
        })
  }

  private fun shot(name: String) {
    val views = roots()
    val width = views.maxOf { it.width }
    val height = views.maxOf { it.height }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    for (view in views) {
      val at = IntArray(2).also(view::getLocationOnScreen)
      canvas.save()
      canvas.translate(at[0].toFloat(), at[1].toFloat())
      view.draw(canvas)
      canvas.restore()
    }
    val file = File(System.getProperty("start.shots") ?: "target/shots", if (name.endsWith(".png")) name else "$name.png")
    file.absoluteFile.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot: ${file.absolutePath}")
  }

  private companion object {
    const val EMAIL = "worker@northwind.example"
    const val WIDTH = 504
    const val HEIGHT = 896
    val FEED: Uri = Uri.parse("file:///glasses-feed.mp4")
    // HEVC parameter sets (VPS, SPS, PPS) and one IDR picture, each behind an Annex B start code.
    val PARAMETER_SETS = byteArrayOf(0, 0, 0, 1, 0x40, 1, 0x0c, 0, 0, 0, 1, 0x42, 1, 1, 0, 0, 0, 1, 0x44, 1, 0xc1.toByte())
    val ACCESS_UNIT = byteArrayOf(0, 0, 0, 1, 0x26, 1, 0xaf.toByte(), 0x09)
    const val PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS"
  }
}
