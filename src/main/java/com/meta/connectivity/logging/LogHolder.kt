package com.meta.connectivity.logging

/**
 * When ConnectivityLog holds a non-null instance, dump switches to session output.
 */
class LogHolder {
    companion object
}
