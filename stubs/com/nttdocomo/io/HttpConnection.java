// Stand-in for the DoJa phone.
package com.nttdocomo.io;

import java.io.*;
import java.net.*;

/**
 * A class here, whereas on the phone HttpConnection is an interface.
 */
public class HttpConnection {
    private final HttpURLConnection http;

    public HttpConnection(String url) throws IOException { http = (HttpURLConnection) new URL(url).openConnection(); }

    public void connect() throws IOException { http.connect(); }

    public DataInputStream openDataInputStream() throws IOException { return new DataInputStream(http.getInputStream()); }

    public long getLength() { return http.getContentLengthLong(); }

    public String getHeaderField(String name) { return http.getHeaderField(name); }

    public void close() { http.disconnect(); }
}
