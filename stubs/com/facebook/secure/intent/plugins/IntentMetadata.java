// Stands in for the maker's secure library: metadata handed to intent-launch observers (the
// observers in this project read none of it).
package com.facebook.secure.intent.plugins;

public final class IntentMetadata {
}
