/*
 * Checks that a manifest signed by one authority for one app key accepts the signed data only
 * under that authority's public key, and accepts devices only for that app key.
 */
package com.facebook.wearable.manifest

import com.facebook.wearable.airshield.security.PrivateKey
import org.junit.Assert.assertEquals
import org.junit.Test

class ManifestTest {
  @Test
  fun manifestMadeForOneKeyLoadsOnlyForThatKeyAndAuthority() {
    val authority = PrivateKey.generate()
    val app = PrivateKey.generate()
    val bytes = Manifest.sign(authority, mapOf(app.recoverPublicKey() to PeerType.AppFirstParty))

    val manifest = Manifest.make(authority.recoverPublicKey())

    assertEquals(Error.None, manifest.loadData(bytes))
    assertEquals(Error.None, manifest.loadDevices(app, PeerType.AppFirstParty))
    // A freshly generated key is absent from the signed map, so the load fails with KeyMissing
    // rather than with a signature error.
    assertEquals(Error.KeyMissing, manifest.loadDevices(PrivateKey.generate(), PeerType.AppFirstParty))
    assertEquals(
        Error.InvalidSignature,
        Manifest.make(PrivateKey.generate().recoverPublicKey()).loadData(bytes))
  }
}
