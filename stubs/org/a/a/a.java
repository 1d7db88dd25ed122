// Stand-in for the outside Parcelable helper library that the companion-app Parcelables import
// under obfuscated names (org.a.a.a and its Creator org.a.a.a.a_2). A subclass declares its
// parcelled fields with @org.a.a.d.a(a = id); they are written as (id, value) pairs and read back
// by id, so a reader skips ids it does not know and keeps its defaults for ids it does not get.
package org.a.a;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class a implements Parcelable {

  private List<Field> fields() {
    List<Field> result = new ArrayList<>();
    for (Class<?> c = getClass(); c != null && c != a.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (f.isAnnotationPresent(d.a.class) && !Modifier.isStatic(f.getModifiers())) {
          f.setAccessible(true);
          result.add(f);
        }
      }
    }
    return result;
  }

  private Field field(int id) {
    for (Field f : fields()) {
      if (f.getAnnotation(d.a.class).a() == id) {
        return f;
      }
    }
    return null;
  }

  @Override
  public int describeContents() {
    try {
      for (Field f : fields()) {
        if (f.get(this) instanceof ParcelFileDescriptor) {
          return CONTENTS_FILE_DESCRIPTOR;
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    List<Field> fields = fields();
    parcel.writeInt(fields.size());
    try {
      for (Field f : fields) {
        parcel.writeInt(f.getAnnotation(d.a.class).a());
        parcel.writeValue(f.get(this));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private void readFromParcel(Parcel parcel) {
    int count = parcel.readInt();
    try {
      for (int i = 0; i < count; i++) {
        int id = parcel.readInt();
        Object value = parcel.readValue(getClass().getClassLoader());
        Field f = field(id);
        if (f != null && (value != null || !f.getType().isPrimitive())) {
          f.set(this, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Creator that builds an instance through its no-argument constructor and reads its fields. */
  public static class a_2<T extends a> implements Parcelable.Creator<T> {
    private final Class<T> type;

    public a_2(Class<T> type) {
      this.type = type;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
      T instance;
      try {
        java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        instance = constructor.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + type.getName(), e);
      }
      ((a) instance).readFromParcel(parcel);
      return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
      return (T[]) Array.newInstance(type, size);
    }
  }
}
