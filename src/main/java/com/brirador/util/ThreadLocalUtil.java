/*
 * Keeps one ThreadLocalBean per thread holding a user id, a third-party authorization id,
 * read-only-from-slave and mobile-login flags, and two counts. Every accessor goes through get,
 * which creates and stores a bean on first use, so getters on a fresh thread return the bean's
 * defaults. remove discards the bean; on reused threads, values stay until it is called.
 */
package com.brirador.util;

import com.brirador.pojo.common.ThreadLocalBean;

/**
 * 线程公共变量工具类
 */
public class ThreadLocalUtil {
	
	/**
	 * The slot is typed as Object, so get casts it, and the cast fails if anything other than a
	 * bean was stored.
	 */
	private static ThreadLocal<Object> threadLocal = new ThreadLocal<Object>(); 
	
	private static ThreadLocalBean get(){
		ThreadLocalBean threadLocalBean = null;
		try {
			if(threadLocal.get() != null){
				threadLocalBean = (ThreadLocalBean) threadLocal.get();
			} else {
				threadLocalBean = new ThreadLocalBean();
				threadLocal.set(threadLocalBean);
			}
		} catch (Exception e) {
			// A failed cast clears the slot, and null is returned to the caller.
			remove();
		}
		return threadLocalBean;
	}
	
	public static void setReadOnlyFromSlave(boolean readOnlyFromSlave){
		ThreadLocalBean threadLocalBean = get();
		threadLocalBean.setReadOnlyFromSlave(readOnlyFromSlave);
		threadLocal.set(threadLocalBean);
	}
	
	public static void setLoginFromMobile(boolean loginFromMobile) {
		ThreadLocalBean threadLocalBean = get();
		threadLocalBean.setLoginFromMobile(loginFromMobile);
		threadLocal.set(threadLocalBean);
	}
	
	public static void setUserId(Long userId) {
		ThreadLocalBean threadLocalBean = get();
		threadLocalBean.setUserId(userId);
		threadLocal.set(threadLocalBean);
	}
	
	public static Long getUserId() {
		ThreadLocalBean threadLocalBean = get();
		return threadLocalBean.getUserId();
	}

	/**
	 * 第三方用户id,整合第三方时使用
	 * @param id
	 */
	public static void setThirdAuthorizationId(Integer id) {
		ThreadLocalBean threadLocalBean = get();
		threadLocalBean.setThirdAuthorizationId(id);
		threadLocal.set(threadLocalBean);
	}

	public static Integer getThirdAuthorizationId() {
		ThreadLocalBean threadLocalBean = get();
		return threadLocalBean.getThirdAuthorizationId();
	}
	
	public static boolean isReadOnlyFromSlave() {
		ThreadLocalBean threadLocalBean = get();
		return threadLocalBean.isReadOnlyFromSlave();
	}
	
	public static boolean isLoginFromMobile() {
		ThreadLocalBean threadLocalBean = get();
		return threadLocalBean.isLoginFromMobile();
	}
	
	public static Integer getAllCount() {
		ThreadLocalBean threadLocalBean = get();
		return threadLocalBean.getAll_count();
	}
	
	public static void setAllCount(Integer allCount) {
		ThreadLocalBean threadLocalBean = get();
		threadLocalBean.setAll_count(allCount);
		threadLocal.set(threadLocalBean);
	}
	
	public static Integer getFailCount() {
		ThreadLocalBean threadLocalBean = get();
		return threadLocalBean.getFail_count();
	}
	
	public static void setFailCount(Integer failCount) {
		ThreadLocalBean threadLocalBean = get();
		threadLocalBean.setFail_count(failCount);
		threadLocal.set(threadLocalBean);
	}
	
	public static void remove() {
		threadLocal.remove();
	}
}
