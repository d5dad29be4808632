/*
 * Holds one contract reminder setting as a plain data object; Lombok's @Data generates accessors,
 * equals, hashCode and toString for all fields, and the class is Serializable.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 合同提醒设置
 * </p>
 *
 */
@Data
public class ContractNotifyConfig extends AbstractEntity implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long ID;

    private String name;

    //提醒种类
    private Integer configType;

    //提醒范围
    private String applyScope;

    /**
     * 数据状态
     */
    private Integer delState;

    //提醒日期
    private String designatedDay1;
    private String designatedDay3;
    private String designatedDay7;
    private String designatedDay15;
    private String designatedDay30;
    private String designatedDayN;
    private Integer designatedDayNum;

    //周期日期
    private String cycle1;
    private String cycle7;
    private String cycle15;
    private String cycle30;
    private String cycleN;
    private Integer cycleNum;

    //提醒方式
    private String notifyWay;


    /**
     * fastjson writes this Date as text in the pattern yyyy-MM-dd HH:mm:ss rather than as epoch
     * milliseconds.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    private Long updateUserID;
    private String updateUserName;

    /**
     * Lombok still generates getRemark and setRemark for this capitalized name.
     */
    private String Remark;

    private Byte demo;

}
