/*
 * Holds one record of a seal used on a contract change: the contract and change order it belongs
 * to, the seal and its keeper, the stamped file with its page count, amount and use count, plus
 * integer flags for deletion, pending deletion and termination. It extends AbstractEntity and has
 * no logic of its own; Lombok supplies every accessor.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class BcrmContractSealChange extends AbstractEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets previously serialized instances still deserialize after
     * compatible field changes; changing it makes them fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 印章ID
     */
    private Long sealId;

    /**
     * 印章类型
     */
    private String sealCategory;

    /**
     * 印章名称
     */
    private String sealName;

    /**
     * 责任公司
     */
    private String company;

    /**
     * 印章保管员ID
     */
    private String sealKeeperId;

    /**
     * 印章保管员
     */
    private String sealKeeper;

    /**
     * 生成方式
     */
    private String stampType;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 寄送单位
     */
    private String sendUnit;

    /**
     * 金额
     */
    private BigDecimal amount;

    /**
     * 文件页数
     */
    private Integer fileCount;

    /**
     * 用印次数
     */
    private Integer useSealCount;

    /**
     * 文件信息ID
     */
    private Long fileId;

    /**
     * 删除标记
     */
    private Integer delState;

    /**
     * 待删除标记
     */
    private Integer toDelState;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * 变更单ID
     */
    private Long changeId;

    /**
     * 印章资源ID
     */
    private Long resourceSealId;

    /**
     * 是否解约
     */
    private Integer isTermination;

    /**
     * 印章编号
     */
    private String sealCode;
}
