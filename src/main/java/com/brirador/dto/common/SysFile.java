package com.brirador.dto.common;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 上传文件记录; 同一 fileId 的多条记录为一组附件
 */
@Data
public class SysFile implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;                //主键
    private Long fileId;            //文件组id
    private String fileName;        //原文件名
    private String fileSuffix;      //文件后缀, 含点, 如 .pdf
    private Integer fileSize;       //文件大小(KB)
    private String savePath;        //保存目录(本地上传时为带日期的目录)
    private String url;             //保存的文件名或 oss 上的地址
    private Integer hits;           //下载次数
    private Integer oss;            //1: 保存在对象存储上
    private String bucketName;      //对象存储 bucket
    private String endpoint;        //对象存储地址
    private Long createUserId;      //上传人
    private String createUserName;  //上传人姓名
    private Date dateTime;          //上传时间

    /**
     * 文件后缀, 含点; 未设置时取原文件名最后一个点起的部分, 文件名没有点时为空串
     */
    public String getFileSuffix() {
        // An explicit suffix always wins, even an empty one. For example, report.v2.pdf gives
        // .pdf. If both suffix and name are null, the result is null.
        if (fileSuffix == null && fileName != null) {
            int dot = fileName.lastIndexOf('.');
            return dot < 0 ? "" : fileName.substring(dot);
        }
        return fileSuffix;
    }

    /**
     * 本地磁盘上的完整路径: 保存目录 + 文件名
     */
    @JSONField(serialize = false)
    public String getLocalFilePath() {
        // The two parts are joined with no separator: up/ and a.pdf give up/a.pdf, but up and
        // a.pdf give upa.pdf.
        if (savePath == null) {
            return url;
        }
        return url == null ? savePath : savePath + url;
    }
}
