/*
 * Holds one record linking a contract to an external BPM process, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = false)
public class BcrmContractOuterBpm extends AbstractEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 合同外接BPMid
	 */
	private Long id;

	/**
	 * 外接BPM单号
	 */
	private String bpmNo;

	/**
	 * 外接BPM人
	 */
	private String loginName;

	/**
	 * 外接BPM步骤
	 */
	private String bpmStep;

	/**
	 * 外接BPM状态
	 */
	private Integer bpmStatus;

	/**
	 * 合同id
	 */
	private Long contractId;

	/**
	 * BPM业务ID字段
	 */
	private String bpmBusinessId;

	/**
	 * 业务类型
	 */
	private Integer businessType;

	/**
	 * fastjson writes this timestamp with the date part only, so a value taken in the afternoon
	 * comes out as just yyyy-MM-dd and its time of day is lost in that JSON.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createDateTime;

	private Long createUserId;

	private String createUserName;

	private Long contractChangeId;

	private Long collectionPlanId;

	/**
	 * BPMtId
	 */
	private String btid;

	/**
	 * BPMoId
	 */
	private String boid;

	private String instid;

	private String type;

	private String data;

}
