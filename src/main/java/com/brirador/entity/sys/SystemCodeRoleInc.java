/*
 * Keeps the running counter for one code type under one key, usually an organization. It links
 * back to SystemCodeRole through codeTypeId and records when a number was last taken.
 */
package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
public class SystemCodeRoleInc extends AbstractEntity implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * Left null by the three-argument constructor, as is lastGetTime.
     */
    private Long id;                //番号
    private String codeTypeId;      //编码类型代号（SystemCodeRole.CodeTypeID）
    private String incKey;          //唯一表示（一般是机构）
    /**
     * A primitive int, so a record built with the no-argument constructor starts at 0.
     */
    private int incId;              //编码
    private Date lastGetTime;       //最后获取时间

    /**
     *  构造函数
     */
    public SystemCodeRoleInc() {
        super();
    }

    /**
     * 构造函数
     * @param codeTypeId 编码类型代号（SystemCodeRole.CodeTypeID）
     * @param incKey 唯一表示（一般是机构）
     * @param incId 编码
     */
    public SystemCodeRoleInc(String codeTypeId, String incKey, int incId) {
        this.codeTypeId = codeTypeId;
        this.incKey = incKey;
        this.incId = incId;
    }

    /**
     * Written by hand so fastjson formats this date to the second; Lombok then skips generating
     * this getter.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    public Date getLastGetTime() {
        return lastGetTime;
    }

    public void setLastGetTime(Date lastGetTime) {
        this.lastGetTime = lastGetTime;
    }
}
