/*
 * Checks that BaseByteServlet's doGet sends back exactly the bytes its execute returns, using an
 * execute that echoes readInputData. Request and response are dynamic proxies whose only job is to
 * hand out in-memory streams, so no servlet container is needed.
 */
package com.fendatia.lobby.servlet;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Random;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class BaseByteServletTest {
    @Test
    public void getWritesBackWholeRequestBody() throws Exception {
        byte[] body = new byte[3000]; // 长于读缓冲
        // A fixed seed keeps the body the same on every run.
        new Random(1).nextBytes(body);
        ByteArrayInputStream in = new ByteArrayInputStream(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BaseByteServlet echo = new BaseByteServlet() {
            protected byte[] execute(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
                return readInputData(request);
            }
        };
        echo.doGet(proxy(HttpServletRequest.class, new ServletInputStream() {
            public int read() { return in.read(); }
            // Reports finished once the byte array is fully consumed.
            public boolean isFinished() { return in.available() == 0; }
            public boolean isReady() { return true; }
            public void setReadListener(ReadListener listener) { }
        }), proxy(HttpServletResponse.class, new ServletOutputStream() {
            public void write(int b) { out.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        }));
        assertArrayEquals(body, out.toByteArray());
    }

    /** getInputStream / getOutputStream 返回给定的流 */
    private static <T> T proxy(Class<T> type, Object stream) {
        // The handler ignores which method was called and returns the stream for every call. A
        // call whose return type the stream does not fit, such as getContentLength, fails with
        // ClassCastException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> stream));
    }
}
