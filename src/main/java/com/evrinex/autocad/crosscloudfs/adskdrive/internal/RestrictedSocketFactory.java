/*
 * Implements a SocketFactory whose creation methods all build a plain socket, set its send buffer
 * size and return it. The connecting forms apply the size after the socket has connected. The
 * no-argument form applies it before any connection.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

// Creates sockets with a fixed send buffer size.
@Keep
public final class RestrictedSocketFactory extends SocketFactory {
    private final int sendBufferSize;

    public RestrictedSocketFactory(int sendBufferSize) {
        this.sendBufferSize = sendBufferSize;
    }

    /**
     * setSendBufferSize is a hint the system may adjust, and a value of zero or less throws
     * IllegalArgumentException.
     */
    private Socket updateSendBufferSize(Socket socket) throws SocketException {
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override
    public Socket createSocket() throws SocketException {
        // Returned unconnected, so the caller connects it later with the buffer size already set.
        return this.updateSendBufferSize(new Socket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // This constructor connects at once; an unknown host surfaces as an IOException before the
        // size is applied.
        return this.updateSendBufferSize(new Socket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost,
        int localPort) throws IOException {
        return this.updateSendBufferSize(new Socket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return this.updateSendBufferSize(new Socket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address,
        int port, InetAddress localAddress,
        int localPort) throws IOException {
        return this.updateSendBufferSize(new Socket(address, port, localAddress, localPort));
    }

}
