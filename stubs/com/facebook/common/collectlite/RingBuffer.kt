// Stands in for the maker's collectlite RingBuffer (not served by any registry): keeps the last
// `capacity` items, oldest first.
package com.facebook.common.collectlite

class RingBuffer<T>(private val capacity: Int) {
  private val items = arrayOfNulls<Any?>(capacity)
  private var next = 0
  private var count = 0

  @Synchronized
  fun enqueue(item: T) {
    if (capacity == 0) return
    items[next] = item
    next = (next + 1) % capacity
    if (count < capacity) count++
  }

  @Suppress("UNCHECKED_CAST")
  @Synchronized
  fun asList(): List<T?> {
    val start = (next - count + capacity) % maxOf(capacity, 1)
    return List(count) { items[(start + it) % capacity] as T? }
  }
}
