// Stands in for the AirBridge native-library loader base class. There is no native library here,
// so AirBridge's external functions stay unresolved and throw UnsatisfiedLinkError when called.
package com.facebook.wearable.airbridge

abstract class JniHell
