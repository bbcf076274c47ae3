/*
 * A SocketFactory that gives each socket it creates a 262144-byte send buffer. Each createSocket
 * overload builds a plain Socket with the matching constructor, sets the buffer size and returns
 * the socket. The overloads that take a destination connect in the constructor, so for them the
 * size is set only after the connection is open.
 */
package app.upload;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

public final class BufferedSocketFactory extends SocketFactory {
    /**
     * 262144 bytes is 256 KiB. The operating system may adjust the size it actually applies.
     */
    public final int sendBufferSize = 262144;

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = new Socket(host, port, localHost, localPort);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket socket = new Socket(address, port);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = new Socket(address, port, localHost, localPort);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws SocketException {
        // This socket is not connected, so the buffer size is in place before the caller connects
        // it.
        Socket socket = new Socket();
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = new Socket(host, port);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }
}
