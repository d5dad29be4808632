package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 *	房屋信息表
 */
@Setter
@Getter
public class CRMHouseInfo extends AbstractEntity implements Serializable {
	/**
	 * Kept fixed so serialized instances still load after fields are added; changing it breaks
	 * reading older serialized data.
	 */
	private static final long serialVersionUID=1L;

	 //id
	 private Long id;
	 //资源种类
	 private String resKind;
	 //资源标识
	 private String resID;
	 //资源名称
	 private String resName;
	 //显示顺序
	 private Integer orderID;
	 //资源描述
	 private String resComment;
	 //资源图标
	 private String resIcon;
	 //父资源标识
	 private Long parentID;
	 //父级路径
	 private String ancestorID;
	 //显示顺序字符
	 private String orderStr;
	 //房屋名称
	 private String houseName;
	 //业务公司
	 private String departmentID;
	 //拼音
	 private String pinyin;
	 //简写拼音
	 private String py;
	 //期间
	 private String periodsName;
	 //是否交楼
	 private Byte isHandOver;
	 //项目类型
	 private Byte projectKind;
	 //默认预定定金
	 private BigDecimal reserveDefaultEarnest;
	 //是否停用
	 private Integer isStop;
	 //图片ID
	 private Long imageFileID;
	 //会计科目编码
	 private String accountCode;
	 //会计科目样式
	 private String accountStr;
	 //辖区
	 private Long areaID;
	 //园区类型(0：一线见光园区 1：二线见光园区)
	 private Integer blockType;
	 //是否自营园区
	 private Byte isSelfPrecinct;
	 //房屋简称
	 private String houseShortName;
	 //销售交付日期
	 private Date deliverDate;
	 //是否计入本月
	 private Integer isCalThisMonth;
	 //招标编号
	 private String tenders;
	 //预售许可证编号
	 private String preSaleNo;
	 //预售许可证取得日期
	 private Date preSaleDate;
	 //开盘日期
	 private Date leaveDate;
	 //是否计入房屋面积计算字段
	 private Integer isChargeAreaCalc;
	 //是否为楼栋合并
	 private Integer isMerge;
	 //是否零星归集(注：0-否，1-是,默认0)
	 private Integer isCollect;
	 /**
	  * These fields carry no description; their meaning is not stated here.
	  */
	 private Long buildingID;
	 private Byte mortgageIsOvered;
	 private String overedDate;
	 private Byte isPledge;
	 private String pledgeDate;
	 private String unPledgeDate;
	 /**
	  * The generated accessors here are getDBID and setDBID, following the field name as written.
	  */
	 private Integer dBID;
	 //最小销售单位(如为车位,则为车位号)
	 private Long subHouseID;
	 //最后添加/修改时间
	 private Date lastUpdateDateTime;
	 //未售套数
	 private Integer unSaledCount;
	 //已售套数
	 private Integer saledCount;
	 //开发商交房日期
	 private Date paymentDate;
	 //整售方式收款计划的提前或延后天数
	 private Integer fullCollectionPlanDays;
	 //首期方式收款计划的提前或延后天数
	 private Integer firstCollectionPlanDays;
	 //按揭方式收款计划（银行托收）的提前或延后天数
	 private Integer mortgageBankCollectionPlanDays;
	 //按揭方式收款计划（单行托收）的提前或延后天数
	 private Integer mortgageUnitCollectionPlanDays;
	 //分期付款首付比例25%收款计划的提前或延后天数
	 private Integer installmentOneCollectionPlanDays;
	 //分期付款60%收款计划的提前或延后天数
	 private Integer installment60CollectionPlanDays;
	 //分期付款100%收款计划的提前或延后天数
	 private Integer installment100CollectionPlanDays;
	 //是否导入初始化数据:0 未导入 1 已导入
	 private Integer IsInit;
	 //合同种类:见合同种类表
	 private Integer ContractKind;
	 //签署项目ID
	 private Long SignProject;
	 //0-未删,1-已删
	 private Integer IsDelete;

	 // Accessor names differ in case from the generated ones, so they are written out
	 public void setID(Long id) {
		 // This sets the same field as the generated setId, so both names change one value.
		 this.id = id;
	 }

	 /**
	  * This returns the same field as the generated getDepartmentID; the field itself keeps the
	  * upper-case spelling.
	  */
	 public String getDepartmentId() {
		 return departmentID;
	 }
}
