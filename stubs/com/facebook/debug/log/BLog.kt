// Stands in for the maker's BLog logging facade (not served by any registry): writes to android.util.Log.
package com.facebook.debug.log

import android.util.Log

object BLog {
  @JvmStatic fun v(tag: String, msg: String) = Log.v(tag, msg)

  @JvmStatic fun v(tag: String, fmt: String, vararg args: Any?) = Log.v(tag, format(fmt, args))

  @JvmStatic fun d(tag: String, msg: String) = Log.d(tag, msg)

  @JvmStatic fun d(tag: String, msg: String, t: Throwable?) = Log.d(tag, msg, t)

  @JvmStatic fun d(tag: String, t: Throwable?, msg: String) = Log.d(tag, msg, t)

  @JvmStatic fun d(tag: String, fmt: String, vararg args: Any?) = Log.d(tag, format(fmt, args))

  @JvmStatic fun i(tag: String, msg: String) = Log.i(tag, msg)

  @JvmStatic fun i(tag: String, msg: String, t: Throwable?) = Log.i(tag, msg, t)

  @JvmStatic fun w(tag: String, msg: String) = Log.w(tag, msg)

  @JvmStatic fun w(tag: String, msg: String, t: Throwable?) = Log.w(tag, msg, t)

  @JvmStatic fun w(tag: String, t: Throwable?, msg: String) = Log.w(tag, msg, t)

  @JvmStatic fun e(tag: String, msg: String) = Log.e(tag, msg)

  @JvmStatic fun e(tag: String, msg: String, t: Throwable?) = Log.e(tag, msg, t)

  @JvmStatic fun e(tag: String, t: Throwable?, msg: String) = Log.e(tag, msg, t)

  private fun format(fmt: String, args: Array<out Any?>): String = String.format(fmt, *args)
}
