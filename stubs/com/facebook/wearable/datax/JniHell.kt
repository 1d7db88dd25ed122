// Stands in for the DataX native-library loader base class. There is no native library here, so a
// subclass's external functions stay unresolved and throw UnsatisfiedLinkError when called.
package com.facebook.wearable.datax

abstract class JniHell
