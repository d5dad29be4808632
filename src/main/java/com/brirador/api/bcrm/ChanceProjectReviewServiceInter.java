/*
 * Declares project review storage per opportunity: lookup by opportunity id, insert and update,
 * all using ChanceProjectReviewDto.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChanceProjectReviewDto;

/**
 * Returns a single DTO per opportunity id rather than a list.
 */
public interface ChanceProjectReviewServiceInter {
    /**
     * 通过商机id查询
     *
     * @param chanceId
     */
    ChanceProjectReviewDto selectByChanceID(Long chanceId);

    /**
     * 添加
     *
     * @param projectReviewDto
     */
    void insert(ChanceProjectReviewDto projectReviewDto);

    /**
     * 通过id更新
     *
     * @param projectReviewDto
     */
    void update(ChanceProjectReviewDto projectReviewDto);
}
