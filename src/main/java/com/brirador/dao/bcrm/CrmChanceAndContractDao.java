/*
 * Mapper that reads contracts by contract number or by a change window, along with their
 * collection plans, billings, collections and files. It also converts ids to and from codes and
 * names according to a numeric type.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.ContractFile;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CrmChanceAndContractDao {

    /**
     * startDate and endDate arrive as Strings, so their format must suit what the mapped SQL
     * compares them with.
     */
    List<BcrmContractInfoDto> selectChangedContractByDate(@Param("startDate")String startDate, @Param("endDate")String endDate, @Param("param")String param);

    BcrmContractInfoDto selectContractInfoByContractNo(@Param("contractNo")String contractNo, @Param("param")String param);
    
    List<ContractFile> selectFileMsgByContractFileId(@Param("contractFile")Long contractFile);

	List<BcrmCollectionPlanDto> selectCollectionPlanInfoByContractNo(@Param("contractNo")String contractNo);

	List<BcrmBillingDto> selectBillingInfoByContractNo(@Param("contractNo")String contractNo);

    List<BcrmCollectionDto> selectCollectionInfoByContractNo(@Param("contractNo")String contractNo);

    /**
     * All three lookups bind their first argument to "id" whatever its Java name, so the SQL reads
     * key or mdmCode as id.
     */
    String getMdmCode(@Param("id")String key, @Param("type")Integer type);

    String getIdByMdmCode(@Param("id")String mdmCode, @Param("type")Integer type);

    String getName(@Param("id")String id, @Param("type")Integer type);
}
