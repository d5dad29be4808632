/*
 * MyBatis mapper for evaluation results. selectByAll lists the results for one evaluationID. The
 * other methods insert, update, look up and delete by id or id list, each reaching its argument by
 * its @Param name.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.EvaluationResult;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface EvaluationResultDao {

    List<EvaluationResult> selectByAll(@Param("evaluationID")Long evaluationID);

    void insert(@Param("evaluationResult")EvaluationResult evaluationResult);

    void deleteById(@Param("id") Long id);

    void update(@Param("evaluationResult")EvaluationResult evaluationResult);

    EvaluationResult selectById(@Param("id") Long id);

    void deleteByIds(@Param("ids") List<Long> ids);
}
