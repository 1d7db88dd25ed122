// Stands in for an obfuscated class of the maker's secure library: the identity (uid and pid) of
// the Binder call in progress, taken by a(). Name kept as imported.
package com.facebook.secure.a;

import android.os.Binder;

public final class e_2 {
    final int uid;
    final int pid;

    private e_2(int uid, int pid) {
        this.uid = uid;
        this.pid = pid;
    }

    public static e_2 a() {
        return new e_2(Binder.getCallingUid(), Binder.getCallingPid());
    }

    @Override
    public String toString() {
        return "uid=" + uid + " pid=" + pid;
    }
}
