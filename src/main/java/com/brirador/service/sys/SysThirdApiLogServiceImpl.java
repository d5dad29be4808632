/*
 * Records calls to external APIs as log rows. Callers either pass a ready log entity or pass the
 * raw request details, which the second method turns into an entity with a 1/0 success flag, a
 * shortened parameter string and the current time before handing it to the DAO insert.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.dao.sys.SysThirdApiLogDao;
import com.brirador.entity.sys.SysThirdApiLog;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysThirdApiLogServiceImpl implements SysThirdApiLogServiceInter {

    @Autowired
    private SysThirdApiLogDao sysThirdApiLogDao;

    @Override
    public void addLog(SysThirdApiLog sysThirdApiLog) {
        sysThirdApiLogDao.insert(sysThirdApiLog);
    }

    @Override
    public void addLog(boolean isReqSuccess, int reqMode, String reqUrl, String reqName, String reqParam, String reqReturn, String businessNo) {
        SysThirdApiLog sysThirdApiLog = new SysThirdApiLog();
        sysThirdApiLog.setReqSuccess(isReqSuccess ? 1 : 0);
        sysThirdApiLog.setReqMode(reqMode);
        sysThirdApiLog.setReqUrl(reqUrl);
        sysThirdApiLog.setReqName(reqName);
        // 请求参数截断到最大长度
        int reqParamMaxLen = 2000;
        // Parameters longer than 2000 characters keep only their first 2000, e.g. a 2500-character
        // body is stored as characters 0 to 1999.
        if (reqParam.length() > reqParamMaxLen) {
            reqParam = reqParam.substring(0, reqParamMaxLen);
        }
        sysThirdApiLog.setReqParam(reqParam);
        sysThirdApiLog.setReqReturn(reqReturn);
        sysThirdApiLog.setBusinessNo(businessNo);
        sysThirdApiLog.setReqDate(new Date());
        sysThirdApiLogDao.insert(sysThirdApiLog);
    }
}
