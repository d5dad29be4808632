/*
 * Lists the kinds of external request that SysThirdApiLog records, each tied to a fixed integer.
 */
package com.brirador.enumeration.sys;

/**
 * 请求的方式，记录日志使用，与第三方接口日志中的ReqMode对应。
 */
public enum EnumReqMode {

    /**
     * 云视拓映射YSKID
     */
    YSZT_YSK(1),

    /**
     * 云视拓耗能
     */
    YSZT_HK(2),

    /**
     * 云视拓开票
     */
    YSZT_KP(3),

    /**
     * 云视拓组织架构
     */
    YSZT_ORG(4),

    /**
     * 云视拓用户信息
     */
    YSZT_USER(5),

    /**
     * BPM审批推送接口
     */
    BPM_SEND(6),

    /**
     * BPM推送的审批结果
     */
    BPM_BACK(7);

    private int modeId;

    EnumReqMode(int modeId) {
        this.modeId = modeId;
    }

    /**
     * Gives the integer to store as SysThirdApiLog.reqMode; for example, BPM_BACK yields 7.
     */
    public int getReqMode() {
        return this.modeId;
    }
}
