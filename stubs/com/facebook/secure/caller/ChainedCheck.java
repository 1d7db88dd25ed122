// Stands in for the maker's secure library: two caller checks that must both allow the caller,
// the first before the second.
package com.facebook.secure.caller;

import android.content.Context;
import android.content.Intent;

import com.facebook.secure.logger.Reporter;

import javax.annotation.Nullable;

public final class ChainedCheck implements ChainableCheck {
    private final CallerCheck mFirst;
    private final CallerCheck mSecond;

    public ChainedCheck(CallerCheck first, CallerCheck second) {
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public boolean isAllowed(Context context, Object obj, @Nullable Intent intent, @Nullable Reporter reporter) {
        return mFirst.isAllowed(context, obj, intent, reporter) && mSecond.isAllowed(context, obj, intent, reporter);
    }

    @Override
    public CallerCheck then(CallerCheck callerCheck) {
        return new ChainedCheck(this, callerCheck);
    }
}
