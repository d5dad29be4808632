/*
 * Lets a caller query against a temporary table of ids. A unique table name is made, the table is
 * created and filled in batches, the caller's TemporaryTable callback queries it by name, and the
 * table is deleted afterwards. TypeValueDao performs the table operations themselves.
 */
package com.brirador.core.util;

import com.brirador.dao.bcrm.TypeValueDao;
import com.brirador.exception.BusinessException;
import com.brirador.util.SessionUtil;

import java.util.List;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TemporaryTableUtil {

    @Autowired
    private TypeValueDao typeValueDao;
    /**
     * An exception from queryTemp is rethrown as BusinessException with its message, and the table
     * is deleted either way. createAndInsert runs before the try, so a failure there is not
     * followed by delete.
     */
    public void sqlServerTempTable(String preName, List<Long> ids, TemporaryTable tempTable) {
        String tempTableName = getTableName(preName);
        this.createAndInsert(tempTableName,ids);
        try {
            //查询临时表
            tempTable.queryTemp(tempTableName);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        } finally {
            //删除临时表
            this.delete(tempTableName);
        }
    }

    /**
     * 创建临时表并且插入
     */
    public void createAndInsert(String tableName,List<Long> depIds) {
        typeValueDao.createTemporaryTable(tableName);
        // Inserts at most 1000 ids per call, so 2500 ids go in as slices 0–1000, 1000–2000 and
        // 2000–2500. An empty list creates the table and inserts nothing.
        for(int begin = 0; begin < depIds.size(); begin = begin + 1000){
            int end = begin + 1000;
            if(end > depIds.size()){
                end = depIds.size();
            }
            typeValueDao.insertTemporaryTable(tableName, depIds.subList(begin, end));
        }
    }

    /**删除临时表*/
    public void delete(String tableName) {
        typeValueDao.deleteTemporaryTable(tableName);
    }

    /**
     * The name is the prefix, the session user id, the current milliseconds and two random digits.
     * The same user calling twice in one millisecond therefore has a 1 in 100 chance of a clash.
     */
    private String getTableName(String name) {
        StringBuilder tableName = new StringBuilder();
        tableName.append(name);
        tableName.append(SessionUtil.getUserId());
        tableName.append(System.currentTimeMillis());
        Random ra =new Random();
        int ranLen = 2;
        for(int i=0; i< ranLen;i++){
            tableName.append(ra.nextInt(10));
        }
        return tableName.toString();
    }

    public interface TemporaryTable {
        void queryTemp(String tableName);
    }
}
