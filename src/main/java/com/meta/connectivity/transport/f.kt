package com.meta.connectivity.transport

/** The link a socket builds (GenericSocket.buildLink); its one implementation returns [Link]. */
typealias f = Link
