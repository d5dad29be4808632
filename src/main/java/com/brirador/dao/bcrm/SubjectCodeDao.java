/*
 * Declares the MyBatis mapper for subject codes. It creates, updates, deletes and fetches by ID,
 * fetches by code, and runs a paged search whose total comes from selectSubjectCodeByCount under
 * the same filter.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SubjectCode;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 科目代码DAO层
 */
public interface SubjectCodeDao {

    void insert(@Param("subjectCode") SubjectCode subjectCode);

    void deleteById(@Param("id") Long id);

    void update(@Param("subjectCode")SubjectCode subjectCode);

    SubjectCode selectById(@Param("id") Long id);

    SubjectCode selectByCode(@Param("code") String code);

    List<SubjectCode> selectSubjectCodeByPage(@Param("subjectCode") SubjectCode subjectCode, @Param("page") PageInfo page);

    Long selectSubjectCodeByCount(@Param("subjectCode") SubjectCode subjectCode);

}
