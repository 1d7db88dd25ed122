// Stands in for the native manifest library: a list of public keys with the peer type each is
// granted, signed by the authority key. The format is the stand-in's own, written by sign():
// version (1 byte), entry count (2), per entry the peer type (1), key length (2) and X.509 key,
// then signature length (2) and the authority's SHA256withECDSA signature over all that precedes.
package com.facebook.wearable.manifest

import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.Signature

class Manifest private constructor(private val authority: PublicKey) {
  private var peers: Map<PublicKey, PeerType>? = null

  /** Reads and checks [bytes] against the authority key. */
  fun loadData(bytes: ByteArray?): Error {
    peers = null
    if (bytes == null) return Error.InvalidFormat
    val entries = LinkedHashMap<PublicKey, PeerType>()
    val signed: Int
    val signature: ByteArray
    try {
      val input = DataInputStream(bytes.inputStream())
      if (input.readUnsignedByte() != VERSION) return Error.InvalidFormat
      repeat(input.readUnsignedShort()) {
        val type = PeerType.entries.getOrNull(input.readUnsignedByte()) ?: return Error.InvalidFormat
        val key = ByteArray(input.readUnsignedShort()).also { input.readFully(it) }
        entries[runCatching { PublicKey.from(key) }.getOrElse { return Error.InvalidKey }] = type
      }
      signed = bytes.size - input.available()
      signature = ByteArray(input.readUnsignedShort()).also { input.readFully(it) }
      if (input.available() != 0) return Error.InvalidFormat
    } catch (e: IOException) {
      return Error.InvalidFormat
    }
    val verified =
        runCatching {
              Signature.getInstance(ALGORITHM).run {
                initVerify(authority.key)
                update(bytes, 0, signed)
                verify(signature)
              }
            }
            .getOrDefault(false)
    if (!verified) return Error.InvalidSignature
    peers = entries
    return Error.None
  }

  /** Checks that the loaded manifest grants [peerType] to [key]'s public key. */
  fun loadDevices(key: PrivateKey, peerType: PeerType): Error {
    val granted = peers ?: return Error.UnknownError
    return when (granted[key.recoverPublicKey()]) {
      null -> Error.KeyMissing
      peerType -> Error.None
      else -> Error.InsufficientAccess
    }
  }

  /** A 16-byte id for [key] under this authority, or null when the manifest does not list it. */
  fun generateStableId(key: PublicKey): ByteArray? {
    if (peers?.containsKey(key) != true) return null
    return MessageDigest.getInstance("SHA-256")
        .apply {
          update(authority.serialize())
          update(key.serialize())
        }
        .digest()
        .copyOf(16)
  }

  companion object {
    private const val VERSION = 1
    private const val ALGORITHM = "SHA256withECDSA"

    @JvmStatic fun make(authority: PublicKey): Manifest = Manifest(authority)

    /** Writes a manifest granting each key its peer type, signed with [authorityKey]. */
    @JvmStatic
    fun sign(authorityKey: PrivateKey, peers: Map<PublicKey, PeerType>): ByteArray {
      val body = ByteArrayOutputStream()
      DataOutputStream(body).run {
        writeByte(VERSION)
        writeShort(peers.size)
        peers.forEach { (key, type) ->
          val encoded = key.serialize()
          writeByte(type.ordinal)
          writeShort(encoded.size)
          write(encoded)
        }
      }
      val signature =
          Signature.getInstance(ALGORITHM).run {
            initSign(authorityKey.key)
            update(body.toByteArray())
            sign()
          }
      DataOutputStream(body).run {
        writeShort(signature.size)
        write(signature)
      }
      return body.toByteArray()
    }
  }
}
