/*
 * Lists the places a capture can be saved, each with a display label.
 */
package com.fenlavio.capture.pm

enum class Destination(val label: String) {
    PHOTOS("Project photos"),
    LOG("Daily log"),
    PUNCH("Punch list item")
}
