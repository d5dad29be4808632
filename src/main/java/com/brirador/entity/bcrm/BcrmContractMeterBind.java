/*
 * Holds one binding between a contract and a meter as a plain data record: Lombok generates
 * accessors, equals, hashCode and toString, and Jackson annotations fix how its two timestamps are
 * written as JSON.
 */
package com.brirador.entity.bcrm;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * equals and hashCode compare only the fields declared here, so two binds that differ only in
 * inherited AbstractEntity state count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BcrmContractMeterBind extends AbstractEntity implements Serializable {

    /**
     * 关联ID
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    private Long meterId;

    private String meterName;

    private String meterNo;

    private Long middleProjectId;

    private String houseShortName;

    private Long houseId;

    private String refChargeStandardName;

    private Long refChargeStandardId;

    private String meterType;

    private Double meterMultiply;

    private Double lastMeterReading;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastMeterReadDate;

    private Double meterInitReading;

    /**
     * 是否在使用
     */
    private String isWork;

    private Long operateUserId;

    private String operateUserName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date operateDate;

    private Long enterpriseId;

}
