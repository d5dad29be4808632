package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 组织机构表
 * 
 */
@Data
@Accessors(chain = true)
public class SysDepartment extends AbstractEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Integer id;

	/**
	 * 部门ID
	 */
	private String departmentId;
	
	/**
     * 上级部门Id
     */
    private String fatherDepartmentId;
	
	/**
	 * 部门名称
	 */
	private String departmentName;

	/**
	 * 部门简称
	 */
	private String deptAbbreviation;
	/**
	 * 部门编号
	 */
	private String departmentCode;
	
	/**
     * 第几层
     */
    private Integer layer;
    
    /**
     * 排序(值越小排在前面，相同往后排)
     */
    private Integer orderId;
	/**
	 * 组织性质：1虚拟部门 2 实体部门
	 */
	private Integer organizationKind;
	/**
	 * 部门类别ID
	 */
	private Integer kindId;

	/**
	 * 状态（1草稿 2待审批 5审批中 8已驳回 10试运行 3待执行 4待处理 6定时任务执行中 7定时任务错误中 9完成）
	 */
	private Integer status;

	/**
	 * 是否删除：(0否  1是 )
	 */
	private Integer isDelete;

	/**
	 * 部门维度：0-HRBP 1-业务
	 */
	private String deptDimension;

	/**
	 * 祖先ID
	 */
	private String ancestorId;
	/**
	 * 祖先名称
	 */
	private String ancestorName;

	/**
	 * 成立日期
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date birthDate;

	/**
	 * 所属城市
	 */
	private String belongsCityId;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 会计主体
	 */
	private Long legalUnitId;

	/**
	 * 创建用户ID
	 */
	private Long createUserId;

	/**
	 * 创建用户名称
	 */
	private String createUserName;

	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createDate;

	/**
	 * 更新用户ID
	 */
	private Long updateUserId;

	/**
	 * 更新用户名称
	 */
	private String updateUserName;

	/**
	 * 更新时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date updateDate;

	/**
	 * 对接第三方编码(金螺编码)
	 */
	private String thirdPartCode;
	/**
	 * 组织性质
	 */
	private String organizationNature;
	/**
	 * 快钱易对应第三方编码-组织ID
	 */
	private String kqyThirdPartCode;
	/**
	 * 成本中心排序字段
	 */
	private Long organizationOrdercolumn;
}
