/*
 * Wraps a secure Stream as a LinkWriter and, in its companion, turns sockets and streams into the
 * matching Link subclass. fromBluetoothSocket maps the socket's connection type, wraps the
 * socket's streams in buffered streams, then delegates to create, which picks the subclass by
 * transport type. create passes no ids, specs, sink or writer to the links it builds.
 */
package com.meta.connectivity.transport

import android.bluetooth.BluetoothSocket
import com.facebook.wearable.airshield.securer.Stream
import com.meta.link.core.transport.type.TransportType
import com.meta.link.core.wifi.type.WifiTransportType
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * [LinkWriter] backed by a secure [Stream].
 */
open class StreamLink(private val stream: Stream) :
    LinkWriter {

    /**
     * Companion object for [StreamLink].
     */
    companion object {

        /**
         * Throws IOException for any connection type other than RFCOMM or L2CAP, before the
         * socket's streams are touched.
         */
        @Throws(IOException::class)
        fun fromBluetoothSocket(
            socket: BluetoothSocket,
            inputBufferSize: Int,
            outputBufferSize: Int
        ): Link {
            // Map connection type int to a TransportType enum.
            val transportType = when (socket.connectionType) {
                BluetoothSocket.TYPE_RFCOMM -> TransportType.BtcRfcomm
                // An L2CAP socket is treated as BLE and yields a BleL2CapLink.
                BluetoothSocket.TYPE_L2CAP -> TransportType.BleL2Cap
                else -> {
                    throw IOException(
                        "Error occurred attempting to map bluetooth socket connection type to transport type." +
                                "Connection type ${socket.connectionType} is unsupported!  " +
                                "Currently only support values are [1 : TYPE_RFCOMM ," +
                                "and 2: TYPE_L2CAP]"
                    )
                }
            }

            // The caller chooses the buffer sizes. Output is buffered, so written bytes reach the
            // socket only on flush or once the buffer fills.
            val inputStream = BufferedInputStream(socket.inputStream, inputBufferSize)
            val outputStream = BufferedOutputStream(socket.outputStream, outputBufferSize)
            // Wifi type and address are null, which works only because Bluetooth types never reach
            // the WifiTcpIp branch.
            return StreamLink.create(transportType, inputStream, outputStream, null, null)
        }

        /**
         * Creates a specific [Link] instance based on the [TransportType].
         *
         * @param type The transport type for the Link.
         * @return A [Link] instance appropriate for the given type.
         */
        fun create(
            type: TransportType,
            inputStream: InputStream,
            outputStream: OutputStream,
            wifiType: WifiTransportType?,
            ipAddress: String?
        ): Link {
            // There is no else branch, so the compiler requires a case for every TransportType,
            // and a new type needs a branch here.
            return when (type) {
                TransportType.BleL2Cap -> {
                    BleL2CapLink(
                        inputStream = inputStream,
                        outputStream = outputStream
                    )
                }

                TransportType.BtcRfcomm -> {
                    BtcRfcommLink(
                        inputStream = inputStream,
                        outputStream = outputStream,
                    )
                }

                // Throws IllegalStateException when wifiType is null, while ipAddress may stay
                // null.
                TransportType.WifiTcpIp -> {
                    WifiLink(
                        wifiType = checkNotNull(wifiType) { "WifiTcpIp link requires a non-null WifiType" },
                        ipAddress = ipAddress,
                        inputStream = inputStream,
                        outputStream = outputStream,
                    )
                }

                TransportType.WiredTCP -> {
                    WiredLink(
                        inputStream = inputStream,
                        outputStream = outputStream,
                    )
                }
            }
        }
    }

    /**
     * Returns only the numeric code of the stream's send result.
     */
    override fun send(inputBuffer: ByteBuffer): Int =
        stream.send(inputBuffer).code

    override fun setOnReceived(callback: (ByteBuffer) -> Unit) =
        stream.setOnReceived(callback)
}
