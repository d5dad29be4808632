/*
 * MyBatis mapper for scheduled push entries tied to an entity id. It covers batch and single
 * insert, batch update, and deletes by entry or by entity and remind times. Its lookups return
 * entries by remind time, a count of matching entries, and the pushable entries of one entity.
 */
package com.brirador.dao.bcrm.message;

import com.brirador.entity.bcrm.message.BcrmMessagePushQWTemplate;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmMessageQWTemplateDao {
    /**
     * The whole list reaches the SQL under the name messages, the same name updateMessages uses
     * for its batch.
     */
    void insertMessages(@Param("messages") List<BcrmMessagePushQWTemplate> messages);

    List<BcrmMessagePushQWTemplate> selectPushableByEntityId(@Param("entityId") Long entityId);

    void delete(@Param("pushTemplate") BcrmMessagePushQWTemplate pushTemplate);

    int insert(@Param("pushTemplate") BcrmMessagePushQWTemplate pushTemplate);

    List<BcrmMessagePushQWTemplate> selectByRemindTime(@Param("pushTemplate") BcrmMessagePushQWTemplate pushTemplate);

    /**
     * Removes the entries of one entity whose remind time appears in the given list, which the SQL
     * sees as remindTimeList.
     */
    void deleteByEntityIdAndRemindTime(@Param("entityId") Long entityId,
                                       @Param("remindTimeList") List<Date> remindTimeList);

    /**
     * Counts the stored entries that match the fields of the given template, bound as
     * pushTemplate.
     */
    Long selectExistCount(@Param("pushTemplate") BcrmMessagePushQWTemplate pushTemplate);

    void updateMessages(@Param("messages") List<BcrmMessagePushQWTemplate> messages);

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
