/*
 * Serves attachment upload and download over HTTP. Each upload goes to local disk, an
 * S3-compatible bucket or a COS bucket, chosen from storage parameters read for the session's
 * enterprise. After writing the content, an upload persists a SysFile row through
 * SysFileServiceInter under a group id (fileId), allocating a new one when the client sends none,
 * and replies with JSON holding that group id and the record id. A download finds a record by id
 * or by group, chooses a backend from the record's oss flag and streams the bytes to the servlet
 * response. A group with more than one file is first packed into a temporary zip. Two RequestCode
 * handlers expose group id allocation and a record query.
 */
package com.brirador.face.sys;

import com.alibaba.fastjson.JSON;
import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.face.common.AbstractFace;
import com.brirador.face.util.SysFileUtil;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.AESHelper;
import com.brirador.util.AssertUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.EncryptionUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.file.FileUploadUtil;
import com.brirador.util.file.FileUtil;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.model.COSObject;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.region.Region;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

import org.apache.commons.io.FileUtils;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataContentDisposition;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;

/**
 * Bound at path "file" for JAX-RS and registered as a Spring controller, so one instance serves
 * every request and its instance fields are shared across them.
 */
@Path("file")
@Controller
public class SysFileFace extends AbstractFace {

    @Resource
    private SysFileServiceInter sysFileServiceInter;

    @Resource
    private SysUserServiceInter sysUserServiceInter;

    @Resource
    private SysParamServiceInter sysParamServiceInter;

    /**
     * Turns an object-stored SysFile into a local File so group downloads can read it like a disk
     * file.
     */
    @Resource
    private SysFileUtil sysFileUtil;

    /**
     * Written by uploadFile from parameter value id "7". Being an instance field of the shared
     * controller, it keeps whatever value the most recent upload wrote.
     */
    private String dir = "";

    private final Logger logger = LoggerFactory.getLogger(SysFileFace.class);

    @GET
    @Path("/list/{groupId}")
    public String getFileList(@PathParam("groupId") String groupId) {
        // groupId must be numeric: Long.parseLong throws NumberFormatException for input such as
        // "abc". The reply is a one-element JSON array whose "Record" entry holds every SysFile of
        // the group.
        List<SysFile> sysFileList = sysFileServiceInter.getFilesByFileId(Long.parseLong(groupId));

        ResponseContent responseContent = new ResponseContent(ResponseCodeEnum.SUCCESS);
        responseContent.addData("Record", sysFileList);
        return JSON.toJSONString(Collections.singletonList(responseContent));
    }

    @POST
    @Path("uploadFile")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces(MediaType.TEXT_PLAIN)
    public String uploadFile(final FormDataMultiPart form) {
        // Storage settings come from one parameter type for the current enterprise. Each
        // SysParamValue carries one setting, identified by its value id.
        List<SysParamValue> values = sysParamServiceInter.getSysParamValueByTypeId(90100512L, SessionUtil.getEnterpriseId());

        try {
            String type = null;
            String accessKeyId = "", accessKeySecret = "", endpoint = "", bucketName = "";

            // Value ids map to settings as follows: "1" is the backend type, "2" the key id, "3"
            // the secret, "4" the endpoint, "5" the bucket and "7" the directory. Other ids are
            // ignored, a repeated id keeps its last value, and an absent id leaves the
            // empty-string default.
            for (SysParamValue systemParamValue : values) {
                switch (systemParamValue.getParamValueId().toString()) {
                    case "1":
                        type = systemParamValue.getParamValue();
                        break;
                    case "2":
                        accessKeyId = systemParamValue.getParamValue();
                        break;
                    case "3":
                        accessKeySecret = systemParamValue.getParamValue();
                        break;
                    case "4":
                        endpoint = systemParamValue.getParamValue();
                        break;
                    case "5":
                        bucketName = systemParamValue.getParamValue();
                        break;
                    case "7":
                        dir = systemParamValue.getParamValue();
                        break;
                    default:
                        break;
                }
            }

            // The backend is chosen from the type. "1" selects the S3-compatible store and "2"
            // selects COS. "0", any other value or no type row at all falls through to local disk,
            // so for example a type of "3" stores locally.
            if (type != null) {
                switch (type) {
                    case "0":
                        return uploadToLocal(form);
                    case "1":
                        return uploadToOss(form, accessKeyId, accessKeySecret, endpoint, bucketName);
                    case "2":
                        return uploadToQcloud(form, accessKeyId, accessKeySecret, endpoint, bucketName);
                    default:
                        return uploadToLocal(form);
                }
            } else {
                return uploadToLocal(form);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The record is saved locally through uploadLocalFile. A group id of 0, meaning the client
     * sent none, is replaced by a freshly allocated one before the row is written. The creator
     * name is looked up from the session user, and "id" is read after addSysFile, so it reflects
     * whatever that call set on the object.
     */
    private String uploadToLocal(final FormDataMultiPart form) {
        SysFile sysFile = uploadLocalFile(form);
        if (sysFile.getFileId() == 0) {
            sysFile.setFileId(sysFileServiceInter.getDistinctFileId());
        }
        sysFile.setOss(0);
        sysFile.setCreateUserId(SessionUtil.getUserId());
        sysFile.setCreateUserName(sysUserServiceInter.getSysUserNameByUserId(sysFile.getCreateUserId()));
        sysFile.setDateTime(new Date());
        sysFileServiceInter.addSysFile(sysFile);

        ResponseContent responseContent = new ResponseContent();
        responseContent.addData("groupId", sysFile.getFileId());
        responseContent.addData("id", sysFile.getId());
        responseContent.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
        responseContent.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);

        List<ResponseContent> list = new ArrayList<>();
        list.add(responseContent);

        return JSON.toJSONString(list);
    }

    /**
     * This upload uses the COS client. The configured endpoint string is passed as the region
     * name, and the key id and secret come straight from the enterprise parameters. The client is
     * created per call and shut down in the finally block, whether or not the put succeeds.
     */
    public String uploadToQcloud(final FormDataMultiPart form, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        // 1 初始化用户身份信息(secretId, secretKey)
        COSCredentials cred = new BasicCOSCredentials(accessKeyId, accessKeySecret);

        // 2 设置bucket的区域
        Region region = new Region(endpoint);
        ClientConfig clientConfig = new ClientConfig(region);

        // 3 生成cos客户端
        COSClient cosClient = new COSClient(cred, clientConfig);

        // "groupId" is optional and may be missing or empty. "file" carries the content stream and
        // the original file name from its content disposition.
        FormDataBodyPart fileIdBody = form.getField("groupId");
        FormDataBodyPart filePart = form.getField("file");
        InputStream fileInputStream = filePart.getValueAs(InputStream.class);
        FormDataContentDisposition formDataContentDisposition = filePart.getFormDataContentDisposition();

        // 文件名按UTF-8重新解码，以支持中文
        String uploadFileName = "";
        try {
            uploadFileName = new String(formDataContentDisposition.getFileName()
                    .getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new BaseException(e);
        }

        // A name that decodes to empty is rejected before any storage call is made.
        if (uploadFileName == null || uploadFileName.length() == 0) {
            throw new BaseException("请选择文件");
        }

        Long fileId = 0L;
        // An absent or empty groupId leaves fileId at 0, which the next check replaces with a new
        // group id. A non-numeric value throws NumberFormatException.
        if (fileIdBody != null && !"".equals(fileIdBody.getValue())) {
            fileId = Long.parseLong(fileIdBody.getValue());
        }
        if (fileId == null || fileId == 0) {
            fileId = sysFileServiceInter.getDistinctFileId();
        }

        // The object key starts as the group id followed by the current epoch milliseconds. For
        // example, group 42 at millisecond 1234 gives "421234".
        String storeFilePath = fileId.toString() + System.currentTimeMillis();

        // 创建上传Object的Metadata
        ObjectMetadata metadata = new ObjectMetadata();
        // 上传内容长度，单位为字节
        metadata.setContentLength(Long.parseLong(form.getField("size").getValue()));
        // 文件类型
        metadata.setContentType(filePart.getMediaType().toString());

        // The current date is formatted and then split into year, month and day segments that
        // prefix the key, giving a key of the form "<year>/<month>/<day>/421234". That full key is
        // what recordData stores as the record's url and what downloads later fetch.
        String date = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        storeFilePath = DateUtil.getYear(date) + "/" + DateUtil.getMonth(date) + "/" + DateUtil.getDay(date) + "/" + storeFilePath;
        try { // 上传到腾讯云COS
            // The declared length comes from the client's "size" form field, not from the stream.
            // That field must be present and numeric, or parsing fails before this point.
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, storeFilePath, fileInputStream, metadata);
            cosClient.putObject(putObjectRequest);
            System.out.println("Amazon File length:" + metadata.getContentLength());
        } catch (AmazonServiceException e) {
            e.printStackTrace();
            throw new BaseException(e.getErrorCode(), "文件上传失败:" + e.getErrorMessage());
        } catch (AmazonClientException e) {
            throw new BaseException("文件上传失败:" + e.getMessage());
        }finally {
            cosClient.shutdown();
        }

        // The record is stored with the key as url, the literal 1 as file size and isOss true.
        // That marks it oss=1 with this bucket and endpoint, which is the flag downloadFile tests.
        return recordData(form, storeFilePath, fileId, uploadFileName, 1, true, bucketName, endpoint);
    }

    // 上传到S3兼容的对象存储
    private String uploadToOss(final FormDataMultiPart form, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        FormDataBodyPart fileIdBody = form.getField("groupId");
        FormDataBodyPart filePart = form.getField("file");
        InputStream fileInputStream = filePart.getValueAs(InputStream.class);
        FormDataContentDisposition formDataContentDisposition = filePart.getFormDataContentDisposition();

        // 文件名按UTF-8重新解码，以支持中文
        String uploadFileName = "";
        try {
            uploadFileName = new String(formDataContentDisposition.getFileName()
                    .getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new BaseException(e);
        }

        if (uploadFileName == null || uploadFileName.length() == 0) {
            throw new BaseException("请选择文件");
        }

        Long fileId = 0L;
        if (fileIdBody != null && !"".equals(fileIdBody.getValue())) {
            fileId = Long.parseLong(fileIdBody.getValue());
        }
        SessionUtil.getUserId();
        if (fileId == null || fileId == 0) {
            fileId = sysFileServiceInter.getDistinctFileId();
        }

        String storeFilePath = fileId.toString() + System.currentTimeMillis();

        // 创建上传Object的Metadata
        com.amazonaws.services.s3.model.ObjectMetadata metadata = new com.amazonaws.services.s3.model.ObjectMetadata();
        // 上传内容长度，单位为字节
        metadata.setContentLength(Long.parseLong(form.getField("size").getValue()));
        // 文件类型
        metadata.setContentType(filePart.getMediaType().toString());


        // The SDK is given the configured endpoint with the us-east-1 name as its signing region.
        // Path-style access puts the bucket in the URL path instead of the host name, and chunked
        // encoding is disabled so the body is sent with the declared content length.
        AwsClientBuilder.EndpointConfiguration endpointConfig = new AwsClientBuilder.EndpointConfiguration(endpoint, com.amazonaws.regions.Region.getRegion(Regions.US_EAST_1).getName());
        AWSCredentials awsCredentials = new BasicAWSCredentials(accessKeyId, accessKeySecret);
        AWSCredentialsProvider awsCredentialsProvider = new AWSStaticCredentialsProvider(awsCredentials);
        ClientConfiguration clientConfig = new ClientConfiguration();
        clientConfig.setProtocol(Protocol.HTTPS);
        final AmazonS3 s3Client = AmazonS3Client.builder()
                .withEndpointConfiguration(endpointConfig)
                .withClientConfiguration(clientConfig)
                .withCredentials(awsCredentialsProvider)
                .disableChunkedEncoding()
                .withPathStyleAccessEnabled(true)
                .withForceGlobalBucketAccessEnabled(true)
                .build();

        try {// 上传到Amazon平台
            // Unlike the COS path, the date prefix is added to the key inside the try block.
            // Either way the stored url is the full dated key.
            String date = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            storeFilePath = DateUtil.getYear(date) + "/" + DateUtil.getMonth(date) + "/" + DateUtil.getDay(date) + "/" + storeFilePath;
            com.amazonaws.services.s3.model.PutObjectRequest putObjectRequest = new com.amazonaws.services.s3.model.PutObjectRequest(bucketName, storeFilePath, fileInputStream, metadata);
            // over an http endpoint the payload is hashed before it is sent: let the stream be reset over the whole file
            putObjectRequest.getRequestClientOptions().setReadLimit((int) metadata.getContentLength() + 1);
            s3Client.putObject(putObjectRequest);
            System.out.println("Amazon File length:" + metadata.getContentLength());
        } catch (AmazonServiceException e) {
            e.printStackTrace();
            throw new BaseException(e.getErrorCode(), "文件上传失败:" + e.getErrorMessage());
        } catch (AmazonClientException e) {
            throw new BaseException("文件上传失败:" + e.getMessage());
        }finally {
            // Shutting down in finally releases the per-request client's connections even when
            // putObject throws.
            s3Client.shutdown();
        }

        // recordData gets the same arguments as in the COS path, so S3 uploads are recorded as
        // oss=1 as well.
        return recordData(form, storeFilePath, fileId, uploadFileName, 1, true, bucketName, endpoint);
    }

    /**
     * Ensures the directory named by the property fileUpload.fileToSavePath exists, with
     * separators normalised, before handing the stream to FileUploadUtil. The returned SysFile is
     * not yet persisted; callers finish and save it.
     */
    private SysFile uploadLocalFile (final FormDataMultiPart form){
        logger.info("uploadFile开始时间：" + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        String fileToSavePath = PropertyUtil.getValue("fileUpload.fileToSavePath");
        fileToSavePath = FileUtil.formatSeparator(fileToSavePath);
        logger.info(">> fileToSavePath :" + fileToSavePath);
        FileUtil.checkDirAndMkDirs(fileToSavePath);

        FormDataBodyPart filePart = form.getField("file");
        FormDataBodyPart fileIdBody = form.getField("groupId");
        long fileId = 0;

        // Here a blank groupId means "no group", tested with isBlank rather than an equality check
        // against "". fileId stays 0 so callers can allocate one.
        if (fileIdBody != null && !StringUtil.isBlank(fileIdBody.getValue())) {
            fileId = Long.parseLong(fileIdBody.getValue());
        }
        // 招标投标传文件类型和文件组ID，用于跟主表关联
        FormDataBodyPart fileType = form.getField("fileType");
        FormDataBodyPart fileGroupId = form.getField("fileGroupId");
        String fileTypeValue = "";
        if (fileType != null && !StringUtil.isBlank(fileType.getValue())) {
            fileTypeValue = fileType.getValue();
        }
        // fileGroupId replaces groupId only when fileType is exactly "tenderApplyOther" and
        // fileGroupId is non-blank. For example, groupId 5 with fileGroupId 9 and that type gives
        // fileId 9, while any other type keeps 5.
        if ("tenderApplyOther".equals(fileTypeValue) && fileGroupId != null && !StringUtil.isBlank(fileGroupId.getValue())) {
            fileId = Long.parseLong(fileGroupId.getValue());
        }
        InputStream fileInputStream = filePart.getValueAs(InputStream.class);
        FormDataContentDisposition formDataContent = filePart.getFormDataContentDisposition();

        String uploadFileName = new String(formDataContent.getFileName().getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
        logger.info(">> uploadFileName :" + uploadFileName);
        // Fails with code "1020" when the decoded name is blank. The name is decoded with the same
        // ISO-8859-1 to UTF-8 step as the bucket uploads.
        AssertUtil.isTrue(StringUtil.isNotBlank(uploadFileName), "1020", "文件无法被读取，请重新选择！");
        SysFile sysFile = new SysFile();
        sysFile.setFileId(fileId);
        sysFile.setFileName(uploadFileName);
        // FileUploadUtil receives the SysFile holding only the group id and name, together with
        // the content stream. Any storage details the record ends up with are set there.
        FileUploadUtil.uploadToLocal(sysFile,fileInputStream);
        logger.info("uploadFile结束时间：" + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        return sysFile;
    }

    /**
     * Builds and persists the record for bucket uploads. When isOss is false the oss, bucket and
     * endpoint fields are left unset; both callers pass true. Unlike the local replies, this one
     * also returns the file "name".
     */
    private String recordData(FormDataMultiPart form, String storeFilePath, Long fileId, String uploadFileName, Integer fileSize, boolean isOss, String bucketName, String endpoint) {
        SysFile systemFile = new SysFile();
        systemFile.setCreateUserId(SessionUtil.getUserId());
        systemFile.setDateTime(new Date());
        systemFile.setFileId(fileId);
        systemFile.setFileName(uploadFileName);
        systemFile.setFileSize(fileSize);
        systemFile.setUrl(storeFilePath);
        if (isOss) {
            systemFile.setBucketName(bucketName);
            systemFile.setEndpoint(endpoint);
            systemFile.setOss(1);
        }

        sysFileServiceInter.addSysFile(systemFile);

        ResponseContent responseContent = new ResponseContent();
        responseContent.addData("groupId", fileId);
        responseContent.addData("id", systemFile.getId());
        responseContent.addData("name", uploadFileName);
        responseContent.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
        responseContent.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);

        List<ResponseContent> list = new ArrayList<>();
        list.add(responseContent);

        return JSON.toJSONString(list);
    }

    /**
     * The id is either a plain number or an encrypted token. A non-numeric id has every "FILE"
     * substring removed; if it began with "FILE" it is also hex-decoded. The result is
     * AES-decrypted with the authorization.aesKey property before being parsed as a long.
     */
    @GET
    @Path("/download/{id}")
    public void downloadFile(@PathParam("id") String id, @Context HttpServletResponse response)
            throws IOException {
        response.setContentType("multipart/form-data");
        if (!StringUtil.isNumber(id)) {
            String preStr = "FILE";
            if(id.startsWith(preStr)) {
                id = EncryptionUtil.hexStr2Str(id.replace(preStr, ""));
            }
            id = AESHelper.decrypt(id, PropertyUtil.getValue("authorization.aesKey"));
        }
        SysFile systemFile = sysFileServiceInter.getSysFileById(Long.parseLong(id));
        // Asserts with code "0011" that the id resolves to a record. The later null check on
        // systemFile repeats this guard.
        AssertUtil.notNull(systemFile, "0011", "id(" + id + ")查询不到关联附件");
        String type = null;
        String accessKeyId = "", accessKeySecret = "", endpoint = "", bucketName = "";
        // For records flagged oss=1, the credentials, endpoint and bucket are read again from the
        // current enterprise's parameters rather than from the bucket and endpoint stored on the
        // record. The current type then picks the client. If that type is neither "1" nor "2",
        // nothing is written to the response.
        if (systemFile != null && systemFile.getOss() != null && systemFile.getOss() == 1) {
            List<SysParamValue> values = sysParamServiceInter.getSysParamValueByTypeId(90100512L, SessionUtil.getEnterpriseId());

            for (SysParamValue systemParamValue : values) {
                switch (systemParamValue.getParamValueId().toString()) {
                    case "1":
                        type = systemParamValue.getParamValue();
                        break;
                    case "2":
                        accessKeyId = systemParamValue.getParamValue();
                        break;
                    case "3":
                        accessKeySecret = systemParamValue.getParamValue();
                        break;
                    case "4":
                        endpoint = systemParamValue.getParamValue();
                        break;
                    case "5":
                        bucketName = systemParamValue.getParamValue();
                        break;
                    default:
                        break;
                }
            }

            if ("1".equals(type)) {
                // This client is configured exactly like the one in uploadToOss, so a key written
                // there can be read back here.
                AwsClientBuilder.EndpointConfiguration endpointConfig = new AwsClientBuilder.EndpointConfiguration(endpoint, com.amazonaws.regions.Region.getRegion(Regions.US_EAST_1).getName());
                AWSCredentials awsCredentials = new BasicAWSCredentials(accessKeyId, accessKeySecret);
                AWSCredentialsProvider awsCredentialsProvider = new AWSStaticCredentialsProvider(awsCredentials);
                ClientConfiguration clientConfig = new ClientConfiguration();
                clientConfig.setProtocol(Protocol.HTTPS);
                final AmazonS3 s3Client = AmazonS3Client.builder()
                        .withEndpointConfiguration(endpointConfig)
                        .withClientConfiguration(clientConfig)
                        .withCredentials(awsCredentialsProvider)
                        .disableChunkedEncoding()
                        .withPathStyleAccessEnabled(true)
                        .withForceGlobalBucketAccessEnabled(true)
                        .build();

                // The stored url is the full dated object key produced at upload time.
                S3Object s3Object = s3Client.getObject(new GetObjectRequest(bucketName, systemFile.getUrl()));
                if (s3Object != null) {
                    System.out.println("key: " + s3Object.getKey());
                    InputStream in = s3Object.getObjectContent(); // Storage Stream
                    // URL-encoding makes the header value ASCII, so the UTF-8 to ISO-8859-1 round
                    // trip below leaves it unchanged. The type is the text after the last dot:
                    // "报告.pdf" encodes to "%E6%8A%A5%E5%91%8A.pdf" and gives "pdf". A name without
                    // a dot yields the whole encoded name as its type.
                    String fileName = URLEncoder.encode(systemFile.getFileName(), "UTF-8");
                    String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                    logger.info("fileType:::::::" + fileType);
                    // Both pdf and ppt are sent inline under the application/pdf content type.
                    // jpg, png and gif get an image content type with no Content-Disposition
                    // header. Anything else is sent as an attachment.
                    if ("pdf".equalsIgnoreCase(fileType) || "ppt".equalsIgnoreCase(fileType)) {
                        response.setHeader("Content-Disposition", "inline;fileName=" +
                                new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                        response.setContentType("application/pdf");
                    } else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)
                            || "gif".equalsIgnoreCase(fileType)) {
                        response.setContentType("image/" + fileType);
                    } else {
                        response.setContentType("multipart/form-data");
                        response.setHeader("Content-Disposition", "attachment;fileName=" +
                                new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                    }
                    ServletOutputStream out = response.getOutputStream();
                    // available() is only logged. The loop below reads until end of stream, so the
                    // whole object is copied whatever that number is.
                    System.out.println("download inputStream length:" + in.available());
                    byte[] b = new byte[1024];
                    int n = 0;
                    while ((n = in.read(b)) != -1) {
                        out.write(b, 0, n);
                    }
                    out.flush();
                    in.close();
                } else {
                    System.out.println("s3Object is null:" + bucketName + ";" + systemFile.getUrl());
                }
                s3Client.shutdown();
            } else if ("2".equals(type)) {
                // 1 初始化用户身份信息(secretId, secretKey)
                COSCredentials cred = new BasicCOSCredentials(accessKeyId, accessKeySecret);

                // 2 设置bucket的区域
                Region region = new Region(endpoint);
                // As in the COS upload, the endpoint parameter serves as the region name, so reads
                // reach the region the upload used.
                ClientConfig clientConfig = new ClientConfig(region);

                // 3 生成cos客户端
                COSClient cosClient = new COSClient(cred, clientConfig);

                COSObject fileObj = cosClient.getObject(bucketName,  systemFile.getUrl());
                if (fileObj != null) {
                    System.out.println("key: " + fileObj.getKey());
                    InputStream in = fileObj.getObjectContent(); // Storage Stream
                    String fileName = URLEncoder.encode(systemFile.getFileName(), "UTF-8");
                    String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                    logger.info("fileType:::::::" + fileType);
                    if ("pdf".equalsIgnoreCase(fileType) || "ppt".equalsIgnoreCase(fileType)) {
                        response.setHeader("Content-Disposition", "inline;fileName=" +
                                new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                        response.setContentType("application/pdf");
                    } else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)
                            || "gif".equalsIgnoreCase(fileType)) {
                        response.setContentType("image/" + fileType);
                    } else {
                        response.setContentType("multipart/form-data");
                        response.setHeader("Content-Disposition", "attachment;fileName=" +
                                new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                    }
                    ServletOutputStream out = response.getOutputStream();
                    System.out.println("download inputStream length:" + in.available());
                    byte[] b = new byte[1024];
                    int n = 0;
                    while ((n = in.read(b)) != -1) {
                        out.write(b, 0, n);
                    }
                    out.flush();
                    in.close();
                } else {
                    System.out.println("fileObj is null:" + bucketName + ";" + systemFile.getUrl());
                }
                // 关闭客户端(关闭后台线程)
                cosClient.shutdown();
            }
        }
        else {
            // A local record's url is tried first as a path on its own, then appended to savePath.
            // If neither file exists, nothing is written and the response keeps the
            // multipart/form-data type set at the top.
            File file = new File(systemFile.getUrl());
            if (!file.exists()) {
                file = new File(systemFile.getSavePath() + systemFile.getUrl());
            }
            if (file.exists()) {
                String fileName = URLEncoder.encode(systemFile.getFileName(), "UTF-8");
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                logger.info("fileType:::::::" + fileType);
                // Unlike the bucket branches, only pdf is served inline here; a ppt file falls to
                // the attachment case.
                if ("pdf".equalsIgnoreCase(fileType)) {
                    response.setHeader("Content-Disposition", "inline;fileName=" +
                            new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                    response.setContentType("application/pdf");
                } else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)
                        || "gif".equalsIgnoreCase(fileType)) {
                    response.setContentType("image/" + fileType);
                } else {
                    response.setContentType("multipart/form-data");
                    response.setHeader("Content-Disposition", "attachment;fileName=" +
                            new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                }
                FileUtils.copyFile(file, response.getOutputStream());
                response.getOutputStream().flush();
            }
        }

    }

    @GET
    @Path("/download/bygroupid/{groupId}")
    public void downloadFilesByFileId(@PathParam("groupId") String groupId, @Context HttpServletResponse response) throws Exception {
        response.setContentType("multipart/form-data");
        // Asserts with code "0011" that the list is not null. An empty list then takes the else
        // branch and yields a zip with no entries.
        List<SysFile> systemFiles = sysFileServiceInter.getFilesByFileId(Long.parseLong(groupId));
        AssertUtil.notNull(systemFiles, "0011", "groupId(" + groupId + ")查询不到关联附件");
        if (systemFiles.size() == 1) {
            SysFile sysFile = systemFiles.get(0);
            // With exactly one file, that file is streamed directly under its stored name.
            // Object-stored files (oss=1) are fetched into a local File through sysFileUtil;
            // others are read from savePath plus url.
            File file = Integer.valueOf(1).equals(sysFile.getOss()) ? sysFileUtil.getSysFile(sysFile) : new File(sysFile.getSavePath() + sysFile.getUrl());
            if (file == null || !file.exists()) {
                throw new BusinessException("文件不存在");
            }
            writeFileToRes(response, sysFile.getFileName(), file);
        } else {
            String datumName = "全部附件";
            List<String> filePathList = new ArrayList<>();
            // Each stored path is savePath plus url. compressedFileToZip resolves object-stored
            // files separately, so the zip is built from the records rather than from this list.
            filePathList = systemFiles.stream().map(file -> file.getSavePath() + file.getUrl()).collect(Collectors.toList());
            // The archive is written to the temporary directory, streamed, then deleted. Deletion
            // runs only when writeFileToRes returns normally.
            File file = compressedFileToZip(datumName, systemFiles);
            writeFileToRes(response, file.getName(), file);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 文件打包
     */
    private File compressedFileToZip(String datumName, List<SysFile> fileList) throws Exception {
        // The archive name is the label plus minute-resolution time, for example
        // "全部附件-202401011230.zip" style, placed in java.io.tmpdir. An existing file at that path
        // is overwritten.
        String zipFileName = datumName + "-" + DateUtil.formatDate(new Date(), "yyyyMMddHHmm") + ".zip";
        String fileZip = System.getProperty("java.io.tmpdir") + File.separator + zipFileName;
        OutputStream os = null;
        ZipOutputStream zos = null;
        File file = new File(fileZip);
        byte[] buf = new byte[1024];
        Set<String> entryNames = new HashSet<>();
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            os = new FileOutputStream(file);
            //使用压缩输出流来包装字节输出流
            zos = new ZipOutputStream(os);
            for (SysFile f : fileList) {
                // Each file is located the same way as in the single-file download: object-stored
                // records go through sysFileUtil, others use savePath plus url.
                File tempFile = Integer.valueOf(1).equals(f.getOss()) ? sysFileUtil.getSysFile(f) : new File(f.getSavePath() + f.getUrl());
                //将每一个文件作为一个zip条目放入压缩包中
                String entryName = f.getFileName();
                // Zip entry names must be unique, so a repeated name gets the first free "(i)"
                // prefix. Three files named "a.txt" become "a.txt", "(1)a.txt" and "(2)a.txt": the
                // third fails on "a.txt" and on "(1)a.txt" before "(2)a.txt" is accepted.
                for (int i = 1; !entryNames.add(entryName); i++) {
                    entryName = "(" + i + ")" + f.getFileName();
                }
                zos.putNextEntry(new ZipEntry(entryName));
                FileInputStream in = new FileInputStream(tempFile);
                int len;
                while ((len = in.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
                zos.closeEntry();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.info(e.toString());
            throw new Exception("文件打包:" + e.getMessage());
        } finally {
            // Closing the ZipOutputStream writes the archive's central directory, so it must close
            // before the underlying stream. Without that step the file would not be a readable
            // zip.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Sends the file as application/octet-stream with a URL-encoded attachment name and a
     * Content-Length taken from the file size. The servlet output stream is closed here, so
     * nothing can be written to the response afterwards.
     */
    private void writeFileToRes(HttpServletResponse response, String fileName, File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        response.setContentType("application/octet-stream");
        response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
        response.addHeader("Content-Length", "" + file.length());
        ServletOutputStream out = response.getOutputStream();
        int b = 0;
        byte[] buffer = new byte[1024];
        while ((b = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, b);
        }
        out.flush();
        out.close();
        inputStream.close();
    }

    @POST
    @Path("uploadFileImportOne")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces(MediaType.TEXT_PLAIN)
    public String uploadFileImportOne(final FormDataMultiPart form) {
        SysFile sysFile = uploadLocalFile(form);
        if (sysFile.getFileId() == 0) {
            sysFile.setFileId(sysFileServiceInter.getDistinctFileId());
        }
        FormDataBodyPart fileType = form.getField("fileType");
        String fileTypeValue = "";
        if (fileType != null && !StringUtil.isBlank(fileType.getValue())) {
            fileTypeValue = fileType.getValue();
        }
        // 按文件类型设置分类编码
        if ("FileID".equals(fileTypeValue)){
            sysFile.setHits(2001);
        } else if ("FileIDP".equals(fileTypeValue)){
            sysFile.setHits(2002);
        } else if ("FileIDA".equals(fileTypeValue)){
            sysFile.setHits(2003);
        } else if ("FileIDL".equals(fileTypeValue)){
            sysFile.setHits(2004);
        } else if ("FileIDF".equals(fileTypeValue)){
            sysFile.setHits(2005);
        } else if ("FileIDSupbtn".equals(fileTypeValue)){
            sysFile.setHits(2006);
        } else if ("FileIDProfit".equals(fileTypeValue)){
            sysFile.setHits(2007);
        } else if ("FileIDAnalyse".equals(fileTypeValue)){
            sysFile.setHits(2008);
        } else if ("FileIDLose".equals(fileTypeValue)){
            sysFile.setHits(2009);
        } else if ("FileIDForecast".equals(fileTypeValue)){
            sysFile.setHits(2010);
        }else if ("FileIDOne".equals(fileTypeValue)){
            sysFile.setHits(2031);
        }else if ("FileIDSupbtnOne".equals(fileTypeValue)){
            sysFile.setHits(2032);
        }else if ("FileIDTwo".equals(fileTypeValue)){
            sysFile.setHits(2033);
        }else if ("FileIDSupbtnTwo".equals(fileTypeValue)){
            sysFile.setHits(2034);
        }
        sysFile.setOss(0);
        sysFile.setCreateUserId(SessionUtil.getUserId());
        sysFile.setCreateUserName(sysUserServiceInter.getSysUserNameByUserId(sysFile.getCreateUserId()));
        sysFile.setDateTime(new Date());
        sysFileServiceInter.addSysFile(sysFile);

        ResponseContent responseContent = new ResponseContent();
        responseContent.addData("groupId", sysFile.getFileId());
        responseContent.addData("id", sysFile.getId());
        responseContent.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
        responseContent.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
        List<ResponseContent> list = new ArrayList<>();
        list.add(responseContent);
        return JSON.toJSONString(list);
    }


    /**
     * 获取新的文件组ID
     * 功能号：SYSTEM_FILE_ID
     */
    @RequestCode("SYSTEM_FILE_ID")
    public ResponseContent getSystemFileId(RequestContent requestContent) {
        SysFile systemFile = new SysFile();
        Long distinctFileID =  sysFileServiceInter.getDistinctFileId();
        systemFile.setFileId(distinctFileID);
        return success(requestContent, systemFile);
    }

    /**
     * 获取ID作业
     * 功能号：SYSTEM_FILE_ID_BYHIS
     */
    @RequestCode("SYSTEM_FILE_ID_BYHIS")
    public ResponseContent getSystemFileIdByhis(RequestContent requestContent) {
        // Returns the service's list unchanged in the success wrapper; this handler reads nothing
        // from requestContent except for building the reply.
        List<SysFile> systemFiles =  sysFileServiceInter.selectFileGetIdBYHIS();
        return success(requestContent, systemFiles);
    }

}
