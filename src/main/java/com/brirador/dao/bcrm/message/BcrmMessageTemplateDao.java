/*
 * Mapper for the other kind of scheduled push entry, with the same method set as the QW template
 * mapper but typed to BcrmMessagePushTemplate. It supports batch and single writes, deletes by
 * entry or by entity and remind times, and reads by remind time, by count, or for pushable
 * entries.
 */
package com.brirador.dao.bcrm.message;

import com.brirador.entity.bcrm.message.BcrmMessagePushTemplate;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmMessageTemplateDao {
    /**
     * The batch list is bound as messages, matching updateMessages.
     */
    void insertMessages(@Param("messages") List<BcrmMessagePushTemplate> messages);

    List<BcrmMessagePushTemplate> selectPushableByEntityId(@Param("entityId") Long entityId);

    void delete(@Param("pushTemplate") BcrmMessagePushTemplate pushTemplate);

    int insert(@Param("pushTemplate") BcrmMessagePushTemplate pushTemplate);

    List<BcrmMessagePushTemplate> selectByRemindTime(@Param("pushTemplate") BcrmMessagePushTemplate pushTemplate);

    /**
     * Deletes one entity's entries whose remind time is in remindTimeList.
     */
    void deleteByEntityIdAndRemindTime(@Param("entityId") Long entityId,
                                       @Param("remindTimeList") List<Date> remindTimeList);

    /**
     * Returns how many stored entries match the given template's fields.
     */
    Long selectExistCount(@Param("pushTemplate") BcrmMessagePushTemplate pushTemplate);

    void updateMessages(@Param("messages") List<BcrmMessagePushTemplate> messages);

    /**
     * 根据商户id将定时推送实体的商户状态修改为不可用
     * @param merchantId 商户id
     * @return 影响行数
     */
    int updateToUnAvailable(@Param("entityId") Long merchantId);

    /**
     * 根据商户id获取定时推送实体id集合
     * @param merchantId 商户id
     * @return 定时推送实体id集合
     */
    List<Long> getIdsByEntityId(Long merchantId);
}
