package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import java.util.List;

/**
 * The bank cards bound to the account.
 */
public class NVLocalWebGetBankcardsResponse {
    public List<BankCardInfo> cards;
}
