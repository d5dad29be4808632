/*
 * Pushes chat notices: contract, collection-plan and resource warnings are raised by record id,
 * and prepared template lists are sent to a room or to mobile.
 */
package com.brirador.api.bcrm.message;

import com.brirador.entity.bcrm.message.BcrmMessagePushQWTemplate;
import com.brirador.entity.bcrm.message.BcrmMessagePushTemplate;

import java.util.List;

/**
 * 企微推送
 */
public interface BcrmMessagePushQWTemplateInter {

	void bcrmContractWarn(Long contractApplicationId);

	void bcrmCollectionPlanMessage(Long collectionPlanId);

	void bcrmCollectionPlanWarn(Long id, Integer function, Integer dateNumber);

	/**
	 * This variant takes the same three arguments as bcrmCollectionPlanWarn.
	 */
	void bcrmCollectionPlanWarnYF(Long id, Integer function, Integer dateNumber);

	void bcrmResourcesWarn(Long id);

	void pushMessageToQW(List<BcrmMessagePushQWTemplate>  bcrmMessagePushQWTemplateList, Long roomId);

	void pushMessageToMobile(List<BcrmMessagePushTemplate> bcrmMessagePushTemplateList, Long eqwChatId);

}
