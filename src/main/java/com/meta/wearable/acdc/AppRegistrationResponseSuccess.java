package com.meta.wearable.acdc;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import org.a.a.d;

/**
 * App registration response success
 */
public class AppRegistrationResponseSuccess extends org.a.a.a {
  public static final Parcelable.Creator<AppRegistrationResponseSuccess> CREATOR = new org.a.a.a.a_2<>(AppRegistrationResponseSuccess.class);

  /**
   * descriptor to read the signed manifest from
   */
  @d.a(a = 1)
  public ParcelFileDescriptor manifestPfd;

  /**
   * serialized public key of the authority that signed the manifest
   */
  @d.a(a = 2)
  public byte[] authorityPublicKey;

  public AppRegistrationResponseSuccess() {
  }

  public AppRegistrationResponseSuccess(ParcelFileDescriptor manifestPfd, byte[] authorityPublicKey) {
    this.manifestPfd = manifestPfd;
    this.authorityPublicKey = authorityPublicKey;
  }
}
