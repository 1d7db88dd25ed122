// Stands in for the maker's secure library: a check of the caller of a Binder call or intent.
package com.facebook.secure.caller;

import android.content.Context;
import android.content.Intent;

import com.facebook.secure.logger.Reporter;

import javax.annotation.Nullable;

public interface CallerCheck {
    boolean isAllowed(Context context, Object obj, @Nullable Intent intent, @Nullable Reporter reporter);
}
