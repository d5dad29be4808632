package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 分成配置
 **/
@Data
@Accessors(chain = true)
public class BcrmDividedRateConfig extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键ID
	 */
	private Long id;

	/**
	 * 配置名称 (unique within an enterprise)
	 */
	private String configName;

	/**
	 * 管控级别 0:项目 1:全局
	 */
	private Integer controlLevel;

	/**
	 * 是否启用 0:停用 1:启用
	 */
	private Integer isEnable;

	/**
	 * 是否删除 0:否 1:是
	 */
	private Integer isDelete;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * These audit fields are only stored here. This class never fills them itself.
	 */
	private Long createUserId;

	private String createUserName;

	/**
	 * fastjson writes these dates with second precision, so milliseconds are lost on output.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;

	private Long updateUserId;

	private String updateUserName;

	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateDateTime;

}
