package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 点击到户阶段 presellData 与 CRMHouseInfo 的对照数据
 */
@Data
public class CrmHouseInfoCompared implements Serializable {
    /**
     * Not an AbstractEntity. communityID is a String, while houseID is a Long.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 项目ID（外部小区、楼栋等资源标识）
     */
    private String communityID;
    /**
     * 项目名称
     */
    private String communityName;
    /**
     * 对应房屋信息ID（CRMHouseInfo.id）
     */
    private Long houseID;
    /**
     * 同步时间
     */
    private Date syncTime;
}
