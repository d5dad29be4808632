/*
 * Generates business codes from rules stored per code type. A rule's prefix and postfix contain
 * {key} placeholders, which are filled from date fields and caller values. The rule's length sets
 * the zero-padded width of a running number. getCode(Map) builds the code from the rule's beginNo
 * and then increments it. getSystemCodeRole uses either the rule's own counter or a separate
 * counter per incKey. Both generators are synchronized on this instance, so reading and advancing
 * a counter cannot interleave within one JVM.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysCodeRoleServiceInter;
import com.brirador.dao.sys.SysCodeRoleDao;
import com.brirador.dao.sys.SysCodeRoleIncDao;
import com.brirador.dao.sys.SysDepartmentDao;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SystemCodeRole;
import com.brirador.entity.sys.SystemCodeRoleInc;
import com.brirador.exception.BusinessException;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.SystemCodeRoleUtil;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysCodeRoleServiceImpl implements SysCodeRoleServiceInter {

    @Autowired
    private SysCodeRoleDao systemCodeRoleDao;
    @Autowired
    private SysCodeRoleIncDao systemCodeRoleIncDao;
    @Autowired
    private SysDepartmentDao systemDepartmentDao;

    public synchronized String getCode(Map<String, String> map) {
        SystemCodeRole codeRole = systemCodeRoleDao.selectByCodeTypeID(map.get("CodeTypeID"));
        // Date keys are put into the caller's map before substitution, so placeholders such as
        // {yyyy} in the prefix or postfix resolve.
        this.initMap(map);
        //系统编码前缀
        String codePrefix = this.getCode(codeRole.getPrefix(), map);
        //系统编码补齐
        String codeNo = String.valueOf(codeRole.getBeginNo());
        // Pads the number to the rule length, e.g. length 6 and beginNo 42 give "0000" + "42" =
        // "000042". The length must lie between the number's digit count and 10, or substring
        // throws.
        codeNo = "0000000000".substring(0, codeRole.getLength() - codeNo.length()) + codeNo;
        //系统编码后缀
        String codePostfix = this.getCode(codeRole.getPostfix(), map);

        //系统编码生成
        StringBuilder sb = new StringBuilder("");
        // codeRole 1 yields the number only, 2 prefix+number, 3 number+postfix and 4 all three.
        // Any other value yields an empty string, yet the counter is still advanced.
        switch (codeRole.getCodeRole()) {
            case 1:
                sb.append(codeNo);
                break;
            case 2:
                sb.append(codePrefix).append(codeNo);
                break;
            case 3:
                sb.append(codeNo).append(codePostfix);
                break;
            case 4:
                sb.append(codePrefix).append(codeNo).append(codePostfix);
                break;
            default:
                break;
        }
        //更新系统编码
        systemCodeRoleDao.updateAddBeginNo(map.get("CodeTypeID"));
        return sb.toString();
    }

    public synchronized String getSystemCodeRole(String codeTypeID, String incKey, Map<String, String> roleMap, Long enterpriseId) {
        //初始化编码规则
        SystemCodeRole codeRole = systemCodeRoleDao.selectByCodeTypeID(codeTypeID);
        // A missing rule aborts with a BusinessException naming the code type.
        if (codeRole == null) {
            throw new BusinessException("业务编码设置(" + codeTypeID + ") 不存在！");
        }
        SystemCodeRoleUtil.setDateRole(roleMap);
        String depId = roleMap.get("departmentId");
        // With a department id, DepID and deptAbb become available to the placeholders. deptAbb
        // falls back to "" when the department or its abbreviation is missing.
        if (StringUtil.isNotBlank(depId)) {
            SysDepartment dep = systemDepartmentDao.selectSysDepartmentByDeptId(depId, enterpriseId);
            roleMap.put("DepID", depId);
            roleMap.put("deptAbb", (dep == null || dep.getDeptAbbreviation() == null) ? "" : dep.getDeptAbbreviation());
        }
        //生成编号前
        String preStr = SystemCodeRoleUtil.analyCodeRole(codeRole.getPrefix(), roleMap);
        //生成编号后
        String postStr = SystemCodeRoleUtil.analyCodeRole(codeRole.getPostfix(), roleMap);
        //递增
        Integer num = 1;
        // A blank incKey uses the rule's own beginNo. If that is null, the prefix alone is
        // returned and nothing is updated.
        if (StringUtil.isBlank(incKey)) {
            //现用编号
            num = codeRole.getBeginNo();
            if (num == null) {
                return preStr;
            } else {
                systemCodeRoleDao.updateConfirmRoleCode(codeTypeID);
            }
        } else {
            // Per-key counter. A new key inserts a row holding 2 and returns 1, while an existing
            // key returns its stored value and then increments it. So successive calls for key "A"
            // give 1, 2, 3.
            SystemCodeRoleInc roleInc = systemCodeRoleIncDao.selectRoleInc(codeTypeID, incKey);
            if (roleInc == null) {
                roleInc = new SystemCodeRoleInc(codeTypeID, incKey, 2);
                systemCodeRoleIncDao.insertRoleInc(roleInc);
            } else {
                num = roleInc.getIncId();
                systemCodeRoleIncDao.updateAddIncId(codeTypeID, incKey);
            }
        }
        return preStr + SystemCodeRoleUtil.padZero(String.valueOf(num), codeRole.getLength()) + postStr;
    }

    /**
     * Stores the date in zero-padded form (yyyy, MM, DD) and in short form (yy, M, D). For
     * example, month 3 gives MM "03" and M "3".
     */
    public void initMap(Map<String, String> map) {
        Date date = new Date();
        String fm = DateUtil.formatDate(date, "yyyy-MM-dd");
        String[] fmStr = fm.split("-");
        map.put("yyyy", fmStr[0]);
        map.put("MM", fmStr[1]);
        map.put("DD", fmStr[2]);
        fm = DateUtil.formatDate(date, "yy-M-d");
        fmStr = fm.split("-");
        map.put("yy", fmStr[0]);
        map.put("M", fmStr[1]);
        map.put("D", fmStr[2]);
    }

    // 用map中的值替换编码规则中的{key}占位符
    public String getCode(String codeRoleStr, Map<String, String> map) {
        // Replaces every occurrence of each {key}. A key whose map value is null makes replace
        // throw if its placeholder is present. Keys without a matching placeholder are skipped.
        for (String k : map.keySet()) {
            String str = "{" + k + "}";
            if (codeRoleStr.indexOf(str) >= 0) {
                codeRoleStr = codeRoleStr.replace(str, map.get(k));
            }
        }
        return codeRoleStr;
    }
}
