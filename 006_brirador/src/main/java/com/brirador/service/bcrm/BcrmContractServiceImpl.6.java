package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.InterfaceMappingDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.DeptInterfaceMapping;
import com.brirador.entity.bcrm.InterfaceMapping;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.exception.BaseException;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractServiceImpl implements BcrmContractInter {

    private static final Logger log = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

    private final Logger logger = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

    @Autowired
    private BcrmContractDao contractDao;

    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private InterfaceMappingDao interfaceMappingDao;

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNo(BcrmContractInfoDto record) {
        SysParamValue sysParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020202527L, 0L, record.getEnterpriseId());

        // Numbers are generated only when this parameter holds "0"; when it is missing or any
        // other value the record keeps whatever contract number it already has.
        if (sysParamValue != null && "0".equalsIgnoreCase(sysParamValue.getParamValue())) {

            StringBuilder contractNo = new StringBuilder();

            // 所属公司
            List<String> companyIds = StringUtil.getStringIds(record.getCompanyId());
            // Codes of all companies are concatenated with no separator in the order returned by
            // getStringIds.
            for (String companyId : companyIds) {// 可存在一个合同签多个公司得情况
                InterfaceMapping interfaceMapping = interfaceMappingDao.selectByKeyCode(companyId, "1", record.getEnterpriseId());
                String companyCode = "";
                // A mapped code for the company wins; without one the code is the pinyin initials
                // of the department name, so the department lookup must not return null here.
                if (interfaceMapping == null) {// 如果配置了编码则优先使用配置编码

                    SysDepartment department = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(companyId);

                    String departmentName = department.getDepartmentName();
                    // Only the first six characters of the name feed the pinyin initials, e.g. a
                    // nine-character name yields six letters.
                    if (departmentName.length() > 6) {
                        departmentName = departmentName.substring(0, 6);// 超过六位,截取前六位
                    }
                    companyCode = StringUtil.getPinYinFirstLetter(departmentName);
                } else {
                    companyCode = interfaceMapping.getValueCode();
                }
                contractNo.append(companyCode);
            }

            // 合同类型,有优先使用映射,没有则使用参数名称拼音首字母
            InterfaceMapping contractTypeMapping = interfaceMappingDao.selectByKeyCode(record.getContractCatalog(), "2", record.getEnterpriseId());
            String contractCatalogCode = "";
            if (contractTypeMapping == null) {
                List<SysParamValue> paramList = sysParamServiceInter.getSysParamValueByTypeId(35053025L, record.getEnterpriseId());
                for (SysParamValue p : paramList) {
                    if (p.getParamValue().equalsIgnoreCase(record.getContractCatalog())) {
                        contractCatalogCode = StringUtil.getPinYinFirstLetter(p.getParamValueName());
                    }
                }
            } else {
                contractCatalogCode = contractTypeMapping.getValueCode();
            }
            //如果类别没有选，默认为'HTFL'
            if (StringUtil.isBlank(record.getContractCatalog())) {
                contractCatalogCode = "HTFL";
            }
            contractNo.append("-").append(contractCatalogCode);

            // 当前日期
            Date dateNo = new Date();

            // From "20240315" the two-digit year is "24" and the four-digit year "2024"; both come
            // from the same format so they always agree.
            String yy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(2, 4);
            String yyyy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(0, 4);

            yyyy += "-01-01";

            log.info(yy);
            contractNo.append("-").append(yy);

            // The year start is passed as "yyyy-01-01", e.g. "2024-01-01", so the latest number is
            // looked up within the current year for this catalog.
            String contractNoLast = contractDao.selectCountByContractType(String.valueOf(record.getContractCatalog()), yyyy, record.getEnterpriseId());

            String countLast = new String();
            Integer count = 0;
            // Only the last four characters of the latest number are read as the sequence; a value
            // of four characters or fewer, or one whose tail is not numeric, leaves count at 0 and
            // the sequence restarts at 1.
            if (StringUtil.isNotBlank(contractNoLast) && contractNoLast.length() > 4) {
                countLast = contractNoLast.substring(contractNoLast.length() - 4, contractNoLast.length());
                try {
                    count = Integer.parseInt(countLast) + 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Covers both "no previous number" and a failed parse, so the first number of a year
            // is always 0001.
            if (count == 0) {
                count = 1;
            }
            String countCode = count.toString();
            countCode = StringUtil.strAddLeftZero(countCode, 4);

            StringBuilder contractNoTemp = new StringBuilder(contractNo);
            contractNoTemp.append(countCode);
            Integer isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(),record.getEnterpriseId());
            // Probes upward from the DAO-derived sequence until a number not yet used in this
            // enterprise is found, so a gap or a hand-entered number never causes a duplicate;
            // each step is one query.
            while (isExist > 0) {
                count++;
                countCode = count.toString();
                countCode = StringUtil.strAddLeftZero(countCode, 4);

                contractNoTemp = new StringBuilder(contractNo);
                contractNoTemp.append(countCode);
                isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(),record.getEnterpriseId());
            }

            contractNo.append(countCode);

            record.setContractNo(contractNo.toString());
            log.info(">> generate contractNo : " + record.getContractNo());
        }
    }


    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoCG(BcrmContractInfoDto record) {

        Long paramValueId = 1L;
        if (record.getContractKind() != null && record.getContractKind() == 3) {
            paramValueId = 2L;
        }

        sysParamServiceInter.getSysParamValueByTypeIdAndValueId(2023060601L, paramValueId, record.getEnterpriseId());

        StringBuilder contractNo = new StringBuilder();

        // 分子公司部门代码
        InterfaceMapping departmentCode = interfaceMappingDao.selectByKeyCode(record.getCompanyId(), "1", record.getEnterpriseId());
        // Throws when no mapping exists, so no number is produced without a configured company
        // code.
        if (departmentCode == null || StringUtil.isBlank(departmentCode.getKeyCode())) {
            throw new BaseException("-200", "分子公司部门映射未设置");
        } else {
            contractNo.append(departmentCode.getValueCode());
        }


        // 合同代码: 1、5、7 为 S; 3、11 为 Y; 其他为 T
        String contractKinds = "";
        if (Objects.nonNull(record.getContractKind())) {
            switch (record.getContractKind()) {
                case 1:
                case 5:
                case 7:
                    contractNo.append("S");
                    contractKinds = "1,5,7";
                    break;
                case 3:
                case 11:
                    contractNo.append("Y");
                    contractKinds = "3,11";
                    break;
                default:
                    contractNo.append("T");
                    break;
            }
        }

        //合同开始时间
        String yyyy = DateUtil.formatDate(record.getStartDate(), "yyyyMMdd").substring(0, 4);

        contractNo.append("-").append(yyyy).append("-");

        // The next number is the existing count plus one, e.g. 12 existing contracts give 0013;
        // the loop below skips any that already exist.
        Integer count = contractDao.selectCountByContractKindCG(record.getCompanyId(), contractKinds, yyyy, record.getEnterpriseId()).intValue() + 1;

        String countCode = count.toString();
        countCode = StringUtil.strAddLeftZero(String.valueOf(count), 4);


        StringBuilder contractNoTemp = new StringBuilder(contractNo);
        contractNoTemp.append(countCode);
        Integer isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(), record.getEnterpriseId());
        while (isExist > 0) {
            count++;
            countCode = count.toString();
            countCode = StringUtil.strAddLeftZero(countCode, 4);

            contractNoTemp = new StringBuilder(contractNo);
            contractNoTemp.append(countCode);
            isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(), record.getEnterpriseId());
        }
        contractNo.append(countCode);

        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());

    }


    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoHD(BcrmContractInfoDto record, String flag) {

        SysUser user = systemRemoteHandle.getSysUserServiceInter().getUserByUserId(record.getCreateUserId());
        StringBuilder contractNo = new StringBuilder("");

        if (user != null) {

            SysDepartment depart = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(user.getDepartmentId());

            if (depart == null) {
                throw new BaseException("-200", "未设置当前账号所属组织");
            }
            //所属组织为部门类型时取上级组织
            if (depart.getOrganizationKind() != null && depart.getOrganizationKind() == 2) {
                depart = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(depart.getFatherDepartmentId());
            }
            if (depart == null) {
                throw new BaseException("-200", "当前账号所属组织为部门类型且不存在上级组织");
            }

            // 所属公司
            DeptInterfaceMapping companyCode = interfaceMappingDao.selectDeptByKeyCode(depart.getDepartmentCode(), record.getEnterpriseId());
            if (companyCode == null || StringUtil.isBlank(companyCode.getKeyCode())) {
                throw new BaseException("-200", "部门名称映射未设置");
            } else {
                contractNo.append(companyCode.getDepartmentName());
            }

            // 合同类型
            InterfaceMapping contractTypeCode = interfaceMappingDao.selectByKeyCode(record.getContractType(), "2", record.getEnterpriseId());
            if (contractTypeCode == null || StringUtil.isBlank(contractTypeCode.getKeyCode())) {
                throw new BaseException("-200", "合同类型映射未设置");
            } else {
                contractNo.append(" ").append(contractTypeCode.getValueName());
            }

            // 当前日期
            Date dateNo = new Date();
            String yy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(2, 4);
            String yyyy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(0, 4);
            yyyy += "-01-01";

            logger.info(yy);
            contractNo.append(" 合字").append(yy).append(" 【");

            contractNo.append(companyCode.getDepartmentCode()).append("-").append(companyCode.getProjectCode()).append("】 W");

            String nextNo;
            SysDepartment department = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(user.getDepartmentId());

            // When the ancestor path contains the city-company marker, the number is scoped to the
            // enclosing city company; otherwise the central sequence is used.
            if (department.getAncestorName().contains("物业公司")) {//市级公司
                // Walks up parents until a node whose own name contains the marker is reached; a
                // node whose ancestor name equals its own name stops the walk as the group level.
                while (!department.getDepartmentName().contains("物业公司")) {
                    if (department.getAncestorName().equals(department.getDepartmentName())) {//集团
                        record.setIsCenterNo(1);
                        nextNo = contractDao.selectLargestNoByCenter();
                        break;
                    }
                    department = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(department.getFatherDepartmentId());
                }

                // The city-scoped settings here run after the loop in every case, including after
                // the group-level break above.
                record.setIsCenterNo(0);
                record.setNoDeptId(department.getDepartmentId());
                if (depart.getOrganizationKind() != null && depart.getOrganizationKind() == 2) {
                    depart = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(depart.getFatherDepartmentId());
                    record.setNoDeptId(depart.getDepartmentId());
                    nextNo = contractDao.selectLargestNoByCity(depart.getDepartmentId());
                } else {
                    nextNo = contractDao.selectLargestNoByCity(department.getDepartmentId());
                }

            } else {//中心中台部门
                record.setIsCenterNo(1);
                nextNo = contractDao.selectLargestNoByCenter();
            }

            // A non-null flag is appended verbatim in place of the generated sequence.
            if (flag == null) {
                if (StringUtil.isBlank(nextNo)) {
                    contractNo.append("0001");
                } else {
                    int next = Integer.parseInt(nextNo);
                    // Below 1000 the next value is padded to four digits, e.g. "41" becomes
                    // "0042"; from 1000 on it is just incremented, e.g. "1234" becomes "1235".
                    if (next < 1000) {
                        contractNo.append(autoGenericCode(Integer.toString(next), 4));
                    } else {
                        next++;
                        contractNo.append(next);
                    }
                }
            } else {
                contractNo.append(flag);
            }

            record.setContractNo(contractNo.toString());
        }
    }

    //自增code
    private String autoGenericCode(String code, int num) {
        String result = "";
        // 保留num的长度位数字
        result = String.format("%0" + num + "d", Integer.parseInt(code) + 1);
        return result;
    }

    // LXWY-S-LW-001
    private void setContractNoLX(BcrmContractInfoDto record) {

        StringBuilder contractNo = new StringBuilder();
        contractNo.append("LXWY-S-");
        String companyCode = "LW";

        // Climbs from the company toward the root until an "areaDevision" node is found; if none
        // is found, or the chain breaks, the code stays "LW".
        if (record.getCompanyId() != null) {

            SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(record.getCompanyId());

            if (dept != null) {
                do {
                    if ("areaDevision".equals(dept.getOrganizationNature())) {
                        break;
                    }
                    if (StringUtil.isNotBlank(dept.getFatherDepartmentId())) {
                        dept = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(dept.getFatherDepartmentId());
                    } else {
                        break;
                    }
                } while (dept != null);
            }

            if (dept != null && "areaDevision".equals(dept.getOrganizationNature())) {
                companyCode = dept.getThirdPartCode();
            }
        }
        contractNo.append(companyCode + "-");
        Integer count = contractDao.selectCountLx();
        String countCode = new String("001");
        // The raw count is used as the sequence with no increment; a null or zero count gives
        // "001", and counts of 1000 or more are written unpadded.
        if (count != null && count != 0) {
            countCode = count.toString();
            if (count < 1000) {
                countCode = StringUtil.strAddLeftZero(countCode, 3);
            }
        }
        contractNo.append(countCode);
        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());
    }

    //合同编号生成：HT+公司编码+年月+流水号（5位）
    private void setContractNoXXW(BcrmContractInfoDto record) {

        StringBuilder contractNo = new StringBuilder();
        contractNo.append("HT");
        contractNo.append(record.getCompanyEBSId());//公司使用EBS对应编码
        Date dateNo = new Date();
        // From "20240315" this yields "2403".
        String yyMM = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(2, 6);
        log.info(yyMM);
        contractNo.append(yyMM);

        // Uses the enterprise from the session rather than from the record.
        Integer count = contractDao.selectCountInThisMonth(SessionUtil.getEnterpriseId());
        String countCode = new String("00001");
        // The raw count of this month is used without adding one; null or zero gives "00001", and
        // 100000 or more is written unpadded.
        if (count != null && count != 0) {
            countCode = count.toString();
            if (count < 100000) {
                countCode = StringUtil.strAddLeftZero(countCode, 5);
            }
        }
        contractNo.append(countCode);
        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());
    }

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoDG(BcrmContractInfoDto record) {

        StringBuilder contractNo;
        //合同类型
        if (record.getContractKind() == null) {
            contractNo = new StringBuilder("S-");
        } else if (record.getContractKind() == 1) {
            contractNo = new StringBuilder("S-");
        } else {
            contractNo = new StringBuilder("F-");
        }
        //法人主体
        String legalSubject = StringUtil.isBlank(record.getLegalSubject()) ? "" : record.getLegalSubject();
        // A blank legal subject becomes "", and Long.parseLong("") throws NumberFormatException,
        // so this line requires a numeric legalSubject.
        SysParamValue paramValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(2023063001L, Long.parseLong(legalSubject), record.getEnterpriseId());

        // With no parameter found, no subject segment is added and the prefix goes straight to the
        // date.
        if (paramValue != null) {
            String legalSubjectName = StringUtil.isBlank(paramValue.getParamValueName()) ? "" : paramValue.getParamValueName();
            contractNo.append(StringUtil.isBlank(legalSubjectName) ? "DG" : StringUtil.getPinYinFirstLetter(legalSubjectName)).append("-");
        }

        //开始日期,为空时取签约日期
        Date contractDate = record.getStartDate() == null ? record.getSignDate() : record.getStartDate();

        contractNo.append(DateUtil.formatDate(contractDate, "yyyyMMdd")).append("-");

        String contractNoTemp = contractNo.toString();

        String contractNoLast = contractDao.selectContractNoByPartLike(contractNoTemp, record.getEnterpriseId());

        int count;

        // Reads the number after the last hyphen of the latest matching contract; a null result or
        // non-numeric tail falls back to 1.
        try {
            int index = contractNoLast.lastIndexOf("-");
            count = Integer.parseInt(contractNoLast.substring(index + 1));
        } catch (Exception e) {
            count = 1;
        }

        int isExist;
        // Starts at the last used number itself, not one past it, so the first probe normally hits
        // and the loop increments; the result is padded to three digits.
        do {
            isExist = contractDao.selectCountByContractNo(contractNoTemp + StringUtil.strAddLeftZero(String.valueOf(count), 3), record.getEnterpriseId());

            if (isExist > 0) {
                count++;
            }

        } while (isExist > 0);

        String countCode = Integer.toString(count);
        countCode = StringUtil.strAddLeftZero(countCode, 3);

        contractNo.append(countCode);

        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());
    }

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoKQ(BcrmContractInfoDto record) {

        // 合同编号前缀
        String noPri = sysParamServiceInter.getParamValueByTypeIdAndValueId(2024041901L, 1L, record.getEnterpriseId());

        // A null prefix parameter would be appended as the text "null".
        StringBuilder contractNo = new StringBuilder(noPri + "-");
        //当前日期
        contractNo.append(DateUtil.formatDate(new Date(), "yyyyMMdd")).append("-");

        String contractNoTemp = contractNo.toString();

        String contractNoLast = contractDao.selectContractNoByPartLike(contractNoTemp, record.getEnterpriseId());

        int count;

        try {
            int index = contractNoLast.lastIndexOf("-");
            count = Integer.parseInt(contractNoLast.substring(index + 1));
        } catch (Exception e) {
            count = 1;
        }
        // Here the last sequence is incremented before probing, so with no previous number today
        // the first value is 000002, not 000001.
        count++;

        int isExist;
        do {
            isExist = contractDao.selectCountByContractNo(contractNoTemp + StringUtil.strAddLeftZero(String.valueOf(count), 6), record.getEnterpriseId());

            if (isExist > 0) {
                count++;
            }

        } while (isExist > 0);

        String countCode = Integer.toString(count);
        countCode = StringUtil.strAddLeftZero(countCode, 6);

        contractNo.append(countCode);

        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo KQY: " + record.getContractNo());
    }

    /**
     * 更新变更后金额
     *
     * @param afterChangeFee
     * @param id
     */
    public void updateAfterChangeFee(BigDecimal afterChangeFee, Long id) {
        // A null amount is ignored and leaves the stored value unchanged.
        if (afterChangeFee != null) {
            contractDao.updateAfterChangeFee(afterChangeFee, id);
        }
    }

}
