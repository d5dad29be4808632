/*
 * Stores an uploaded stream on local disk under a configured root plus a per-day folder, names it
 * with a random UUID followed by the caller's suffix, and then enforces a size limit.
 * uploadToLocal normalizes the root, creates the folders, writes the file and checks its size, and
 * only after that fills size, stored name and folder into the given SysFile. checkFileSize reads
 * the limit from configuration on every call and keeps it in a static field shared by all callers.
 */
package com.brirador.util.file;

import com.brirador.dto.common.SysFile;
import com.brirador.exception.BusinessException;
import com.brirador.util.AssertUtil;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.PropertyUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件上传
 */
public class FileUploadUtil {
    private static final Logger logger = LoggerFactory.getLogger(FileUploadUtil.class);
    private static int maxFileSize = 100 * 1024; // 文件大小限制(KB)

    /**
     * 本地上传
     * 
     * @param sysFile
     * @param inputStream
     * @return 封装了上传后文件信息的 SysFile
     */
    public static SysFile uploadToLocal(SysFile sysFile, InputStream inputStream) {
        AssertUtil.isTrue(inputStream != null, "0202", "上传文件不存在！");
        String fileToSavePath = PropertyUtil.getValue("fileUpload.fileToSavePath");
        fileToSavePath = FileUtil.formatSeparator(fileToSavePath);
        logger.info("fileUpload.fileToSavePath :" + fileToSavePath);
        // 判断目录是否存在，不存在就创建
        FileUtil.checkDirAndMkDirs(fileToSavePath);
        // Appends a folder named by the current date in yyyyMMdd form; formatSeparator already
        // ends the root with a separator, so none is needed before it.
        fileToSavePath += DateTimeUtil.format(new Date(), "yyyyMMdd");
        fileToSavePath += File.separator;
        FileUtil.checkDirAndMkDirs(fileToSavePath);

        // The suffix is appended directly after the UUID with nothing between, so stored names
        // never reuse the client's file name.
        String storeFilePath = UUID.randomUUID().toString()
                + sysFile.getFileSuffix();
        File file = new File(fileToSavePath + storeFilePath);
        // 上传文件到指定目录
        FileUtil.writeFile(inputStream, file);
        // 检查文件大小是否符合要求
        checkFileSize(file);
        logger.info("uploadFile 结束时间："
                + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // Size is recorded in whole KB by integer division, e.g. 1500 bytes gives 1.
        sysFile.setFileSize((int) (file.length() / 1024));
        // Only the stored name goes into url; the full path on disk is savePath followed by url.
        sysFile.setUrl(storeFilePath);
        sysFile.setSavePath(fileToSavePath);

        return sysFile;
    }

    /**
     * 检查文件大小是否符合要求，超出则删除该文件
     * 
     * @param file
     */
    private static void checkFileSize(File file) {
        String maxFileSizeStr = PropertyUtil.getValue("fileUpload.maxFileSize");
        if (maxFileSizeStr != null && maxFileSizeStr.trim().length() > 0) {
            // A non-blank property overwrites the static default of 102400 KB, and that value
            // stays for later calls even if the property is later removed.
            maxFileSize = Integer.parseInt(maxFileSizeStr);
        }

        // The comparison also truncates to KB, so a file up to 1023 bytes over the limit still
        // passes.
        if ((file.length() / 1024) > maxFileSize) {
            // 删除该文件
            if (!file.delete()) {
                throw new BusinessException("文件删除失败");
            }
            // Limits of 1024 KB or more are reported in whole MB (102400 gives 100M); smaller
            // ones, e.g. 500, are reported in KB.
            int fileSizeForM = maxFileSize / 1024;
            if (fileSizeForM > 0) {
                throw new BusinessException("文件大小不能超过" + fileSizeForM + "M");
            }
            throw new BusinessException("文件大小不能超过" + maxFileSize + "KB");
        }
    }
}
