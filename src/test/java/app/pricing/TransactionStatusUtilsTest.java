package app.pricing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How a remittance's payment category (responseCodeDetail.category) becomes its screen status and reason. */
public class TransactionStatusUtilsTest {

    @Test
    public void categoryGivesStatus() {
        for (String category : new String[] {"SUCCESS", "captured", " Approved ", "PAID"}) {
            assertEquals(category, TransactionStatusUtils.SUCCESS, TransactionStatusUtils.getTransactionStatus(category));
        }
        for (String category : new String[] {"PENDING", "in progress", "IN-PROGRESS", "ON_HOLD"}) {
            assertEquals(category, TransactionStatusUtils.PENDING, TransactionStatusUtils.getTransactionStatus(category));
        }
        for (String category : new String[] {null, "", "DECLINED", "NOT_A_CATEGORY"}) {
            assertEquals(category, TransactionStatusUtils.FAILED, TransactionStatusUtils.getTransactionStatus(category));
        }
    }

    @Test
    public void categoryGivesReason() {
        assertEquals("", TransactionStatusUtils.getTransactionErrorMessage("success"));
        assertEquals("The payment is being processed", TransactionStatusUtils.getTransactionErrorMessage("processing"));
        assertEquals("The payment was cancelled", TransactionStatusUtils.getTransactionErrorMessage("canceled"));
        assertEquals("The payment session expired", TransactionStatusUtils.getTransactionErrorMessage("timed out"));
        assertEquals("The payment was declined by the bank", TransactionStatusUtils.getTransactionErrorMessage("REJECTED"));
        assertEquals("The account has insufficient funds", TransactionStatusUtils.getTransactionErrorMessage("insufficient-funds"));
        assertEquals("The payment could not be completed", TransactionStatusUtils.getTransactionErrorMessage(null));
    }
}
