/*
 * Runs four enterprise-scoped maintenance and data-pull tasks, each by logging a formatted start
 * time, delegating to one injected service, and logging the elapsed milliseconds. The bean is
 * registered under the explicit name "SysQuartzServiceImpl", so it can be looked up by that
 * string. The methods share no state besides the three injected services and can be called in any
 * order.
 */
package com.brirador.service.quartz;

import com.brirador.api.CacheServiceInter;
import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.util.DateUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "SysQuartzServiceImpl")
public class SysQuartzServiceImpl {
    private static final Logger logger = LoggerFactory.getLogger(SysQuartzServiceImpl.class);

    @Autowired
    private CacheServiceInter cacheServiceInter;
    @Autowired
    private SysDepartmentAndUserMiddleServiceInter sysDepartmentAndUserMiddleServiceInter;
    @Autowired
    private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoServiceInter;
    /**
     * 删除过期缓存
     */
    public void doDeleteInvalidCache(Long enterpriseId) {
        Date date = new Date();
        logger.info("SysQuartzServiceImpl.doDeleteInvalidCache 开始执行时间:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        // Start reuses the logged Date, so elapsed time counts from the logged instant; end uses
        // System.currentTimeMillis on the same epoch-millisecond scale.
        Long start = date.getTime();

        cacheServiceInter.deleteInvalid(enterpriseId);

        Long end = System.currentTimeMillis();
        // No try/finally surrounds the delegate call, so if it throws, this elapsed line is never
        // logged.
        logger.info("SysQuartzServiceImpl.doDeleteInvalidCache 耗时:" + (end - start));
    }

    /**
     * 中间库友空间组织基础数据
     */
    public void getMiddleOrganizationBaseInfo(Long enterpriseId) throws UnsupportedEncodingException {
        Date date = new Date();
        logger.info("SysQuartzServiceImpl.getMiddleOrganizationBaseInfo 开始执行时间:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        Long start = date.getTime();

        // An UnsupportedEncodingException from the delegate reaches the caller unchanged, skipping
        // the timing log.
        sysDepartmentAndUserMiddleServiceInter.getMiddleOrganizationBaseInfo(enterpriseId);

        Long end = System.currentTimeMillis();
        logger.info("SysQuartzServiceImpl.getMiddleOrganizationBaseInfo 耗时:" + (end - start));
    }

    /**
     * 中间库友空间人员基础数据
     */

    public void getMiddleUserBaseInfo(Long enterpriseId) throws UnsupportedEncodingException {
        Date date = new Date();
        logger.info("SysQuartzServiceImpl.getMiddleUserBaseInfo 开始执行时间:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        Long start = date.getTime();

        sysDepartmentAndUserMiddleServiceInter.getMiddleUserBaseInfo(enterpriseId);

        Long end = System.currentTimeMillis();
        logger.info("SysQuartzServiceImpl.getMiddleUserBaseInfo 耗时:" + (end - start));
    }

    /**
     * ETL房源信息基础数据，按业务编码逐个拉取
     */

    public void getMiddleHouseInfo(Long enterpriseId) {
        Date date = new Date();
        logger.info("SysQuartzServiceImpl.getMiddleHouseInfo 开始时间:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        Long start = date.getTime();

        // Fixed list of eight business codes, pulled in this order; adding a code means editing
        // this list.
        List<String> businessCodeList = Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008");

        // Codes run one after another on this thread; an exception for one code stops the
        // remaining codes and the final log.
        businessCodeList.forEach(businessCode -> {
            sysMiddleHouseInfoServiceInter.getMiddleHouseInfo(businessCode, enterpriseId);
        });

        Long end = System.currentTimeMillis();
        logger.info("SysQuartzServiceImpl.getMiddleHouseInfo 耗时:" + (end - start));
    }
}
