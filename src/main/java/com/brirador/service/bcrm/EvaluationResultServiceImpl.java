/*
 * Stores and reads bid evaluation results, and after each insert or update recomputes the parent
 * evaluation. It averages every result recorded for that evaluation and writes the average onto
 * it. When the result count equals the number of assigned evaluator IDs, it sets status 1 and has
 * EvaluationUtil update the supplier level, then saves the evaluation.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.EvaluationResultServiceInter;
import com.brirador.core.util.EvaluationUtil;
import com.brirador.dao.bcrm.EvaluationDao;
import com.brirador.dao.bcrm.EvaluationResultDao;
import com.brirador.entity.bcrm.Evaluation;
import com.brirador.entity.bcrm.EvaluationResult;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 评标结果Service实现类
 *
 */
@Service
public class EvaluationResultServiceImpl implements EvaluationResultServiceInter {
    @Autowired
    private EvaluationResultDao evaluationResultDao;
    @Autowired
    private EvaluationUtil evaluationUtil;
    @Autowired
    private EvaluationDao evaluationDao;

    @Override
    public List<EvaluationResult> getEvaluationResultByAll(Long id) {
        return evaluationResultDao.selectByAll(id);
    }

    @Override
    public void addEvaluationResult(EvaluationResult evaluationResult) {
        // The insert comes first so the new result is part of the list that updateResult averages.
        evaluationResultDao.insert(evaluationResult);
        //更新评标
        updateResult(evaluationResult);
    }

    @Override
    public void deleteEvaluationResult(Long id) {
        evaluationResultDao.deleteById(id);
    }

    @Override
    public void updateEvaluationResult(EvaluationResult evaluationResult) {
        evaluationResultDao.update(evaluationResult);
        updateResult(evaluationResult);
    }

    @Override
    public EvaluationResult getEvaluationResultById(Long id) {
        return evaluationResultDao.selectById(id);
    }

    /**
     * 更新评标结果，计算评标平均结果，更新评标状态，更新供应商等级
     * @param evaluationResult 评标结果
     */
    private void updateResult(EvaluationResult evaluationResult) {
        //获取该评标的所有评标结果
        List<EvaluationResult> list = evaluationResultDao.selectByAll(evaluationResult.getEvaluationID());
        BigDecimal result = BigDecimal.valueOf(0);
        for (EvaluationResult r : list) {
            result = result.add(r.getResult());
        }
        // The sum is divided by the result count, e.g. results 80 and 90 give 170 / 2 = 85.
        result = TransformUtil.bigDivide(result, BigDecimal.valueOf(list.size()));
        Evaluation evaluation = evaluationDao.selectById(evaluationResult.getEvaluationID());
        evaluation.setResult(result);

        // Counts the evaluator IDs parsed from the evaluation's distribute ID string.
        int size = StringUtil.getStringIds(evaluation.getDistributeID()).size();
        //如果所有分配的评标人均已提交结果，则更新评标状态及供应商等级
        if (list.size() == size) {
            evaluation.setStatus(1);
            evaluationUtil.updateSupplierLevel(evaluation, false);
        }
        // The new average is saved even when not all assigned evaluators have submitted.
        evaluationDao.update(evaluation);
    }
}
