package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 营销日志中间表
 */
@Data
public class BcrmSalesLog extends AbstractEntity implements Serializable{
	/**
	 * The fixed version number keeps serialized instances readable after field changes; changing
	 * it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID=1L;
	
	
	/**
	 * 主键ID
	 */
	private Long id;
	
	/**
	 * 操作类型 (100-购房登记 101-换房登记 102-撤销购房登记 103-退房登记 104-撤销退房登记 200-预定登记 201-修改定金 202-退定登记 203-取消预定 204-撤销退定 205-撤销预定 )
	 */
	private Integer operateType;
	
	/**
	 * 摘要
	 */
	private String summary;
	
	/**
	 * 经营数据json
	 */
	private String jsonData;
	
	/**
	 * 主数据ID
	 */
	private Long operateId;
	
	/**
	 * 操作人ID
	 */
	private Long operatorUserId;
	
	/**
	 * 操作人名字
	 */
	private String operatorUserName;
	
	/**
	 * 操作时间
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date operatorDateTime;
	
}
