// Stands in for the maker's QPL (performance marker) logging interface.
package com.meta.wearable.qpl3p

interface IQPLLogger {
  fun markerStart(markerId: Int, instanceKey: Int)

  fun markerEnd(markerId: Int, instanceKey: Int, actionId: Short)

  fun markerPoint(markerId: Int, instanceKey: Int, name: String, count: Int)

  fun markerAnnotateString(markerId: Int, instanceKey: Int, key: String, value: String)

  fun markerAnnotateInt(markerId: Int, instanceKey: Int, key: String, value: Long)
}
