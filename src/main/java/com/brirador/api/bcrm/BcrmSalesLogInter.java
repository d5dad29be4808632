/*
 * Declares operation log recording and queries: two add overloads, a log count paired with its
 * page of rows, a by-id count paired with its page of rows, and a direct insert of a prepared log
 * entry.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BCRMOperationLog;

import java.util.List;

public interface BcrmSalesLogInter {
    /**
     * 添加系统记录日志方法
     *
     * @param businessType:对应业务类型
     * @param businessId:对应业务ID
     * @param actionContent:操作内容
     * @param curUser:当前登录用户
     */
    void addBcrmSalesLog(Integer businessType, Long businessId, String actionContent, Object curUser);

    /**
     * Overload that puts a leading Long action type before the same arguments.
     */
    void addBcrmSalesLog(Long actionType, Integer businessType, Long businessId, String actionContent, Object curUser);

    /**
     * 获取系统操作日志数量
     */
    Long getSystemLogCount(BCRMOperationLog operationLog, PageInfo page);

    List<BCRMOperationLog> getSystemLogByPage(BCRMOperationLog operationLog, PageInfo page);

    /**
     * 获取系统操作日志
     */
    List<BCRMOperationLog> getSystemLogByIdAndPage(BCRMOperationLog operationLog, PageInfo page);

    Long getSystemLogByIdAndPageCount(BCRMOperationLog operationLog, PageInfo page);

    void instertLog(BCRMOperationLog operationLog);
}
