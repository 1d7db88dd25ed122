// Stands in for the native DataX message description returned by DataXUtil.getMessageInfo, whose
// native half stays native.
package com.facebook.wearable.datax

class MessageInfo
