package com.brirador.face.util;

import com.alibaba.fastjson.JSONObject;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.exception.BusinessException;
import com.brirador.util.DateUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.SessionUtil;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.model.COSObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SysFileUtil {

    private static final Logger log = LoggerFactory.getLogger(SysFileUtil.class);

    /**
     * 存储方式：0.本地磁盘1.亚马逊S3协议2.腾讯云COS
     */
    private Integer storageType;
    private String storagePath;
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint;
    private String bucketName;
    // 文件后缀 -> 预览服务转换类型
    private final Map<String, String> CONVERT_TYPE = new HashMap<String, String>(){{
        put("doc", "1");
        put("docx", "1");
        put("xls", "1");
        put("xlsx", "1");
        put("png", "5");
        put("jpg", "5");
        put("gif", "5");
        put("pdf", "14");
    }};

    @Resource
    private SysParamValueDao sysParamValueDao;
    @Resource
    private SysUserServiceInter sysUserServiceInter;

    private void init(){
        // This reloads every call, so settings follow the current session's enterprise and a
        // change takes effect on the next request. Values missing from the list keep whatever an
        // earlier call or setter left.
        List<SysParamValue> paramList = sysParamValueDao.selectByTypeId(90100512L, SessionUtil.getEnterpriseId());
        for (SysParamValue param : paramList){
            // Parameter value ids 1 to 5 map to storage type, key id, key secret, endpoint and
            // bucket; other ids are ignored here.
            if (param.getParamValueId() == 1){
                // A non-numeric value throws NumberFormatException here.
                storageType = Integer.parseInt(param.getParamValue());
            } else if (param.getParamValueId() == 2){
                accessKeyId = param.getParamValue();
            } else if (param.getParamValueId() == 3){
                accessKeySecret = param.getParamValue();
            } else if (param.getParamValueId() == 4){
                endpoint = param.getParamValue();
            } else if (param.getParamValueId() == 5){
                bucketName = param.getParamValue();
            }
        }
        storagePath = PropertyUtil.getValue("fileUpload.fileToSavePath");
    }

    public synchronized File getSysFile(SysFile sysFile) throws IOException {
        init();
        // 本地磁盘
        if (storageType == 0){
            File file = new File(sysFile.getUrl());
            if (!file.exists()) {
                // A stored URL that is not an absolute existing path is treated as relative to the
                // save path, which is joined with no separator added.
                file = new File(sysFile.getSavePath() + sysFile.getUrl());
            }
            return file;
        // S3协议对象存储
        } else if (storageType == 1){
            // 使用亚马逊S3协议连接对象存储
            AwsClientBuilder.EndpointConfiguration endpointConfig = new AwsClientBuilder.EndpointConfiguration(endpoint, Region.getRegion(Regions.US_EAST_1).getName());
            AWSCredentials awsCredentials = new BasicAWSCredentials(accessKeyId, accessKeySecret);
            AWSCredentialsProvider awsCredentialsProvider = new AWSStaticCredentialsProvider(awsCredentials);
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setProtocol(Protocol.HTTPS);
            AmazonS3 s3Client = AmazonS3Client.builder()
                    .withEndpointConfiguration(endpointConfig)
                    .withClientConfiguration(clientConfig)
                    .withCredentials(awsCredentialsProvider)
                    .disableChunkedEncoding()
                    .withPathStyleAccessEnabled(true)
                    .withForceGlobalBucketAccessEnabled(true)
                    .build();
            S3Object object = s3Client.getObject(new GetObjectRequest(bucketName, sysFile.getUrl()));
            if (null != object) {
                try (InputStream in = object.getObjectContent()) {
                    // The part after the last dot of the file name is the suffix, so "a.b.pdf"
                    // becomes prefix "a.b" with suffix ".pdf". A name with no dot gets the default
                    // suffix, and a short prefix is padded to the three characters createTempFile needs.
                    File file = createLocalTempFile(sysFile.getFileName());
                    // The copy lives only in the temp directory and is removed when the JVM exits, so
                    // callers that need it longer must copy it themselves.
                    file.deleteOnExit();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        IOUtils.copy(in, out);
                    }
                    return file;
                } finally {
                    s3Client.shutdown();
                }
            } else {
                s3Client.shutdown();
            }
        // 腾讯云COS
        } else if (storageType == 2){
            // 1 初始化用户身份信息
            COSCredentials cred = new BasicCOSCredentials(accessKeyId, accessKeySecret);
            // 2 设置bucket的区域
            com.qcloud.cos.region.Region region = new com.qcloud.cos.region.Region(endpoint);
            ClientConfig clientConfig = new ClientConfig(region);
            // 3 生成cos客户端
            COSClient cosClient = new COSClient(cred, clientConfig);
            COSObject object = cosClient.getObject(bucketName, sysFile.getUrl());
            if (null != object){
                try (InputStream in = object.getObjectContent()) {
                    // Same naming rule as the S3 branch: the temp file's suffix is the part after
                    // the last dot of the stored file name.
                    File file = createLocalTempFile(sysFile.getFileName());
                    file.deleteOnExit();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        IOUtils.copy(in, out);
                    }
                    return file;
                } finally {
                    cosClient.shutdown();
                }
            } else {
                cosClient.shutdown();
            }
        }

        // Reached when the type is not 0, 1 or 2, or when the store returned no object.
        return null;
    }

    private static File createLocalTempFile(String fileName) throws IOException {
        int dot = fileName.lastIndexOf('.');
        String prefix = dot > 0 ? fileName.substring(0, dot) : fileName;
        String suffix = dot > 0 ? fileName.substring(dot) : null;
        return File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix);
    }

    public JSONObject getViewPath(SysFile sysFile){
        // 获取预览服务器地址
        SysParamValue preViewParam = sysParamValueDao.selectByTypeIdAndValueId(90100512L, 6L, SessionUtil.getEnterpriseId());
        // 判断文件后缀类型是否支持，不支持直接抛出异常
        String[] fileNames = sysFile.getFileName().split("\\.");
        // The last dot-separated part is the suffix, so "report.final.PDF" gives "pdf" after
        // lowercasing. A name without a dot uses the whole name.
        String suffix = fileNames[fileNames.length - 1];
        // Root locale keeps lowercasing stable regardless of the server's default locale.
        String convertType = CONVERT_TYPE.get(suffix.toLowerCase(Locale.ROOT));
        if (null == convertType){
            // Rejected before any network call or file download happens.
            throw new BusinessException("3000", "附件预览仅仅支持doc|docx|xls|xlsx|png|jpg|gif|pdf");
        }
        log.debug("预览附件：{}, {}", preViewParam.getParamValue(), sysFile.getSavePath() + sysFile.getUrl());
        CloseableHttpClient httpclient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        File localFile = null;
        try {
            HttpPost httpPost = new HttpPost(preViewParam.getParamValue());
            // Browser-compatible mode writes only name and filename in part headers, which some
            // upload servers require.
            MultipartEntityBuilder mEntityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            String waterMarkContent = getWaterMarkContent();
            StringBody wmContent = new StringBody(waterMarkContent, ContentType.APPLICATION_JSON);
            mEntityBuilder.addPart("wmContent", wmContent);
            StringBody wmSize = new StringBody("72", ContentType.APPLICATION_JSON);
            mEntityBuilder.addPart("wmSize", wmSize);
            StringBody wmFont = new StringBody("黑体", ContentType.APPLICATION_JSON);
            mEntityBuilder.addPart("wmFont", wmFont);
            // Set so the watermark text, user names and the font name are sent as UTF-8.
            mEntityBuilder.setCharset(StandardCharsets.UTF_8);
            // Fetches the file through the configured storage; a null result makes FileBody fail,
            // which ends up as the BusinessException below.
            localFile = getSysFile(sysFile);
            FileBody file = new FileBody(localFile);
            mEntityBuilder.addPart("file", file);
            StringBody comment = new StringBody(convertType, ContentType.APPLICATION_JSON);
            mEntityBuilder.addPart("convertType", comment);
            HttpEntity reqEntity = mEntityBuilder.build();
            httpPost.setEntity(reqEntity);
            // 执行提交
            response = httpclient.execute(httpPost);
            int statusCode = response.getStatusLine().getStatusCode();
            if(statusCode != 200) {
                throw new BusinessException("访问预览服务器失败：" + statusCode);
            }
            HttpEntity resEntity = response.getEntity();
            // 响应内容
            String result = EntityUtils.toString(resEntity);
            // Ensures the entity stream is fully read so the connection can be released before
            // closing.
            EntityUtils.consume(resEntity);
            // 解析返回数据
            log.debug("预览返回：{}", result);
            return JSONObject.parseObject(result);
        } catch (Exception e) {
            log.error("上传预览服务器失败：", e);
            throw new BusinessException("上传预览服务器失败：" + e.getMessage());
        } finally {
            // Both are closed quietly so close errors do not hide the original exception.
            HttpClientUtils.closeQuietly(httpclient);
            HttpClientUtils.closeQuietly(response);
            // A copy fetched from object storage is needed only for the upload above.
            if (localFile != null && Integer.valueOf(1).equals(sysFile.getOss())) {
                localFile.delete();
            }
        }
    }

    /**
     * Watermark text is "name-account" for a known user; without one it falls back to the system
     * label plus today's date, e.g. "系统-" followed by the yyyy-MM-dd date.
     */
    private String getWaterMarkContent(){
        Long userId = SessionUtil.getUserId();
        SysUser user = sysUserServiceInter.getUserByUserId(userId);
        if (user == null) {
            return "系统-" + DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        } else {
            return user.getUserName() + "-" + user.getAccount();
        }
    }

    public Integer getStorageType() {
        return storageType;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * Returns the live map, so changes by callers affect later preview checks.
     */
    public Map<String, String> getCONVERT_TYPE() {
        return CONVERT_TYPE;
    }

    public SysParamValueDao getSysParamValueDao() {
        return sysParamValueDao;
    }

    public SysUserServiceInter getSysUserServiceInter() {
        return sysUserServiceInter;
    }

    public void setStorageType(Integer storageType) {
        this.storageType = storageType;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setSysParamValueDao(SysParamValueDao sysParamValueDao) {
        this.sysParamValueDao = sysParamValueDao;
    }

    public void setSysUserServiceInter(SysUserServiceInter sysUserServiceInter) {
        this.sysUserServiceInter = sysUserServiceInter;
    }
}
