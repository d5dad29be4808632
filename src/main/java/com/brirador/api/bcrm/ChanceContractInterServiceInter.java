/*
 * Declares add and edit of opportunity contract records, each with the acting user's id and a
 * Message reply, and a list lookup by opportunity id.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BCRMChanceContractInter;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * The list lookup takes only the opportunity id and no page argument.
 */
public interface ChanceContractInterServiceInter {
    /**
     * 添加BCRMChanceContractInter
     *
     * @param chanceContractInter
     * @param curUserId
     */
    public Message addContractInter(BCRMChanceContractInter chanceContractInter, Long curUserId);

    /**
     * 修改BCRMChanceContractInter
     *
     * @param chanceContractInter
     * @param curUserId
     */
    public Message editContractInter(BCRMChanceContractInter chanceContractInter, Long curUserId);

    /**
     * 通过商机id查询BCRMChanceContractInter
     *
     * @param chanceId
     */
    List<BCRMChanceContractInter> getChanceContractInterByPage(Long chanceId);
}
