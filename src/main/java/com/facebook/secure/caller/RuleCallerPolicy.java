/*
 * Adapts a CallerRule into a caller policy, so a rule can take part in a check chain.
 */
package com.facebook.secure.caller;

import android.content.Context;
import android.content.Intent;

import com.facebook.secure.trust.CallerRule;
import com.facebook.secure.logger.Reporter;

import javax.annotation.Nullable;

public final class RuleCallerPolicy extends CallerPolicy {
    private final CallerRule mCallerRule;

    public RuleCallerPolicy(CallerRule callerRule) {
        this.mCallerRule = callerRule;
    }

    /**
     * Delegates to the rule's matches with the context, intent and reporter; the object argument
     * is not used.
     */
    @Override
	public final boolean isAllowed(Context context, Object obj, @Nullable Intent intent, @Nullable Reporter reporter) {
        return this.mCallerRule.matches(context, intent, reporter);
    }
}
