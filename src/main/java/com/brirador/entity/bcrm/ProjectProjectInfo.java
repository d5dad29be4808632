package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目信息实体类, table BCRM_Project_ProjectInfo
 */
@Data
public class ProjectProjectInfo extends AbstractEntity implements Serializable {
    /**
     * equals and hashCode use only the fields declared here, which is Lombok's default with a
     * superclass. province, city and area are Integer here but String in CustomerSalesChance, so
     * copies between the two need conversion. isSynacProject is a String flag, while isDispute is
     * an Integer.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;
    /** 项目名称 */
    private String projectName;
    /** 项目显示名称 */
    private String itemDisplayName;
    /** 项目类型 */
    private String projectType;
    /** 项目性质 */
    private String projectKind;
    /** 项目等级 */
    private String grade;
    /** 客户ID */
    private Long customerID;
    /** 客户名称 */
    private String customerName;
    /** 所属公司ID */
    private String companyID;
    /** 省 */
    private Integer province;
    /** 市 */
    private Integer city;
    /** 区 */
    private Integer area;
    /** 省名称 */
    private String provinceName;
    /** 市名称 */
    private String cityName;
    /** 区名称 */
    private String areaName;
    /** 所在区域 */
    private String locationRegion;
    /** 项目地址 */
    private String projectAddress;
    /** 业态 */
    private String businessFormat;
    /** 业务模式 */
    private String businessModel;
    /** 多经便捷业务类型 */
    private String businessModelMore;
    /** 管理类型 */
    private String manageType;
    /** 物业类型 */
    private String propertyType;
    /** 拿取性质 */
    private String takeNature;
    /** 拿取面积 */
    private BigDecimal takeNum;
    /** 留存面积 */
    private BigDecimal stayNum;
    /** 是否有纠纷 */
    private Integer isDispute;
    /** 履约状态 */
    private String performStatus;
    /** 开发商名称 */
    private String developerName;
    /** 业委会名称 */
    private String propertyCommitteeName;
    /** 现物业公司名称 */
    private String curPropertyCompanyName;
    /** 预计交付时间 */
    @JSONField(format = "yyyy-MM-dd")
    private Date expectDeliveryTime;
    /** 首次交付时间 */
    @JSONField(format = "yyyy-MM-dd")
    private Date firstDeliveryTime;
    /** 来源 */
    private String sourceFrom;
    /** 是否同步项目 */
    private String isSynacProject;
    /** 创建人ID */
    private Long createUserID;
    /** 创建人 */
    private String createUserName;
    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    /** 修改人ID */
    private Long updateUserID;
    /** 修改人 */
    private String updateUserName;
    /** 修改时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
    /** 删除时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date deleteDateTime;

    /**
     * Written out because Lombok skips setID when setiD exists (names compared ignoring case).
     */
    public void setID(Long ID) {
        // Lombok still generates getID, so reads go through getID whichever setter wrote the
        // value.
        this.ID = ID;
    }

    /**
     * Second setter name for the id, used by callers that write the property as "iD".
     */
    public void setiD(Long iD) {
        // Writes the same ID field as setID, so the later call wins.
        this.ID = iD;
    }
}
