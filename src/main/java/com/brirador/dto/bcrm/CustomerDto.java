/*
 * Combines a Customer with extra display names, contact and bank details, follow-up tracking data
 * and search filters in one object. Lombok generates the accessors, and fastjson uses the two date
 * patterns below when it converts this object to or from JSON.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.BcrmBank;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

@Data
public class CustomerDto extends Customer{
    /**
     * Fixed serialization id; changing it stops previously serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Only a String is held here, and nothing in this class fills it from the inherited Customer
     * fields.
     */
    private String customerStatusName;
    private String customerSourceName;
    private String customerTypeName;
    private String customerQualifName;
    private List<ContactDetail> contactList;      //联系人信息
    private String checkDateStart;          //有效期开始时间
    private String checkDateEnd;            //有效期结束时间
    private String createDateStart;         //创建时间开始
    private String createDateEnd;           //创建时间结束
    private String companyName;             //所属项目名称
    private String serviceTypeName;         //联系人方式
    private String customerGradeName;       //客户等级名称
    private String parentCustomerName;      //所属客户名称
    private Integer searchType;             //查询类型
    private String menuId;                  //查询客户的菜单id
    private String contactName;                  //联系人名称
    private String contactSex;             //联系人性别
    private String contactJobName;          //职务
    private String contactMobile;           //手机号码
    private String contactMail;                 //邮件地址
    private String contactWechat;                 //微信号
    private String roleIdentity;             //联系人角色标识
    private String roleIdentityName;        //联系人角色标识名称
    private List<BcrmBank> customerBankList;    //客户B账户
    private String toDelCustomerBankId;     //待删除客户B账户

    private String customerTrackDetail;     //客户跟进轨迹明细
    private List<String> organizationIdList;         //机构ID
    private String useAuthorize;          //是否启用授权
    private List<String> locationRegionList;        //所属区域
    private List<String> personRegionList;          //个人区域
    private List<String> chanceTypeList;            //关联商机状态
    private String locationRegionName;          //所属区域名称

    private String trackContent;                //跟进内容
    /**
     * Pattern fastjson uses when it writes or reads trackDate; HH is the 24-hour clock, 00 to 23.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date trackDate;                    //跟进时间
    private String followUp;
    //是否开启公海池
    private String isOpenSeaPool;
    //客户授权表重复客户ID
    private Set<Long> authorizeCustomerIds;

    /**
     * This is a List, unlike the Set above, so duplicate ids and their order are kept.
     */
    private List<Long> customerIds;

    /**
     * This bound and the start and end pairs below are plain strings, so no date format or
     * start-before-end order is checked here.
     */
    private String trackDetailStart;
    private String trackDetailEnd;

    /**
     * Same fastjson pattern as trackDate, applied to trackDateTime.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date trackDateTime;

    private Long chanceId;

    private  Long projectId;

    private String actualContactStart;
    private String actualContactEnd;

    private String plannedContactStart;
    private String plannedContactEnd;

    private String actualVisitStart;
    private String actualVisitEnd;

    private String plannedVisitStart;
    private String plannedVisitEnd;

    private Long apiUserId ;

    /**
     * The boxed Integer stays null until set, so null and zero can be told apart.
     */
    private Integer contractSize;


    /**
     * BigDecimal keeps amounts exact; for example 0.10 plus 0.20 gives exactly 0.30, which double
     * does not.
     */
    private BigDecimal unpaidFee;
}
