/*
 * Hooks for watching intent launches: a filter on scope type, operation kind and intent, plus
 * callbacks given the intent's metadata around a mutation.
 */
package com.facebook.secure.intent.plugins;

import android.content.Context;
import android.content.Intent;

public interface IntentLaunchObservingPlugin {
    /**
     * operationType takes one of the IntentOperationType constants.
     */
    boolean shouldObserve(Context context, IntentScope.ScopeType scopeType, @IntentOperationType int operationType, Intent intent);

    void onBeforeIntentMutation(Context context, IntentScope.ScopeType scopeType, Intent staticSafeIntentReceiver, IntentMetadata intentMetadata);

    /**
     * Unlike the before hook, this one also receives an intent alongside the receiver.
     */
    void onAfterIntentMutation(Context context, IntentScope.ScopeType scopeType, Intent staticSafeIntentReceiver, Intent intent, IntentMetadata intentMetadata);
}
