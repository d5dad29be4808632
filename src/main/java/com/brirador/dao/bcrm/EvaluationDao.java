/*
 * MyBatis mapper for evaluations. It has a paged search with a separate count, insert, update,
 * lookup and delete by id, a list insert, and lookups for expiry and repeat checks, contract names
 * and suppliers. selectByPage and selectCountByPage take the same EvaluationDto and userID, so
 * pass the same values to both to get rows and a total for one filter.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.EvaluationDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.Evaluation;
import com.brirador.entity.bcrm.PurveyCompany;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface EvaluationDao {

    List<EvaluationDto> selectByPage(@Param("evaluationDto")EvaluationDto evaluationDto,
                                     @Param("page") PageInfo<EvaluationDto> page,
                                     @Param("userID") String userID);

    Long selectCountByPage(@Param("evaluationDto")EvaluationDto evaluationDto,
                                     @Param("userID") String userID);

    void insert(@Param("evaluation")Evaluation evaluation);

    void insertList(@Param("list")List<EvaluationDto> evaluation);

    void deleteById(@Param("id") Long id);

    void update(@Param("evaluation")Evaluation evaluation);

    EvaluationDto selectById(@Param("id") Long id);

    void deleteByIds(@Param("ids") List<Long> ids);

    /**
     *  到期1,2提早速提醒
     * @return evaluationDto
     */
    List<EvaluationDto > selectByTypeAndExpire(@Param("expireDate")Integer expireDate);

    List<EvaluationDto > selectByInRepeat(@Param("noRepeatDate")Integer noRepeatDate);

    List<String> selectContractNameBySupplierID(@Param("supplierID")Long supplierID);

    /**
     * The ids arrive as one String bound as contractIDs, not as a List like in deleteByIds.
     */
    List<String> selectContractNameByContractIDs(@Param("contractIDs")String contractIDs);

    List<PurveyCompany> getAllSupplier();

    List<PurveyCompany> getSupplierByID(@Param("id")Long id);
}
