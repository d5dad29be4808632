/*
 * Names the three attachment storage targets, each paired with a fixed integer id.
 */
package com.brirador.enumeration.sys;

/**
 * 附件上传格式：本地存储、共享存储、OSS
 */
public enum EnumFileUploadType {
    LOCAL(1), SHARE(2), OSS(3);


    private int typeId;

    EnumFileUploadType(int typeId) {
        this.typeId = typeId;
    }

    public int getUploadTypeId() {
        return this.typeId;
    }

}
