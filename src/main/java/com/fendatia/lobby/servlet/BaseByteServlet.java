/*
 * Base for servlets that answer with raw bytes. Subclasses implement execute, which can call
 * readInputData to pull the whole request body, and doPost writes whatever byte array execute
 * returns as the response body. GET requests are handled exactly like POST.
 */
package com.fendatia.lobby.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseByteServlet extends HttpServlet {
    protected abstract byte[] execute(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException;

    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        System.out.println("this.getClass().getName() = " + this.getClass().getName());
        // A null result writes nothing here, leaving the response as execute left it.
        final byte[] data = execute(request, response);
        if (data != null) {
            writeOutputData(data, response);
        }
    }

    /**
     * 获取请求数据流
     *
     * @param request  http请求
     * @return 请求数据流
     * @throws javax.servlet.ServletException servlet异常
     * @throws java.io.IOException            io异常
     */
    public byte[] readInputData(final HttpServletRequest request) throws ServletException, IOException {
        // 接收HTTP的请求,读取流
        final ServletInputStream input = request.getInputStream();
        // Collects the whole body in memory. The read loop below ends when read returns -1 at end
        // of stream, and each pass copies only the len bytes actually read.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // 初始化读入的字节长度
        int len;
        // 缓存的字节数组,数组大小1024字节
        final byte[] buffer = new byte[1024];
        // 循环读取数据
        while ((len = input.read(buffer)) > 0) {
            // 写入ByteArrayOutputStream
            stream.write(buffer, 0, len);
        }
        // 构建返回数据
        return stream.toByteArray();
    }

    /**
     * 输出字节码
     *
     * @param data              字节码
     * @param response          响应数据
     * @throws javax.servlet.ServletException servlet异常
     * @throws java.io.IOException            io异常
     */
    private void writeOutputData(final byte[] data, final HttpServletResponse response) throws ServletException, IOException {
        final ServletOutputStream output = response.getOutputStream();
        output.write(data);
        // Closing the output stream after the single write finishes the response body, so nothing
        // more can be written to it afterwards.
        output.close();
    }

    protected void doGet(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {
        doPost(req, resp);
    }
}
