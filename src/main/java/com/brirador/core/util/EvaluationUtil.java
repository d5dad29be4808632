/*
 * Applies a supplier evaluation's score to the supplier's level and status, and writes the outcome
 * onto the evaluation. The pass mark comes from a system parameter for the evaluation's
 * enterprise. The supplier row is loaded, moved between levels by comparing the score with that
 * mark, and then saved with one update at the end. The evaluation object is changed in place but
 * is not saved here.
 */
package com.brirador.core.util;

import com.brirador.constant.EnumCompany;
import com.brirador.dao.bcrm.PurveyCompanyDao;
import com.brirador.entity.bcrm.Evaluation;
import com.brirador.entity.bcrm.PurveyCompany;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.SupplierLevelEnum;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.TransformUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EvaluationUtil {
    @Autowired
    private PurveyCompanyDao purveyCompanyDao;
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    public void updateSupplierLevel(Evaluation evaluation, boolean isAgain) {
        // 评估合格分数线
        SysParamValue param = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeIdAndValueId(1020102504L, 1L, evaluation.getEnterpriseId());
        // The parameter text must be an integer string: Integer.valueOf throws
        // NumberFormatException for text such as 80.5.
        BigDecimal standard = BigDecimal.valueOf(Integer.valueOf(param.getParamValue()));
        PurveyCompany pc = purveyCompanyDao.selectById(evaluation.getSupplierID());
        // 如果是驳回再审，状态改为驳回前的状态
        if (isAgain) {
            // On a re-review after rejection, the level is first reset to the one stored before.
            // The rules below therefore start from the earlier level, not the current one.
            pc.setSupplierLevel(TransformUtil.intValueOf(evaluation.getPreSupplierLevel()));
        }
        Long companyId = evaluation.getEnterpriseId();
        // A score exactly equal to the pass mark counts as passing.
        if (evaluation.getResult().compareTo((standard)) >= 0) {
            if (SupplierLevelEnum.GENERAL.contains(pc.getSupplierLevel())) {
                // GB 企业的供应商创建一年内不能升级
                if (EnumCompany.GB.contains(companyId) && pc.getCreateDate() != null && (System.currentTimeMillis()
                        - pc.getCreateDate().getTime()) / (1000 * 24 * 60 * 60) <= 365) {
                    // This branch is reached only for GB enterprises whose supplier was created
                    // 365 or fewer whole days ago. The age is milliseconds divided by 86,400,000,
                    // truncated, so day 365 stays GENERAL and day 366 can be promoted. A supplier
                    // with no create date skips this branch and is promoted.
                    pc.setSupplierLevel(SupplierLevelEnum.GENERAL.getValue());
                    evaluation.setCurSupplierLevel(SupplierLevelEnum.GENERAL.getValue()
                            .toString());
                    evaluation.setResultContent("合格");
                } else {
                    pc.setSupplierLevel(SupplierLevelEnum.QUALIFIED.getValue());
                    evaluation.setCurSupplierLevel(SupplierLevelEnum.QUALIFIED.getValue()
                            .toString());
                    evaluation.setResultContent("升级");
                }

            } else if (SupplierLevelEnum.QUALIFIED.contains(pc.getSupplierLevel())) {
                // A qualified supplier that passes keeps its level. A passing supplier at any
                // other level, such as STRATEGY, gets no level or result text set.
                evaluation.setCurSupplierLevel(SupplierLevelEnum.QUALIFIED.getValue()
                        .toString());
                evaluation.setResultContent("合格");
            }
        } else {
            if (SupplierLevelEnum.QUALIFIED.contains(pc.getSupplierLevel())) {
                pc.setSupplierLevel(SupplierLevelEnum.GENERAL.getValue());
                evaluation.setCurSupplierLevel(SupplierLevelEnum.GENERAL.getValue()
                        .toString());
                evaluation.setResultContent("降为普通供应商，一年整改期");
            } else if (SupplierLevelEnum.GENERAL.contains(pc.getSupplierLevel())) {
                // Failing as a general supplier leaves the level unchanged. Instead, the GENERAL
                // value is written as the status text and the stop date is set to now.
                pc.setSupplierStatus(SupplierLevelEnum.GENERAL.getValue().toString());
                pc.setStopDate(new Date());
                evaluation.setResultContent("取消供应商资格");
            } else if (SupplierLevelEnum.STRATEGY.contains(pc.getSupplierLevel())) {
                evaluation.setResultContent("维持战略供应商，一年整改期");
            }
        }
        // The supplier is saved in every branch, including when nothing changed.
        purveyCompanyDao.update(pc);
    }
}
