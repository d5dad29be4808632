package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 合同附件（合同的附件编号对应的文件信息，来自 sys_file）
 */
@Data
public class ContractFile implements Serializable {

    /**
     * contractFile identifies a file group, and fileId identifies one file inside it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同附件编号（文件组ID）
     */
    private Long contractFile;

    /**
     * 文件ID
     */
    private Long fileId;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 文件地址
     */
    private String url;

    /**
     * 存储路径
     */
    private String savePath;

    /**
     * 文件大小
     */
    private Long fileSize;
}
