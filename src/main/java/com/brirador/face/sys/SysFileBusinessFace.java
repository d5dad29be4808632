/*
 * Handles file-attachment requests: listing files by group, paging them, listing them by hit
 * count, deleting one, and building a preview for one. Deletion first loads the stored record and
 * removes the physical file. For object storage, the storage type, credentials, endpoint and
 * bucket are read from enterprise system parameters, and an S3-compatible or COS client is built
 * and shut down within the call. Otherwise the file is removed from local disk. The database row
 * is deleted only after that step, so a failed physical delete leaves the record in place.
 */
package com.brirador.face.sys;

import com.alibaba.fastjson.JSONObject;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.face.common.AbstractFace;
import com.brirador.face.util.SysFileUtil;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.region.Region;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SysFileBusinessFace extends AbstractFace {

    private final Logger logger = LoggerFactory.getLogger(SysFileBusinessFace.class);

    /**
     * Source of file records for every handler here, and the place where deleteFile removes the
     * database row.
     */
    @Autowired
    private SysFileServiceInter systemFileServiceInter;

    /**
     * Read only by deleteFile, to get the enterprise's object-storage settings.
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    /**
     * Builds the preview data returned by getPreViewUrl.
     */
    @Autowired
    private SysFileUtil sysFileUtil;



    @RequestCode("SYS_getFiles")
    public ResponseContent getFiles(RequestContent requestContent) {
        Long groupId = requestContent.getLongData("groupId");
        // A missing or non-positive groupId returns a success with no data and skips the query;
        // for example, groupId 0 yields an empty response.
        if (groupId == null || groupId < 1){
            return success(requestContent);
        }
        return success(requestContent, systemFileServiceInter.getFilesByFileId(groupId));
    }

    @RequestCode("SYS_getFilesByPage")
    public ResponseContent getFilesByPage(RequestContent requestContent) {
        SysFile params = RequestUtil.toJavaObject(requestContent, SysFile.class);
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(requestContent);
        // Without a positive fileId, pageInfo is returned as built from the request with no rows
        // loaded; otherwise the service fills the same pageInfo object.
        if (params.getFileId() == null || params.getFileId() <= 0) {
            //没有传入附件唯一标识
        } else {
            systemFileServiceInter.getFilesByPage(params, pageInfo);
        }
        return success(requestContent, pageInfo);
    }

    @RequestCode("SYS_getFilesByHits")
    public ResponseContent getFilesByHits(RequestContent requestContent) {
        Integer hits = requestContent.getIntegerData("hits");
        // A missing hits value answers success with no data instead of querying.
        if (hits == null){
            return success(requestContent);
        }

        return success(requestContent, systemFileServiceInter.getFilesByHits(hits));
    }

    @RequestCode("SYS_deleteFile")
    public ResponseContent deleteFile(RequestContent requestContent) {
        Long id = requestContent.getLongData("id");
        // A missing id, or an id with no stored record, is treated as nothing to delete and still
        // answers success.
        if (id == null) {
            return success(requestContent);
        }

        SysFile sysFile = systemFileServiceInter.getSysFileById(id);
        if (sysFile == null) {
            return success(requestContent);
        }

        // Only an oss flag of exactly 1 uses object storage; null or any other value takes the
        // local-disk branch.
        if (sysFile.getOss() != null && sysFile.getOss() == 1) {

            /** 获取 oss 参数   */
            List<SysParamValue> ossUploadPathType = sysParamServiceInter.getSysParamValueByTypeId(90100512L, SessionUtil.getEnterpriseId());
            /**
             *  oss 参数   类型 ：
             *  1: aws
             *  2: 腾讯oss
             */
            String type = null;
            // The settings default to empty strings and type defaults to null, so a type that is
            // absent or other than "1" or "2" skips the remote delete and goes straight to
            // removing the record.
            String endpoint = "";
            String accessKeyId = "";
            String accessKeySecret = "";
            String bucketName = "";
            for (SysParamValue systemParamValue : ossUploadPathType) {
                // Each parameter value id maps to one setting: 1 is the storage type, 2 the key
                // id, 3 the secret, 4 the endpoint and 5 the bucket. Other ids are ignored, and a
                // later duplicate overwrites an earlier one.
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
                }
            }
            /**  如果是上传到  Amazon S3  容器上*/
            if ("1".equals(type)) {
                // 初始化客户端
                AWSCredentials awsCredentials = new BasicAWSCredentials(accessKeyId, accessKeySecret);
                // The endpoint override, with a fixed signing region and path-style access, sends
                // requests to the configured S3-compatible endpoint with the bucket in the URL
                // path rather than the host name.
                AmazonS3 s3Client = AmazonS3ClientBuilder.standard().withEndpointConfiguration(new com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration(endpoint, Regions.US_EAST_1.getName())).withPathStyleAccessEnabled(true).withCredentials(new AWSStaticCredentialsProvider(awsCredentials)).build();

                try {
                    // The existence check means an object already gone is not an error, and the
                    // record removal still follows.
                    if (s3Client.doesObjectExist(bucketName, sysFile.getUrl())) {
                        s3Client.deleteObject(bucketName, sysFile.getUrl());
                        logger.info("\u5220\u9664oss\u4e0a\u7684\u8be5\u6587\u4ef6\u6267\u884c\u6210\u529f:" + bucketName +";"+ sysFile.getUrl());
                    }

                } catch (Exception e) {
                    // Any failure from the check or the delete becomes a BaseException, which
                    // stops the method before the database record is removed; the client is still
                    // shut down in finally.
                    throw new BaseException("\u5220\u9664oss\u4e0a\u7684\u8be5\u6587\u4ef6\u6267\u884c\u5931\u8d25!");
                } finally {
                    /** 关闭客户端*/
                    s3Client.shutdown();
                }
            } else if ("2".equals(type)) {
                /** 1 初始化用户身份信息(secretId, secretKey)*/
                COSCredentials cred = new BasicCOSCredentials(accessKeyId, accessKeySecret);

                /** 2 设置bucket的区域*/
                Region region = new Region(endpoint);
                // For COS, the configured endpoint value is used as the region name.
                ClientConfig clientConfig = new ClientConfig(region);

                /** 3 生成cos客户端*/
                COSClient cosClient = new COSClient(cred, clientConfig);

                try {
                    if (cosClient.doesObjectExist(bucketName, sysFile.getUrl())) {
                        cosClient.deleteObject(bucketName, sysFile.getUrl());
                        logger.info("\u5220\u9664oss\u4e0a\u7684\u8be5\u6587\u4ef6\u6267\u884c\u6210\u529f:" + bucketName + ";" + sysFile.getUrl());
                    }

                } catch (Exception e) {
                    throw new BaseException("\u5220\u9664oss\u4e0a\u7684\u8be5\u6587\u4ef6\u6267\u884c\u5931\u8d25!");
                } finally {
                    /** 关闭客户端*/
                    cosClient.shutdown();
                }
            }
        } else {
            // 获取本地磁盘上的文件路径
            String localFilePath = sysFile.getLocalFilePath();
            // The path is logged before the delete is attempted.
            logger.info("deleteFile: {}", localFilePath);

            // 创建文件对象
            File f = new File(localFilePath);
            // 判断指定的文件或文件夹是否存在
            if (f.exists()) {
                // 删除此抽象路径名表示的文件或目录。
                if (!f.delete()) {
                    // 删除失败
                    logger.error("\u6587\u4ef6\u5220\u9664\u5931\u8d25\uff01");
                    // A path that does not exist is skipped. Only an existing file whose delete
                    // returns false raises business error 1004, which leaves the record in place.
                    throw new BusinessException("1004", "\u6587\u4ef6\u5220\u9664\u5931\u8d25\uff01");
                }
            }
        }

        // Reached only when the storage step succeeded or had nothing to do.
        systemFileServiceInter.deleteById(id);

        return success(requestContent);
    }

    @RequestCode("SYS_getPreViewUrl")
    public ResponseContent getPreViewUrl(RequestContent requestContent) {
        Long id = requestContent.getLongData("id");

        // The id is passed on as read, and the fetched record goes straight to sysFileUtil, whose
        // JSON result becomes the response data.
        SysFile sysFile = systemFileServiceInter.getSysFileById(id);

        JSONObject result = sysFileUtil.getViewPath(sysFile);

        return success(requestContent, result);
    }

}
