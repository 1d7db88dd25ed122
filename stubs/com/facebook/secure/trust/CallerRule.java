// Stands in for the maker's secure library: a rule the caller of a Binder call must meet, checked
// against the caller's uid, packages and signatures.
package com.facebook.secure.trust;

import android.content.Context;
import android.content.Intent;

import com.facebook.secure.logger.Reporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class CallerRule {
    private final boolean mSameApp;
    private final List<CallerMatcher> mMatchers;

    private CallerRule(boolean sameApp, List<CallerMatcher> matchers) {
        this.mSameApp = sameApp;
        this.mMatchers = Collections.unmodifiableList(matchers);
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean matches(Context context, @Nullable Intent intent, @Nullable Reporter reporter) {
        CallerInfo callerInfo = CallerInfoResolver.resolve(context, intent);
        if (callerInfo == null) {
            report(reporter, "caller could not be resolved");
            return false;
        }
        return matches(context, callerInfo, reporter);
    }

    public boolean matches(Context context, CallerInfo callerInfo, @Nullable Reporter reporter) {
        // Same app: this package belongs to the caller's uid and both are signed alike.
        if (mSameApp && !(callerInfo.getPackageNames().contains(context.getPackageName()) && callerInfo.getSignatureSet().equals(PackageUtils.getSignatureSet(context, context.getPackageName())))) {
            report(reporter, "caller " + callerInfo.getPackageNames() + " is not this app");
            return false;
        }
        for (CallerMatcher matcher : mMatchers) {
            if (!matcher.matches(callerInfo)) {
                report(reporter, "caller " + callerInfo.getPackageNames() + " does not match " + matcher);
                return false;
            }
        }
        return true;
    }

    private static void report(@Nullable Reporter reporter, String message) {
        if (reporter != null) {
            reporter.report(message);
        }
    }

    public static final class Builder {
        private boolean mSameApp;
        private final List<CallerMatcher> mMatchers = new ArrayList<>();

        private Builder() {
        }

        public Builder sameApp() {
            this.mSameApp = true;
            return this;
        }

        public Builder withRule(CallerMatcher matcher) {
            this.mMatchers.add(matcher);
            return this;
        }

        public CallerRule build() {
            return new CallerRule(mSameApp, new ArrayList<>(mMatchers));
        }
    }
}
