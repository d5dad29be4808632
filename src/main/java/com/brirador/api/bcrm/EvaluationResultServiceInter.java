package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.EvaluationResult;

import java.util.List;

/**
	* 测评结果表 接口
	* 
	***/

public interface EvaluationResultServiceInter
{
	/**
	 * 测评结果表获取所有的id
	 * @param id
	 * @return
	 */
	public abstract List<EvaluationResult> getEvaluationResultByAll(Long id) ;

	/**
	 * 测评结果表添加
	 * 
	 * @param evaluationResult
	 */
	public abstract void addEvaluationResult(EvaluationResult evaluationResult);

	/**
	 * 测评结果表删除
	 * 
	 * @param id
	 */
	public abstract void deleteEvaluationResult(Long id);

	/**
	 * 测评结果表编辑
	 * 
	 * @param evaluationResult
	 */
	public abstract void updateEvaluationResult(EvaluationResult evaluationResult);

	/**
	 * 测评结果表详细
	 * 
	 * @param evaluationResult_id
	 */
	public abstract EvaluationResult getEvaluationResultById(Long evaluationResult_id);
	
}
