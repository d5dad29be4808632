/*
 * Extends the contract entity with extra fields that go alongside it: readable names for coded
 * values, paired begin and end bounds held mostly as strings, lists of related records, and
 * strings of ids. Lombok @Data generates the getters, setters, equals, hashCode and toString for
 * the fields declared here. No behaviour is added beyond that. By Lombok's default, the generated
 * equals and hashCode compare only these declared fields and ignore the inherited ones.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractBusinessDetail;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractFile;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

@Data
public class BcrmContractInfoDto extends BcrmContractInfo {
        private static final long serialVersionUID = 1L;
        private String projectIds;
        private String viewRight;
        private Long managerUserId;
        private String companyName;
        private String companyNameStr;
        private String contractTypeName;
        private String contractClassName;
        private String clearWayName;
        private String paymentWayName;
        private String contractStateName; // 合同状态
        private String contractKindStr; // 合同类型
        private String preContractName; // 主合同编号
        private BigDecimal preContractFee; // 主合同金额
        private String contractModeName;
        private String fileNameStr; // 合同附件（合同签章文件）
        private String salesNo;
        /**
         * The date bounds here and below are plain Strings, so their format is set by the code
         * that fills and reads them, not by this class.
         */
        private String endDateBegin;
        private String endDateEnd;
        private String startDateBegin;
        private String startDateEnd;
        private String createDateBegin;
        private String createDateEnd;
        /**
         * Unlike the date bounds, the fee and area bounds are BigDecimal, so they keep exact
         * decimal values.
         */
        private BigDecimal contractFeeBegin;
        private BigDecimal contractFeeEnd;
        private BigDecimal contractAreaBegin;
        private BigDecimal contractAreaEnd;
        private String contractCatalogName; // 需求类型
        private String checkStatusName; // 审核状态
        private String checkStatusList; // 审核状态列表
        private Integer isExpire; // 是否过期
        private String contractNatureName; // 合同性质
        private String contractAttrName; // 合同属性
        private String legalUnitName; // 甲方法人单位
        private String costWayName; // 标准费用
        private String givenDate; // 生成日期
        private BigDecimal acturalFee; // 实际费用
        private String departmentId;
        private String departmentName;
        private Integer searchType;
        private Integer searchMode;
        private String expireDate; // 即将过期
        private String searchDate;
        private String overviewStartDate;
        private String overviewEndDate;
        private String signDateBegin;
        private String signDateStart;
        private String signDateEnd;
        /**
         * This field is public, but Lombok still generates getOverdue and setOverdue, so it can be
         * reached both directly and through the accessors.
         */
        public Integer overdue; // 是否超期(审批流传入状态)
        private String orderStr; // 排序字段
        private Integer createYear;
        private Integer endYear;
        private Integer isFilterByPermission;
        /**
         * Each list of related records is paired with a toDel...Id String, which carries ids as
         * text rather than as a list.
         */
        private List<ContractResourceCategoryDto> contractResourcesList;
        private String toDelContractResourcesId;
        private String functionId;
        private List<ContractFile> contractFileIs; // 合同附件
        private Long sysFile; // 合同附件
        private String customerIds; // 客户id，用于多选查询
        private Long excludeContractId; // 排除合同ID
        private String wholeContractName; // 总合同名称
        private String wholeContractNo; // 总合同编号
        private String fatherDepartmentId;
        private Integer noFrameContractId;
        private Integer contractSignType;
        private String preContractNo;
        private Long pageCount;
        private Integer outerBpmKind;
        private Long regionalCompanyId;
        private String regionalCompanyName;
        private BigDecimal performanceBond;
        private List<BcrmRescourcesSeal> contractSealsList;
        private String toDelContractSealId;
        private Long serviceContractId;
        private List<BcrmCollectionPlan> oldCollectionPlanList;
        private String trackContent;
        private String departmentCode;
        private Integer onlySignDate;
        private String customerBName;
        private String thirdPartyCode;
        private String contractDetailUrl;
        private List<String> organizationIdList;
        private String inComeBusTypeName;
        private String companyCatalogName;
        private Integer bpmStatus;
        private String electricFeeTypeName; // 电费方式
        private String tempBooth; // 摊位
        private String tempBoothName;
        private String isDesc;
        /**
         * fastjson writes this Date using the yyyy-MM-dd pattern, so any time of day is left out
         * of the JSON, and it reads the value back with the same pattern.
         */
        @JSONField(format = "yyyy-MM-dd")
        private Date stateCreateDate;
        private String useAuthorize;
        /**
         * As a Set, repeated contract ids collapse into a single entry.
         */
        private Set<Long> authorizeContractIdSet; // 有权限的合同ID集合
        private Long loginUserId;
        private String loginUserName;
        private String bindContractName; // 绑定合同
        /**
         * This has the same yyyy-MM-dd fastjson format as stateCreateDate, so the JSON carries
         * only the day on which the contract was voided.
         */
        @JSONField(format = "yyyy-MM-dd")
        private Date failDate; // 合同作废时间
        private String failRemark; // 作废原因
        private Long stopFileId; // 暂缓申请附件
        private String flowNum; // 流水号
        private String projectCode;
        private String sealCategoryName;
        private String collectionWayName;
        private String contractClassificaName;
        private Integer bpmCount;
        private List<String> applicableItemsDepts;
        private String customerNameInSelectOne; // 搜索选择项,下拉框(收款方或付款方客户名称)
        private Integer isBuildCollectionPlan;
        private String isBuildCollectionPlanName;
        private Long collectionPlanCount;
        private String isArchived;
        private BigDecimal sumPaidBalance; // 当期合计 收款收入
        private String sumPaidBalanceRat;
        private String renewContractIds;


        private Integer trackMode;
        private String frameContractName;
        private String protocolSignedName;

        private String contractNameRule; // 合同命名规则

        /**
         * Held as a List, so one contract can carry any number of business detail rows, including
         * none when the list is empty or null.
         */
        private List<BcrmContractBusinessDetail> contractBusinesssList;  // 多个


        /**
         * Several ids share this one String, so the separator between them is a contract between
         * the code that builds it and the code that splits it.
         */
        private String toDelContractBusinessId; // 多个


        /**
         * Lombok keeps the underscore in the accessor names, for example getActualBalance_begin
         * and setActualBalance_begin.
         */
        private  BigDecimal actualBalance_begin;
        private  BigDecimal actualBalance_end;
        private  BigDecimal lastBalance_begin;
        private  BigDecimal lastBalance_end;

        /**
         * Lombok capitalises only the first letter, giving getFw_MJHTLBName here and
         * getFW_WSQYZTName for the next field.
         */
        private String fw_MJHTLBName;
        private String FW_WSQYZTName;

        private String startDateSearch; // 开始时间，与默认生效日区分开
        private String endDateSearch;

        /**
         * This is public like overdue, so callers may set it directly or through the generated
         * setter. Both routes write the same field.
         */
        public List<Long> chanceIdList;

        public Long contractId;

        /**
         * This is also a public field. Lombok generates getCompanyIdSearch and setCompanyIdSearch
         * for it as well.
         */
        public String companyIdSearch; // 总合同详情搜索公司id

        private String isInternalSub;
}
