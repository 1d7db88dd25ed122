package com.meta.wearable.acdc.common.binderclient

/** Why [BinderClient.getService] could not reach its service. */
enum class BinderClientError {
  FAILED_TO_BIND_TO_SERVICE,
  SECURITY_EXCEPTION_UPON_BINDING_TO_SERVICE,
}
