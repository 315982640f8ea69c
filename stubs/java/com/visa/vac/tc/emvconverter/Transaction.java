// Stand-in for the contactless kernel client's transaction record (com.visa.vac.tc, not available):
// what goes in (amount, type, reader) and what the kernel leaves in it.
package com.visa.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public HashMap<String, byte[]> resultTlv = new HashMap<>();
    public String finalStatus;
}
