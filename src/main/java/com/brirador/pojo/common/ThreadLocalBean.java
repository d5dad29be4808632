/*
 * Holds per-request context as plain getters and setters. It carries a replica-read flag, a
 * mobile-login flag and the current user id. It also carries the total and failed sub-batch counts
 * of one batch run and a gateway authorization id. Nothing here binds it to a thread, so its scope
 * depends on whoever stores it. The boolean flags start false, while the boxed fields stay null
 * until set, so readers must handle null.
 */
package com.brirador.pojo.common;

/**
 * 线程副本变量类
 */
public class ThreadLocalBean {

    /**
     * 是否从从库中读取数据，只读操作
     */
    private boolean readOnlyFromSlave;
    /**
     * 是否从移动端登录
     */
    private boolean loginFromMobile;
    /**
     * 当前登录人userId
     */
    private Long userId;

    /**
     * 单次批量逻辑总分包条数
     */
    private Integer all_count;

    /**
     * 单次批量逻辑失败分包条数
     */
    private Integer fail_count;

    /**
     * 主账号网关授权号Id
     */
    private Integer thirdAuthorizationId;

    public boolean isReadOnlyFromSlave() {
        return readOnlyFromSlave;
    }

    public void setReadOnlyFromSlave(boolean readOnlyFromSlave) {
        this.readOnlyFromSlave = readOnlyFromSlave;
    }

    public boolean isLoginFromMobile() {
        return loginFromMobile;
    }

    public void setLoginFromMobile(boolean loginFromMobile) {
        this.loginFromMobile = loginFromMobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getAll_count() {
        return all_count;
    }

    public void setAll_count(Integer all_count) {
        this.all_count = all_count;
    }

    public Integer getFail_count() {
        return fail_count;
    }

    public void setFail_count(Integer fail_count) {
        this.fail_count = fail_count;
    }

    public Integer getThirdAuthorizationId() {
        return thirdAuthorizationId;
    }

    public void setThirdAuthorizationId(Integer thirdAuthorizationId) {
        this.thirdAuthorizationId = thirdAuthorizationId;
    }
}
