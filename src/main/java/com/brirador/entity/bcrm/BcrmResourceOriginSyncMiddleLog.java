/*
 * Logs one sync result for a house and room, with its code, message and remark. Chained setters
 * each return this object.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BcrmResourceOriginSyncMiddleLog extends AbstractEntity {
    private Long id;
    private String resultCode;
    private String resultMsg;
    private String dataRemark;
    private Long houseId;
    private String roomName;
    private Long updatedAt;
}
