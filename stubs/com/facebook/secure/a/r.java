// Stands in for an obfuscated class of the maker's secure library: a trusted-caller rule, built
// with a().a(field, values).b() and asserted against a caller identity with a(context, identity,
// reporter), which throws SecurityException for a caller that does not match. Name kept as imported.
package com.facebook.secure.a;

import android.content.Context;

import com.facebook.secure.logger.Reporter;
import com.facebook.secure.trust.CallerInfo;
import com.facebook.secure.trust.CallerInfoResolver;
import com.facebook.secure.trust.CallerMatcher;
import com.facebook.secure.trust.match.MatchField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public final class r {
    /** Each entry is a set of alternatives; the caller must match one matcher of every entry. */
    private final List<List<CallerMatcher>> mRules;

    private r(List<List<CallerMatcher>> rules) {
        this.mRules = Collections.unmodifiableList(rules);
    }

    public static Builder a() {
        return new Builder();
    }

    public void a(Context context, e_2 identity, @Nullable Reporter reporter) {
        CallerInfo callerInfo = CallerInfoResolver.resolve(context, identity.uid);
        if (callerInfo == null) {
            deny(reporter, "Caller " + identity + " has no package");
        }
        for (List<CallerMatcher> alternatives : mRules) {
            boolean matched = false;
            for (CallerMatcher matcher : alternatives) {
                matched |= matcher.matches(callerInfo);
            }
            if (!matched) {
                deny(reporter, "Caller " + identity + " " + callerInfo.getPackageNames() + " is not trusted");
            }
        }
    }

    private static void deny(@Nullable Reporter reporter, String message) {
        if (reporter != null) {
            reporter.report(message);
        }
        throw new SecurityException(message);
    }

    public static final class Builder {
        private final List<List<CallerMatcher>> mRules = new ArrayList<>();

        private Builder() {
        }

        public Builder a(MatchField field, Set<String> values) {
            List<CallerMatcher> alternatives = new ArrayList<>();
            for (String value : values) {
                alternatives.add(CallerMatcher.of(field, value));
            }
            mRules.add(alternatives);
            return this;
        }

        public r b() {
            return new r(new ArrayList<>(mRules));
        }
    }
}
