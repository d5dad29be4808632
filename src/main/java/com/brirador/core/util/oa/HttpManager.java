package com.brirador.core.util.oa;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP(S) calls to the OA REST services
 */
public class HttpManager {

    /**
     * 连接、读取超时时间(毫秒)
     */
    private static final int TIMEOUT = 30 * 1000;

    /**
     * Form POST (application/x-www-form-urlencoded, UTF-8) over HTTPS or HTTP; the headers go with
     * the request as given. Returns the response body whatever the status code, or null when the
     * response has no body; transport failures are thrown.
     *
     * @param url       地址
     * @param params    表单参数
     * @param headers   请求头
     * @return 响应内容
     */
    public String postDataSSL(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        // An unparseable url fails here with IllegalArgumentException, before any connection is
        // attempted.
        HttpPost post = new HttpPost(url);
        // Each limit is 30000 ms and applies separately. The socket timeout counts idle time
        // between reads, so the whole call can run past 30 seconds.
        post.setConfig(RequestConfig.custom()
                .setConnectTimeout(TIMEOUT)
                .setConnectionRequestTimeout(TIMEOUT)
                .setSocketTimeout(TIMEOUT)
                .build());
        // A Content-Type header supplied here is kept in place of the form type that the entity
        // would add.
        headers.forEach(post::setHeader);
        List<NameValuePair> pairs = new ArrayList<>();
        // A null value is sent as the bare key, with no equals sign.
        params.forEach((key, value) -> pairs.add(new BasicNameValuePair(key, value)));
        post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));

        // A new client is built from JVM system properties on every call, so connections are not
        // reused between calls. Both resources close even when execute throws.
        try (CloseableHttpClient client = HttpClients.createSystem();
             CloseableHttpResponse response = client.execute(post)) {
            // The body is read in full before the response and the client are closed.
            return response.getEntity() == null ? null
                    : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        }
    }
}
