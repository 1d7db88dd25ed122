@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.fenlavio.capture

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech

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
  /**
   * One entry on the screen. click and type are null when it cannot be tapped or typed into. node
   * is set only for Compose entries, so reveal can scroll to those and does nothing for plain
   * Views.
   */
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

  /**
   * Robolectric's application, the same context the activity and the mock device kit run in.
   */
  private val app = ApplicationProvider.getApplicationContext<Application>()
  private lateinit var activity: MainActivity
  /**
   * The tappable or typeable controls from the last show, in the order of their printed numbers,
   * so "tap 2" picks index 1. The list goes stale if the screen changes before the next show.
   */
  private var numbered = listOf<Control>()
  /**
   * Counts only the unnamed shots, giving shot-01, shot-02 and so on.
   */
  private var shots = 0
  /**
   * The wall time up to which the main looper has been advanced.
   */
  private var lastTick = System.nanoTime()
  private val kit by lazy { MockDeviceKit.getInstance(app) }
  /**
   * Devices that have already been given the scene, so that each is given it only once while it
   * stays paired.
   */
  private val glasses = mutableSetOf<MockDevice>()
  /**
   * The last TextToSpeech that was told its engine is ready.
   */
  private var speaker: TextToSpeech? = null
  /**
   * seen is the last permission request already announced. dialog is the one still waiting for
   * allow or deny, and answer clears it.
   */
  private var seen: ShadowActivity.PermissionsRequest? = null
  private var dialog: ShadowActivity.PermissionsRequest? = null

  @Test
  fun start() {
    // Sends the app's Log output to the console with the rest of the output.
    ShadowLog.stream = System.out
    val backend = PmBackend.start()
    val organization = backend.addOrganization("Northwind Builders")
    val worker = backend.addUser(EMAIL, "staff", organization)
    // The same ids on every run, so that a capture link can name a project ahead of time (README).
    for (name in listOf("Harbor Street Clinic", "Maple Yard Depot")) {
      // nameUUIDFromBytes derives a type 3 UUID from the name's bytes alone.
      val project = backend.addProject(organization, name, "", UUID.nameUUIDFromBytes(name.toByteArray()).toString())
      backend.addMember(project, worker)
      println("PM stand-in: project \"$name\" id $project")
    }
    println("PM stand-in at ${backend.url}; sign in as $EMAIL (the code is mailed to this log)")
    // commit() writes synchronously, so the settings are in place before the activity is built
    // below.
    app.getSharedPreferences("pm_settings", 0).edit()
        .putString("base_url", backend.url)
        .putString("public_key", backend.publicKey)
        .putString("pm_api_url", backend.url)
        .commit()

    // Registers the media shadows before anything in the app can open the feed or a codec.
    GlassesScene.install(app)

    val intent = Intent(app, MainActivity::class.java).putExtra("mwdat_ui_testing", true)
    // With -Dstart.uri, the first launch already carries a VIEW intent with that link, as if the
    // app had been opened from it.
    System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    activity = controller.get()

    val commands = LinkedBlockingQueue<String>()
    // Input is read off the main thread so the loop can keep ticking while it waits. End of input
    // queues quit, and the thread is a daemon so it never keeps the JVM alive.
    Thread({
      val input = System.getProperty("start.in")?.let { File(it).inputStream() } ?: System.`in`
      input.bufferedReader().forEachLine(commands::put)
      commands.put("quit")
    }, "start-input").apply { isDaemon = true }.start()
    println("Ready. Commands:\n$help")

    while (true) {
      // The 20 ms poll timeout sets how often the app is ticked while no command arrives.
      val line = commands.poll(20, TimeUnit.MILLISECONDS)?.trim()
      tick()
      // Blank lines and lines starting with # are skipped, so a command file can carry comments.
      if (line.isNullOrEmpty() || line.startsWith("#")) continue
      println("> $line")
      val word = line.substringBefore(' ')
      // A command with no argument gets an empty rest, not the command word itself.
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
        // Ticking again right away makes the command's effects print before the next command is
        // read.
        tick()
      } catch (e: Exception) {
        // A failed command is only printed, and the loop goes on.
        println("! ${e.message ?: e}")
      }
    }
    // The activity is taken down through pause and stop before destroy, then the backend is
    // stopped.
    controller.pause().stop().destroy()
    backend.stop()
  }

  /** Runs the main looper up to now, so that the app's clock follows the wall clock. */
  private fun tick() {
    val now = System.nanoTime()
    // Whole milliseconds since the last tick, e.g. 45.3 ms idles the looper 45 ms.
    val elapsed = (now - lastTick) / 1_000_000
    lastTick = now
    try {
      // Runs every main-thread task that falls due within that span.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(elapsed))
      // No window surface draws here, so Compose is measured and laid out as a frame would.
      roots().forEach { root -> composeRoots(root).forEach { it.measureAndLayoutForTest() } }
    } catch (e: Throwable) {
      println("! the app threw on its main thread:")
      e.printStackTrace(System.out)
    }
    // Glasses paired from the debug panel look at the test scene.
    for (device in kit.pairedDevices.filterIsInstance<MockGlasses>().filter(glasses::add)) {
      GlassesScene.show(device)
      println("glasses camera: ${device.deviceIdentifier} sees the test scene (stream and photo)")
    }
    // Forgets devices that are no longer paired, so a device paired again gets the scene again.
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
    // Compared by identity, so each new request is announced once and becomes the pending dialog.
    if (request != null && request !== seen) {
      seen = request
      dialog = request
      println("phone asks: allow ${request.requestedPermissions.joinToString()}? (allow | deny)")
    }
  }

  /**
   * Sleeps and ticks in 20 ms steps until the given wall time has passed, so timers in the app
   * fire as they would live.
   */
  private fun run(millis: Long) {
    val end = System.nanoTime() + millis * 1_000_000
    while (System.nanoTime() < end) {
      Thread.sleep(20)
      tick()
    }
  }

  private fun answer(allow: Boolean) {
    // Fails when no request is pending. Clearing dialog first means a second allow or deny also
    // fails.
    val request = dialog ?: error("no permission dialog")
    dialog = null
    val permissions = request.requestedPermissions
    if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
    // 0 and -1 are Android's granted and denied codes, one for each requested permission.
    val results = IntArray(permissions.size) { if (allow) 0 else -1 }
    // Delivered as Android delivers the dialog's result, which also ends the activity's pending request.
    val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
    // -1 is Activity.RESULT_OK, passed under the request code the activity used.
    shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, data)
  }

  /**
   * Finds the Compose hosts anywhere in a view tree by depth-first search.
   */
  private fun composeRoots(view: View): List<ViewRootForTest> =
      when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
      }

  /**
   * Only windows that are shown and have been laid out to a nonzero width.
   */
  private fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.width > 0 }

  /** What the screen holds, in reading order, with the lines that show prints. */
  private fun screen(): Pair<List<Control>, List<String>> {
    val all = mutableListOf<Control>()
    val lines = mutableListOf<String>()
    fun add(control: Control) {
      all += control
      val value = control.value?.let { " = \"$it\"" }.orEmpty()
      // The number counts the actionable entries so far, this one included, so it matches the
      // entry's 1-based place in numbered.
      val number = if (control.click != null || control.type != null) "[${all.count { it.click != null || it.type != null }}]" else ""
      lines += "${number.padEnd(5)}${control.kind} \"${control.label}\"$value"
    }
    fun node(node: SemanticsNode) {
      val config = node.config
      val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
      val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
      val label = listOf(text, description).filter { it.isNotEmpty() }.joinToString(" / ")
      val editable = config.getOrNull(SemanticsProperties.EditableText)?.text
      // OnClick and SetText are actions, which are null when the node does not offer them.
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
            // Kind precedence: anything editable is a field, then a clickable node by its role or
            // as a button, then an image, otherwise text. States are appended, e.g. a clickable
            // Checkbox node that is on prints as checkbox (on).
            editable != null || setText != null -> "field"
            click != null -> role ?: "button"
            role == "image" || (text.isEmpty() && description.isNotEmpty()) -> "image"
            else -> "text"
          } + if (state.isEmpty()) "" else " ($state)"
      // Only nodes with a label, an editable value or a click become entries, but their children
      // are visited either way.
      if (label.isNotEmpty() || editable != null || click != null) {
        // A disabled node keeps its entry but loses its click, so find will not offer it for
        // tapping. The wrappers drop the action's result and wrap typed text in an
        // AnnotatedString.
        add(Control(kind, label, editable, click?.takeIf { !disabled }?.let { { it() } },
            setText?.let { { value: String -> it(AnnotatedString(value)) } }, node))
      }
      // Children are visited top to bottom, then left to right, which gives the reading order.
      node.children.sortedWith(compareBy({ it.positionInRoot.y }, { it.positionInRoot.x })).forEach(::node)
    }
    fun view(view: View) {
      if (!view.isShown) return
      when {
        // A Compose host is read through its semantics tree. The descent below skips its child
        // views so the same content is not listed twice.
        view is ViewRootForTest -> node(view.semanticsOwner.rootSemanticsNode)
        // A clickable TextView is a field when it opens a text editor, otherwise a button. It is
        // labelled by its hint when it has one.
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
    // A number selects from the last show without reading the screen again, and numbers start at
    // 1.
    label.toIntOrNull()?.let { n -> return numbered.getOrNull(n - 1) ?: error("no control [$n] in the last show") }
    val usable = screen().first.filter { if (typing) it.type != null else it.click != null }
    // Only a case-insensitive exact match is used. Substring matches are only offered as
    // suggestions in the error.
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
    // Climbs to the nearest ancestor that offers ScrollBy. With no such ancestor, or no node, the
    // function returns at the next line.
    var parent = node?.parent
    while (parent != null && parent.config.getOrNull(SemanticsActions.ScrollBy) == null) parent = parent.parent
    val viewport = parent?.boundsInRoot ?: return
    // node cannot be null here, since a null node gives a null parent and the function has already
    // returned.
    val top = node!!.positionInRoot.y
    val bottom = top + node.size.height
    // E.g. a viewport of 100 to 800: a node at 50 scrolls by -50. A node from 700 to 900 scrolls
    // by 100. A node from 900 to 1900, taller than the viewport, scrolls by 800, which puts its
    // top at the viewport top.
    val dy = if (top < viewport.top) top - viewport.top else minOf(maxOf(bottom - viewport.bottom, 0f), top - viewport.top)
    if (dy != 0f) {
      parent.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy)
      // Ticks for half a second so the scroll and the relayout it causes finish before the control
      // is used.
      run(500)
    }
  }

  private fun scroll(label: String) {
    val items = screen().first
    // Searches every entry, not only the actionable ones: first an exact case-insensitive match,
    // then the first entry whose label contains the text.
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

  private fun shot(name: String) {
    val views = roots()
    // The canvas is as large as the largest window, and each window is drawn at its screen
    // position over white. With no window shown, maxOf throws and the loop prints the error.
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
    // A name already ending in .png is kept as it is.
    val file = File(System.getProperty("start.shots") ?: "target/shots", if (name.endsWith(".png")) name else "$name.png")
    file.absoluteFile.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot: ${file.absolutePath}")
  }

  private companion object {
    const val EMAIL = "worker@northwind.example"
    /**
     * The action of the intent that a permission request starts, which tick leaves out of its "app
     * opened" lines.
     */
    const val PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS"
  }
}
