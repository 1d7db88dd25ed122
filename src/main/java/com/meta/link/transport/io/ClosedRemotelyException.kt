package com.meta.link.transport.io

import com.meta.link.core.transport.type.TransportType
import java.io.IOException

/** Exception thrown when the remote side closes the connection */
public class ClosedRemotelyException(public val transportType: TransportType? = null) :
    IOException("closed remotely. type=$transportType")
