// Stands in for airshield's native private key: a P-256 (secp256r1) key from the JDK's EC provider.
// It is serialized as PKCS#8, and its public key is recovered by multiplying the curve's base point
// by the private scalar.
package com.facebook.wearable.airshield.security

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.ECPrivateKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.PKCS8EncodedKeySpec

class PrivateKey private constructor(internal val key: ECPrivateKey) {

  fun recoverPublicKey(): PublicKey {
    val spec = key.params
    val point = multiply(spec, spec.generator, key.s)
    return PublicKey(KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, spec)))
  }

  fun serialize(): ByteArray = key.encoded

  companion object {
    internal val P256: ECParameterSpec =
        AlgorithmParameters.getInstance("EC")
            .apply { init(ECGenParameterSpec("secp256r1")) }
            .getParameterSpec(ECParameterSpec::class.java)

    @JvmStatic
    fun generate(): PrivateKey =
        PrivateKey(
            KeyPairGenerator.getInstance("EC")
                .apply { initialize(ECGenParameterSpec("secp256r1")) }
                .generateKeyPair()
                .private as ECPrivateKey)

    @JvmStatic
    fun from(bytes: ByteArray): PrivateKey =
        PrivateKey(KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(bytes)) as ECPrivateKey)

    // Double-and-add over the curve's prime field, in affine coordinates.
    private fun multiply(spec: ECParameterSpec, base: ECPoint, scalar: BigInteger): ECPoint {
      var result = ECPoint.POINT_INFINITY
      var addend = base
      for (i in 0 until scalar.bitLength()) {
        if (scalar.testBit(i)) result = add(spec, result, addend)
        addend = add(spec, addend, addend)
      }
      return result
    }

    private fun add(spec: ECParameterSpec, a: ECPoint, b: ECPoint): ECPoint {
      if (a == ECPoint.POINT_INFINITY) return b
      if (b == ECPoint.POINT_INFINITY) return a
      val p = (spec.curve.field as java.security.spec.ECFieldFp).p
      val slope =
          if (a.affineX == b.affineX) {
            if ((a.affineY + b.affineY).mod(p) == BigInteger.ZERO) return ECPoint.POINT_INFINITY
            (a.affineX.pow(2) * BigInteger.valueOf(3) + spec.curve.a) *
                (a.affineY * BigInteger.TWO).modInverse(p)
          } else {
            (b.affineY - a.affineY) * (b.affineX - a.affineX).modInverse(p)
          }.mod(p)
      val x = (slope.pow(2) - a.affineX - b.affineX).mod(p)
      val y = (slope * (a.affineX - x) - a.affineY).mod(p)
      return ECPoint(x, y)
    }
  }
}
