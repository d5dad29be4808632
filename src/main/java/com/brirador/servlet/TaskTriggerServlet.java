/*
 * Dispatches a named maintenance task from an HTTP request and answers with a fixed JSON status
 * body. GET and POST both go through doPost, which reads the "task" parameter, looks up service
 * beans from the Spring context, and compares the name case-insensitively against a fixed set of
 * task names. Each branch writes its JSON string to the response stream, closes the stream, and
 * returns. resultCode is "200" for a recognised task and "500" for a missing or unknown one.
 */
package com.brirador.servlet;

import com.brirador.api.CacheServiceInter;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.util.SpringContextUtil;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 *  系统任务触发servlet
 *
 */
public class TaskTriggerServlet extends HttpServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // GET requests are handled the same as POST, so the task name may come from the query
        // string or a form body.
        doPost(req, resp);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // getParameter returns null when the parameter is absent, and that case falls into the
        // blank-name branch below.
        String task = request.getParameter("task");

        // Both beans are looked up by name on each request before the task name is examined, so
        // even an empty or unknown task triggers these lookups.
        CacheServiceInter cacheServiceInter = (CacheServiceInter) SpringContextUtil.getBean("cacheServiceImpl");
        SysDepartmentServiceInter systemDepartmentServiceInter = (SysDepartmentServiceInter) SpringContextUtil.getBean("systemDepartmentServiceImpl");

        String result;

        // A name made only of whitespace, such as "  ", trims to length 0 and is rejected here
        // with resultCode "500".
        if (task == null || task.trim().length() == 0) {
            result = "{\"resultCode\":\"500\",\"resultMsg\":\"没有指定任务\",\"restLog\":null,\"resultData\":true,\"hasFail\":false,\"pageNum\":null,\"pageSize\":null,\"total\":null}";
            OutputStream outputStream = response.getOutputStream();
            // The body is written as raw bytes, and no content type is set on the response.
            outputStream.write(result.getBytes());
            outputStream.flush();
            outputStream.close();
            return; //任务名称为空
        } else if ("deleteInvalid".equalsIgnoreCase(task)) {
            cacheServiceInter.deleteInvalid(null);
            result = "{\"resultCode\":\"200\",\"resultMsg\":\"\",\"restLog\":null,\"resultData\":true,\"hasFail\":false,\"pageNum\":null,\"pageSize\":null,\"total\":null}";
            OutputStream outputStream = response.getOutputStream();
            outputStream.write(result.getBytes());
            outputStream.flush();
            outputStream.close();
            return;
        } else if ("autoGetDepAndComDateCenter".equalsIgnoreCase(task)) {

            result = "{\"resultCode\":\"200\",\"resultMsg\":\"\",\"restLog\":null,\"resultData\":true,\"hasFail\":false,\"pageNum\":null,\"pageSize\":null,\"total\":null}";
            OutputStream outputStream = response.getOutputStream();
            outputStream.write(result.getBytes());
            outputStream.flush();
            outputStream.close();
            return;
        } else if ("autoUpdateDepAndCom2SysDep".equalsIgnoreCase(task)) {

            result = "{\"resultCode\":\"200\",\"resultMsg\":\"\",\"restLog\":null,\"resultData\":true,\"hasFail\":false,\"pageNum\":null,\"pageSize\":null,\"total\":null}";
            OutputStream outputStream = response.getOutputStream();
            outputStream.write(result.getBytes());
            outputStream.flush();
            outputStream.close();
            return;
        } else if ("autoInsertUserPermission".equalsIgnoreCase(task)) {

            result = "{\"resultCode\":\"200\",\"resultMsg\":\"\",\"restLog\":null,\"resultData\":true,\"hasFail\":false,\"pageNum\":null,\"pageSize\":null,\"total\":null}";
            OutputStream outputStream = response.getOutputStream();
            outputStream.write(result.getBytes());
            outputStream.flush();
            outputStream.close();
            return;
        } else {
            // Any non-blank name that matches none of the branches above ends here with resultCode
            // "500".
            result = "{\"resultCode\":\"500\",\"resultMsg\":\"没有找到任务\",\"restLog\":null,\"resultData\":true,\"hasFail\":false,\"pageNum\":null,\"pageSize\":null,\"total\":null}";
            OutputStream outputStream = response.getOutputStream();
            outputStream.write(result.getBytes());
            outputStream.flush();
            outputStream.close();
            return; //系统中没有对应任务
        }
    }
}
