/*
 * Renders a route as a one-line JSON object with its method and path as string fields.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal object RouteJsonFormatter : (MockDeviceTestRouter.Route) -> CharSequence {
  override fun invoke(it: MockDeviceTestRouter.Route): CharSequence =
      "{\"method\":\"${it.method}\",\"path\":\"${it.path}\"}"
}
