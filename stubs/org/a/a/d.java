// Stand-in for the outside Parcelable helper library that the companion-app Parcelables import
// under obfuscated names (org.a.a.d). Only the nested field annotation is used: it gives each
// parcelled field its wire id.
package org.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class d {
  private d() {}

  /** Marks a field that is written to and read from the parcel under the id a(). */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.FIELD)
  public @interface a {
    int a();
  }
}
