/*
 * Holds one seal use on a contract: the seal, its keeper and company, the stamp type, the attached
 * file, the recipient, the amount and the counts. Lombok @Data generates the accessors.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class BcrmRescourcesSeal extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long contractId;
    private Long sealId;
    private String sealCategory;
    private String sealName;    //印章名称
    private String company;
    /**
     * Kept as a String, unlike the Long ids in this class.
     */
    private String sealKeeperId;
    private String sealKeeper;
    private String stampType; //印章类型
    private String fileName; //附件名称
    private String sendUnit; //用印对象
    private BigDecimal amount;
    private Integer fileCount;
    private Integer useSealCount;
    private Long fileId;
    private String sealCode;

}
